/*
 * Stand-in for the app's API server: the training API (training_api/TrainingApi), answered from
 * State.courses and State.assignments. Calls carry "authorization: Bearer <token>" with a token issued by
 * api/v2/jwt/refresh (State.jwts); without a token the server knows they answer 401, as the app expects
 * before it refreshes its token (a test revokes or expires a token by removing it from State.jwts).
 *
 *  - GET api/training/v1/students/{user_id}: {"assignment_counts": {"ready", "learning", "complete"}} of the
 *    courses assigned to that user (the token's own user only; 404 otherwise).
 *  - GET api/training/v1/students/{user_id}/assignments: [{"assignment": {...}, "course": {...}}].
 *  - GET api/training/v1/assignments/{id}: one {"assignment", "course"}; 404 unless it is the token user's.
 *  - GET api/training/v1/assignments/{id}/manuals: [{"manual_id", "assignment_id", "status"}];
 *    GET .../manuals/{manual_id}: one of them (404 when the manual is not in the course).
 *  - PATCH .../manuals/{manual_id}/learning and .../complete: sets the manual's status (learning only from
 *    ready); answers {"assigned_manual", "assignment"}.
 * The course detail reads its manuals' titles from api/v2/contents with family_ids[] (BrowseApi).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class TrainingApi {
    private TrainingApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "api/training/v1/students/(\\d+)", TrainingApi::student);
        s.route("GET", "api/training/v1/students/(\\d+)/assignments", TrainingApi::assignments);
        s.route("GET", "api/training/v1/assignments/(\\d+)", TrainingApi::assignment);
        s.route("GET", "api/training/v1/assignments/(\\d+)/manuals", TrainingApi::manuals);
        s.route("GET", "api/training/v1/assignments/(\\d+)/manuals/(\\d+)", r -> manual(r, null));
        s.route("PATCH", "api/training/v1/assignments/(\\d+)/manuals/(\\d+)/learning", r -> manual(r, "learning"));
        s.route("PATCH", "api/training/v1/assignments/(\\d+)/manuals/(\\d+)/complete", r -> manual(r, "complete"));
    }

    /** the user id of the request's token, or null */
    static Integer tokenUser(Request r) {
        String auth = r.headers.getFirst("authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return r.state().jwts.get(auth.substring("Bearer ".length()).trim());
    }

    private static Reply unauthorized() {
        return LoginApi.error(401, "unauthorized");
    }

    private static Reply student(Request r) {
        Integer me = tokenUser(r);
        if (me == null) return unauthorized();
        if (me != Integer.parseInt(r.group(1))) return LoginApi.error(404, "not_found");
        int[] n = new int[3];
        for (Course.Assignment a : r.state().assignments.values()) {
            if (a.userId != me) continue;
            String status = a.status(r.state().courses.get(a.courseId));
            n["complete".equals(status) ? 2 : "learning".equals(status) ? 1 : 0]++;
        }
        return Reply.json(200, obj("assignment_counts", obj("ready", n[0], "learning", n[1], "complete", n[2])));
    }

    private static Reply assignments(Request r) {
        Integer me = tokenUser(r);
        if (me == null) return unauthorized();
        if (me != Integer.parseInt(r.group(1))) return LoginApi.error(404, "not_found");
        List<Object> out = new ArrayList<>();
        for (Course.Assignment a : r.state().assignments.values()) {
            if (a.userId == me) out.add(root(r.state(), a));
        }
        return Reply.json(200, out);
    }

    /** the token user's assignment of the path's first group, or null */
    private static Course.Assignment mine(Request r, int me) {
        Course.Assignment a = r.state().assignments.get(Integer.parseInt(r.group(1)));
        return a == null || a.userId != me ? null : a;
    }

    private static Reply assignment(Request r) {
        Integer me = tokenUser(r);
        if (me == null) return unauthorized();
        Course.Assignment a = mine(r, me);
        if (a == null) return LoginApi.error(404, "assignment_not_found");
        return Reply.json(200, root(r.state(), a));
    }

    private static Reply manuals(Request r) {
        Integer me = tokenUser(r);
        if (me == null) return unauthorized();
        Course.Assignment a = mine(r, me);
        if (a == null) return LoginApi.error(404, "assignment_not_found");
        List<Object> out = new ArrayList<>();
        for (int id : r.state().courses.get(a.courseId).manualIds) out.add(assignedManual(a, id));
        return Reply.json(200, out);
    }

    /** one assigned manual; newStatus null reads it, else sets it first */
    private static Reply manual(Request r, String newStatus) {
        Integer me = tokenUser(r);
        if (me == null) return unauthorized();
        Course.Assignment a = mine(r, me);
        int manualId = Integer.parseInt(r.group(2));
        if (a == null || !r.state().courses.get(a.courseId).manualIds.contains(manualId)) {
            return LoginApi.error(404, "assigned_manual_not_found");
        }
        if (newStatus == null) return Reply.json(200, assignedManual(a, manualId));
        if ("complete".equals(newStatus) || "ready".equals(a.manualStatus(manualId))) {
            a.manualStatuses.put(manualId, newStatus);
        }
        return Reply.json(200, obj("assigned_manual", assignedManual(a, manualId),
                "assignment", assignmentJson(r.state(), a)));
    }

    private static Object assignedManual(Course.Assignment a, int manualId) {
        return obj("manual_id", manualId, "assignment_id", a.id, "status", a.manualStatus(manualId));
    }

    private static Object assignmentJson(State st, Course.Assignment a) {
        Course c = st.courses.get(a.courseId);
        int[] n = a.counts(c);
        return obj("id", a.id, "assigned_manual_counts", obj("ready", n[0], "learning", n[1], "complete", n[2]),
                "status", a.status(c), "deadline_at", a.deadlineAt);
    }

    private static Object root(State st, Course.Assignment a) {
        Course c = st.courses.get(a.courseId);
        return obj("assignment", assignmentJson(st, a),
                "course", obj("id", c.id, "name", c.name, "description", c.description, "manual_ids", c.manualIds));
    }
}
