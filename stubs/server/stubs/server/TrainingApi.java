/*
 * Stand-in for the app's API server: the training API (training_api/TrainingApi), answered from
 * State.assignments. Calls carry "authorization: Bearer <token>" with a token issued by
 * api/v2/jwt/refresh (State.jwts); without a known token they answer 401, as the app expects
 * before it refreshes its token.
 *
 *  - GET api/training/v1/students/{user_id}: {"assignment_counts": {"ready", "learning", "complete"}}
 *    of the courses assigned to that user.
 */
package stubs.server;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class TrainingApi {
    private TrainingApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "api/training/v1/students/(\\d+)", TrainingApi::student);
    }

    /** the user id of the request's token, or null */
    static Integer tokenUser(Request r) {
        String auth = r.headers.getFirst("authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return r.state().jwts.get(auth.substring("Bearer ".length()).trim());
    }

    private static Reply student(Request r) {
        Integer me = tokenUser(r);
        if (me == null) return LoginApi.error(401, "unauthorized");
        int userId = Integer.parseInt(r.group(1));
        User u = r.state().users.get(userId);
        if (u == null || u.deleted || u.groupId != r.state().users.get(me).groupId) return LoginApi.error(404, "not_found");
        int ready = 0;
        int learning = 0;
        int complete = 0;
        for (State.Assignment a : r.state().assignments) {
            if (a.userId != userId) continue;
            if ("ready".equals(a.status)) ready++;
            if ("learning".equals(a.status)) learning++;
            if ("complete".equals(a.status)) complete++;
        }
        return Reply.json(200, obj("assignment_counts", obj("ready", ready, "learning", learning, "complete", complete)));
    }
}
