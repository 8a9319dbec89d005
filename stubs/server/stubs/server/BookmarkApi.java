/*
 * Stand-in for the app's API server: bookmarks (communication/v1/bookmark/BookmarkRequests,
 * BookmarkListDao), answered from State.bookmarks. Only the session user's bookmarks are visible.
 *
 *  - GET api/v1/bookmarks.json?user_id&all=true: a JSON array ordered by position (then id).
 *  - POST api/v1/bookmarks.json: form bookmark[family_id], bookmark[origin_title], bookmark[position];
 *    adds a ContentBookmark at that position (the others at or after it move down one);
 *    422 already_bookmarked for a manual the user has bookmarked.
 *  - PUT api/v1/bookmarks/{id}: multipart bookmark[title|text|family_id|origin_title|position].
 *  - DELETE api/v1/bookmarks/{id}.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class BookmarkApi {
    private BookmarkApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "api/v1/bookmarks(?:\\.json)?", BookmarkApi::list);
        s.route("POST", "api/v1/bookmarks(?:\\.json)?", BookmarkApi::add);
        s.route("PUT", "api/v1/bookmarks/(\\d+)(?:\\.json)?", BookmarkApi::update);
        s.route("PATCH", "api/v1/bookmarks/(\\d+)(?:\\.json)?", BookmarkApi::update);
        s.route("DELETE", "api/v1/bookmarks/(\\d+)(?:\\.json)?", BookmarkApi::delete);
    }

    static List<State.Bookmark> bookmarksOf(State st, int userId) {
        List<State.Bookmark> list = new ArrayList<>();
        for (State.Bookmark b : st.bookmarks.values()) if (b.userId == userId) list.add(b);
        list.sort((x, y) -> x.position != y.position ? Integer.compare(x.position, y.position) : Integer.compare(x.id, y.id));
        return list;
    }

    /** one element of the list; every key parseBookmark requires is always present */
    static Map<String, Object> json(State st, State.Bookmark b) {
        String created = b.createdAt != null ? b.createdAt : State.now();
        String updated = b.updatedAt != null ? b.updatedAt : created;
        Map<String, Object> m = obj("id", b.id, "image_url_thumbnail", b.imageUrlThumbnail,
                "title", b.title == null ? "" : b.title, "text", b.text == null ? "" : b.text,
                "position", b.position, "created_at", created, "updated_at", updated,
                "family_real_lastpublish", b.familyRealLastpublish != null ? b.familyRealLastpublish : updated,
                "type", b.type, "user_id", b.userId);
        if ("ContentBookmark".equals(b.type)) {
            m.put("origin_title", b.originTitle == null ? "" : b.originTitle);
            m.put("family_id", b.familyId == null ? 0 : b.familyId);
            Manual manual = b.familyId == null ? null : st.manuals.get(b.familyId);
            if (manual != null) m.put("family_real_lastpublish", manual.realLastpublish);
        } else {
            User owner = b.ownerId == null ? null : st.users.get(b.ownerId);
            if (owner != null) m.put("owner", obj("id", owner.id, "display_name", owner.displayName));
        }
        return m;
    }

    private static Reply list(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State st = r.state();
        int userId = r.session().userId;
        if (!r.q("user_id").isEmpty() && !r.q("user_id").trim().equals(String.valueOf(userId))) {
            return LoginApi.error(403, "forbidden");
        }
        List<Object> out = new ArrayList<>();
        for (State.Bookmark b : bookmarksOf(st, userId)) out.add(json(st, b));
        return Reply.json(200, out);
    }

    private static Integer intField(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.trim().isEmpty()) return null;
        return Integer.valueOf(v.trim());
    }

    private static Reply add(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> f = AccountApi.fields(r);
        Reply csrf = AccountApi.csrfProblem(r, f);
        if (csrf != null) return csrf;
        State st = r.state();
        int userId = r.session().userId;
        Integer familyId;
        Integer position;
        try {
            familyId = intField(f, "bookmark[family_id]");
            position = intField(f, "bookmark[position]");
        } catch (NumberFormatException e) {
            return LoginApi.error(400, "bad_request");
        }
        if (familyId == null) return LoginApi.error(422, "family_id_blank");
        for (State.Bookmark b : bookmarksOf(st, userId)) {
            if ("ContentBookmark".equals(b.type) && familyId.equals(b.familyId)) {
                return LoginApi.error(422, "already_bookmarked");
            }
        }
        int pos = position == null ? 0 : Math.max(0, position);
        for (State.Bookmark b : bookmarksOf(st, userId)) if (b.position >= pos) b.position++;
        State.Bookmark b = new State.Bookmark();
        b.id = st.nextId++;
        b.userId = userId;
        b.type = "ContentBookmark";
        b.familyId = familyId;
        b.originTitle = f.getOrDefault("bookmark[origin_title]", "");
        b.title = f.getOrDefault("bookmark[title]", b.originTitle);
        b.text = f.getOrDefault("bookmark[text]", "");
        b.position = pos;
        b.createdAt = State.now();
        b.updatedAt = b.createdAt;
        st.bookmarks.put(b.id, b);
        return Reply.json(200, json(st, b));
    }

    private static State.Bookmark own(Request r) {
        State.Bookmark b = r.state().bookmarks.get(Integer.parseInt(r.group(1)));
        return b == null || b.userId != r.session().userId ? null : b;
    }

    private static Reply update(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> f = AccountApi.fields(r);
        Reply csrf = AccountApi.csrfProblem(r, f);
        if (csrf != null) return csrf;
        State.Bookmark b = own(r);
        if (b == null) return LoginApi.error(404, "bookmark_not_found");
        try {
            Integer familyId = intField(f, "bookmark[family_id]");
            Integer position = intField(f, "bookmark[position]");
            if (familyId != null && "ContentBookmark".equals(b.type)) b.familyId = familyId;
            if (position != null) b.position = Math.max(0, position);
        } catch (NumberFormatException e) {
            return LoginApi.error(400, "bad_request");
        }
        if (f.containsKey("bookmark[title]")) b.title = f.get("bookmark[title]");
        if (f.containsKey("bookmark[text]")) b.text = f.get("bookmark[text]");
        if (f.containsKey("bookmark[origin_title]")) b.originTitle = f.get("bookmark[origin_title]");
        b.updatedAt = State.now();
        return Reply.json(200, json(r.state(), b));
    }

    private static Reply delete(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> f = AccountApi.fields(r);
        Reply csrf = AccountApi.csrfProblem(r, f);
        if (csrf != null) return csrf;
        State.Bookmark b = own(r);
        if (b == null) return LoginApi.error(404, "bookmark_not_found");
        r.state().bookmarks.remove(b.id);
        return Reply.json(200, obj("id", b.id));
    }
}
