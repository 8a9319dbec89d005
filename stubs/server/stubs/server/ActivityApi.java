/*
 * Stand-in for the app's API server: the activity feed (communication/v1/activity/ActivityListDao,
 * infrastructure/api/activity/ActivityApiClient), answered from State.activities.
 *
 *  - GET api/v1/activities?page=N: {"activities": [...]} of the session user, newest
 *    timestamp_for_order first, 20 a page (page 1-based; past the end an empty list).
 *  - PUT api/v1/activities/status_update: multipart (or form / query) "ids" = comma list; marks
 *    those of the user's entries (and their children) read (status 1).
 *  - event(...): what a user does on a manual (a comment, a good job) becomes an unread entry for
 *    the manual's owner (none for the owner's own doings).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class ActivityApi {
    private ActivityApi() {
    }

    static final int PAGE_SIZE = 20;

    static void register(ApiServer s) {
        s.route("GET", "api/v1/activities(?:\\.json)?", ActivityApi::list);
        s.route("PUT", "api/v1/activities/status_update(?:\\.json)?", ActivityApi::statusUpdate);
        s.route("POST", "api/v1/activities/status_update(?:\\.json)?", ActivityApi::statusUpdate);
    }

    /** the user's entries, newest first (ties: higher id first) */
    static List<State.Activity> activitiesOf(State st, int userId) {
        List<State.Activity> list = new ArrayList<>();
        for (State.Activity a : st.activities.values()) if (a.userId == userId) list.add(a);
        list.sort((x, y) -> {
            int c = y.timestampForOrder.compareTo(x.timestampForOrder);
            return c != 0 ? c : Integer.compare(y.id, x.id);
        });
        return list;
    }

    private static Reply list(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        int page = 1;
        try {
            if (!r.q("page").isEmpty()) page = Math.max(1, Integer.parseInt(r.q("page").trim()));
        } catch (NumberFormatException e) {
            return LoginApi.error(400, "bad_request");
        }
        List<State.Activity> all = activitiesOf(r.state(), r.session().userId);
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(json(r.state(), r.server.baseUrl(), all.get(i)));
        }
        return Reply.json(200, obj("activities", out, "page", page, "per_page", PAGE_SIZE, "total_count", all.size()));
    }

    /** content_image: the entry's own, else the picture of the manual it is about, else the no-image picture */
    static Map<String, Object> json(State st, String base, State.Activity a) {
        List<Object> children = new ArrayList<>();
        for (State.Activity c : a.childrenActivities) children.add(json(st, base, c));
        Manual m = a.contentFamilyId == null ? null : st.manuals.get(a.contentFamilyId);
        String contentImage = a.contentImage != null ? a.contentImage
                : m != null && m.image != null ? base + "/media/" + m.image : base + "/images/noimage.png";
        return obj("id", a.id, "content_family_id", a.contentFamilyId, "step_family_id", a.stepFamilyId,
                "content_title", a.contentTitle, "limited_token", a.limitedToken, "content_image", contentImage,
                "active_id", a.activeId, "active_name", a.activeName, "active_image", a.activeImage,
                "active_owner_id", a.activeOwnerId, "active_owner_name", a.activeOwnerName,
                "active_owner_image", a.activeOwnerImage, "group", a.group, "text", a.text, "status", a.status,
                "user_id", a.userId, "timestamp_for_order", a.timestampForOrder, "count", children.size(),
                "children_activities", children);
    }

    private static Reply statusUpdate(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> f = AccountApi.fields(r);
        Reply csrf = AccountApi.csrfProblem(r, f);
        if (csrf != null) return csrf;
        Set<Integer> ids = new HashSet<>();
        for (String part : f.getOrDefault("ids", "").split(",")) {
            try {
                if (!part.trim().isEmpty()) ids.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                return LoginApi.error(400, "bad_request");
            }
        }
        List<Integer> updated = new ArrayList<>();
        for (State.Activity a : activitiesOf(r.state(), r.session().userId)) {
            if (!ids.contains(a.id)) continue;
            markRead(a);
            updated.add(a.id);
        }
        return Reply.json(200, obj("ids", updated));
    }

    private static void markRead(State.Activity a) {
        a.status = 1;
        for (State.Activity c : a.childrenActivities) markRead(c);
    }

    static void event(State st, int actorId, Manual m, String group, Integer stepFamilyId) {
        if (actorId == m.ownerId) return;
        User actor = st.users.get(actorId);
        State.Activity a = new State.Activity();
        a.id = st.nextId++;
        a.userId = m.ownerId;
        a.group = group;
        a.timestampForOrder = State.now();
        a.contentFamilyId = m.familyId;
        a.stepFamilyId = stepFamilyId;
        a.contentTitle = m.title;
        a.activeId = actorId;
        a.activeName = actor.displayName;
        a.text = actor.displayName + " " + group;
        st.activities.put(a.id, a);
    }
}
