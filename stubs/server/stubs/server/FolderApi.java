/*
 * Stand-in for the app's API server: folder (room) management, folder and group members, users
 * (communication/v1/room/FolderRequestUtil, group/GroupRequestUtil, group/MemberListDao,
 * user/UserRequestUtil, controller/user/UserDetailViewActivity, BrowseUserContentListDao,
 * content/FolderContentListDao), answered from State.folders, State.users, State.manuals.
 *
 *  - POST api/v1/rooms/: multipart room[name|display_name|text|status]; the caller becomes the owner.
 *    {"room": {...}}; 422 when display_name is empty or the room limit is reached; 403 for guests.
 *  - PUT api/v1/rooms/{id}: multipart room[display_name|name|text|url|show_outside|on_timeline|robots];
 *    room[image_id] (of POST api/v1/images), room[logo_id] (of POST api/v1/logos: multipart logo[logo];
 *    {id, size, url_for_mobile, url_for_pc}); {"folder": {...}}; DELETE api/v1/rooms/{id}: owner only;
 *    {"message": "success"}.
 *  - GET api/v1/rooms/{id}/show_members?only_guest|without_guest|with_premium_guest=true: {"users": [...]}.
 *  - POST api/v1/rooms/{id}/update_members: add_user_ids, delete_user_ids (comma lists):
 *    [{"id", "result": add_success|already_exist|delete_success|have_no_right}].
 *  - POST add_member / DELETE remove_member: user_id. PUT change_owner?new_owner_id (owner only, {"room"}),
 *    PUT update_sub_owners?add_sub_owner_ids&delete_sub_owner_ids, PUT password_update?room[password]
 *    &room[password_confirmation] ({"room"}; empty password = off; mismatch 422).
 *    Changes need sub-owner authority in the folder (or group owner): else 403.
 *  - GET api/v1/groups/{id}/show_members[?all_users|only_guest|only_premium_guest][&room_id]: {"members": [...]}.
 *  - GET api/v1/users/{id}: the user; DELETE api/v1/users/{id}, PUT .../abeyance, .../reactivate: group
 *    owner only (403), {"message": "success"}.
 *  - GET api/v1/top/index.json?page[&user_id][&showroom_id][&category_id=id|none|0][&keyword][&browse_type]: published
 *    manuals of a user / a folder (sub-folder; 0 = any) the session user belongs to, by title for browse_type 4, else
 *    newest first, 20 a page: {"contents": [...], "contents_size": n}; a manual without a picture gets the server's
 *    no-image picture.
 *  - GET api/v1/library_clones/{id}/contents/{familyId}: a published manual of a library clone the session user
 *    belongs to, as api/v1/contents/{familyId}.json answers it (counts one view); 404 content_not_found.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class FolderApi {
    private FolderApi() {
    }

    static void register(ApiServer s) {
        s.route("POST", "api/v1/rooms/?", FolderApi::create);
        s.route("PUT", "api/v1/rooms/(\\d+)", FolderApi::update);
        s.route("DELETE", "api/v1/rooms/(\\d+)", FolderApi::delete);
        s.route("GET", "api/v1/rooms/(\\d+)/show_members", FolderApi::showMembers);
        s.route("POST", "api/v1/rooms/(\\d+)/update_members", FolderApi::updateMembers);
        s.route("POST", "api/v1/rooms/(\\d+)/add_member", r -> addOrRemove(r, true));
        s.route("DELETE", "api/v1/rooms/(\\d+)/remove_member", r -> addOrRemove(r, false));
        s.route("PUT", "api/v1/rooms/(\\d+)/change_owner", FolderApi::changeOwner);
        s.route("PUT", "api/v1/rooms/(\\d+)/update_sub_owners", FolderApi::updateSubOwners);
        s.route("PUT", "api/v1/rooms/(\\d+)/password_update", FolderApi::passwordUpdate);
        s.route("GET", "api/v1/groups/(\\d+)/show_members", FolderApi::groupMembers);
        s.route("GET", "api/v1/users/(\\d+)", FolderApi::user);
        s.route("DELETE", "api/v1/users/(\\d+)", r -> userStatus(r, "delete"));
        s.route("PUT", "api/v1/users/(\\d+)/abeyance", r -> userStatus(r, "stop"));
        s.route("PUT", "api/v1/users/(\\d+)/reactivate", r -> userStatus(r, "start"));
        s.route("GET", "api/v1/top/index\\.json", FolderApi::topIndex);
        s.route("GET", "api/v1/library_clones/(\\d+)/contents/(\\d+)", FolderApi::libraryManual);
        s.route("POST", "api/v1/logos(?:\\.json)?", FolderApi::createLogo);
    }

    private static Reply forbidden() {
        return Reply.json(403, obj("error", "forbidden", "message", "forbidden"));
    }

    private static User me(Request r) {
        return r.state().users.get(r.session().userId);
    }

    /** the folder of the path, of the session user's group; null if none */
    private static Folder folder(Request r) {
        Folder f = r.state().folders.get(Integer.valueOf(r.group(1)));
        return f == null || f.isLibrary() || f.groupId != me(r).groupId ? null : f;
    }

    /** owner or sub-owner of the folder, or owner of the group */
    private static boolean canManage(User u, Folder f) {
        String a = f.members.get(u.id);
        return "owner".equals(u.authority) || "owner".equals(a) || "sub_owner".equals(a);
    }

    private static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(Integer.valueOf(s.trim()));
        return out;
    }

    static Map<String, Object> userJson(User u, Folder f) {
        Map<String, Object> m = u.json();
        m.put("authority_type", u.authority);
        m.put("authority_name", u.authority);
        if (f != null) {
            String a = f.members.get(u.id);
            m.put("room_authority_type", a);
            m.put("room_authority_name", a);
            m.put("belong_to_room", a != null);
            m.put("room_id", f.id);
        }
        return m;
    }

    // ---- folders ----

    private static Reply create(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> fields = AccountApi.fields(r);
        State st = r.state();
        User u = me(r);
        if (u.isGuest()) return forbidden();
        Group g = st.group(u.groupId);
        String displayName = fields.getOrDefault("room[display_name]", "").trim();
        if (displayName.isEmpty()) return Reply.json(422, obj("errors", obj("display_name", "blank")));
        if (st.roomsOfGroup(g).size() >= g.limitRoomCount) return Reply.json(422, obj("errors", obj("room", "limit")));
        Folder f = new Folder();
        f.id = st.nextId++;
        f.groupId = u.groupId;
        f.status = Integer.parseInt(fields.getOrDefault("room[status]", "3"));
        f.name = fields.getOrDefault("room[name]", "");
        if (f.name.isEmpty()) f.name = "room-" + f.id;
        f.displayName = displayName;
        f.text = fields.getOrDefault("room[text]", "");
        f.ownerId = u.id;
        f.members.put(u.id, "owner");
        st.folders.put(f.id, f);
        return Reply.json(200, obj("room", f.json(st, u.id)));
    }

    private static Reply update(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Folder f = folder(r);
        if (f == null) return LoginApi.error(404, "room_not_found");
        if (!canManage(me(r), f)) return forbidden();
        Map<String, String> fields = AccountApi.fields(r);
        if (fields.containsKey("room[display_name]")) {
            if (fields.get("room[display_name]").trim().isEmpty()) return Reply.json(422, obj("errors", obj("display_name", "blank")));
            f.displayName = fields.get("room[display_name]");
        }
        if (fields.containsKey("room[name]") && !fields.get("room[name]").isEmpty()) f.name = fields.get("room[name]");
        if (fields.containsKey("room[text]")) f.text = fields.get("room[text]");
        if (fields.containsKey("room[image_id]")) {
            f.imageId = Integer.valueOf(fields.get("room[image_id]"));
            f.imageUrl = r.server.baseUrl() + "/media/upload-" + f.imageId + ".jpg";
        }
        if (fields.containsKey("room[logo_id]")) {
            f.logoId = Integer.valueOf(fields.get("room[logo_id]"));
            f.logoUrl = r.server.baseUrl() + "/media/logo-" + f.logoId + ".jpg";
        }
        return Reply.json(200, obj("folder", f.json(r.state(), me(r).id)));
    }

    private static Reply createLogo(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        String logo = EditApi.parts(r).getOrDefault("logo[logo]", "");
        if (logo.isEmpty()) return LoginApi.error(422, "logo_is_empty");
        int id = r.state().nextId++;
        r.state().files.put("logo-" + id + ".jpg", logo.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        String url = r.server.baseUrl() + "/media/logo-" + id + ".jpg";
        return Reply.json(200, obj("id", id, "size", "mobile", "url_for_mobile", url, "url_for_pc", url));
    }

    private static Reply delete(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Folder f = folder(r);
        if (f == null) return LoginApi.error(404, "room_not_found");
        User u = me(r);
        if (f.ownerId != u.id && !"owner".equals(u.authority)) return forbidden();
        r.state().folders.remove(f.id);
        return Reply.json(200, obj("message", "success"));
    }

    private static Reply passwordUpdate(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Folder f = folder(r);
        if (f == null) return LoginApi.error(404, "room_not_found");
        if (!canManage(me(r), f)) return forbidden();
        String p = r.q("room[password]");
        if (!p.equals(r.q("room[password_confirmation]"))) return Reply.json(422, obj("errors", obj("password", "mismatch")));
        f.password = p.isEmpty() ? null : p;
        return Reply.json(200, obj("room", f.json(r.state(), me(r).id)));
    }

    // ---- folder members ----

    private static Reply showMembers(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Folder f = folder(r);
        if (f == null) return LoginApi.error(404, "room_not_found");
        boolean onlyGuest = "true".equals(r.q("only_guest"));
        boolean withoutGuest = "true".equals(r.q("without_guest"));
        List<Object> users = new ArrayList<>();
        for (Map.Entry<Integer, String> e : f.members.entrySet()) {
            User u = r.state().users.get(e.getKey());
            if (u == null || u.deleted) continue;
            boolean guest = "guest".equals(e.getValue());
            if ((onlyGuest && !guest) || (withoutGuest && guest)) continue;
            users.add(userJson(u, f));
        }
        return Reply.json(200, obj("users", users));
    }

    private static Reply updateMembers(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Folder f = folder(r);
        if (f == null) return LoginApi.error(404, "room_not_found");
        if (!canManage(me(r), f)) return forbidden();
        Map<String, String> fields = AccountApi.fields(r);
        List<Object> out = new ArrayList<>();
        for (int id : ids(fields.getOrDefault("add_user_ids", ""))) {
            User u = r.state().users.get(id);
            if (u == null || u.groupId != f.groupId) continue;
            boolean had = f.members.containsKey(id);
            if (!had) f.members.put(id, u.isGuest() ? "guest" : "member");
            out.add(obj("id", id, "result", had ? "already_exist" : "add_success"));
        }
        for (int id : ids(fields.getOrDefault("delete_user_ids", ""))) {
            boolean owner = "owner".equals(f.members.get(id));
            if (!owner) f.members.remove(id);
            out.add(obj("id", id, "result", owner ? "have_no_right" : "delete_success"));
        }
        return Reply.json(200, out);
    }

    private static Reply addOrRemove(Request r, boolean add) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Folder f = folder(r);
        if (f == null) return LoginApi.error(404, "room_not_found");
        if (!canManage(me(r), f)) return forbidden();
        int id = Integer.parseInt(AccountApi.fields(r).getOrDefault("user_id", "0"));
        User u = r.state().users.get(id);
        if (u == null || u.groupId != f.groupId) return LoginApi.error(404, "user_not_found");
        if (add) {
            f.members.putIfAbsent(id, u.isGuest() ? "guest" : "member");
        } else {
            if ("owner".equals(f.members.get(id))) return forbidden();
            f.members.remove(id);
        }
        return Reply.json(200, obj("message", "success"));
    }

    private static Reply changeOwner(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Folder f = folder(r);
        if (f == null) return LoginApi.error(404, "room_not_found");
        User u = me(r);
        if (f.ownerId != u.id && !"owner".equals(u.authority)) return forbidden();
        User next = r.state().users.get(Integer.parseInt(r.q("new_owner_id").isEmpty() ? "0" : r.q("new_owner_id")));
        if (next == null || next.groupId != f.groupId || next.isGuest()) return LoginApi.error(404, "user_not_found");
        f.members.put(f.ownerId, "member");
        f.members.put(next.id, "owner");
        f.ownerId = next.id;
        return Reply.json(200, obj("room", f.json(r.state(), u.id)));
    }

    private static Reply updateSubOwners(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Folder f = folder(r);
        if (f == null) return LoginApi.error(404, "room_not_found");
        if (!canManage(me(r), f)) return forbidden();
        for (int id : ids(r.q("add_sub_owner_ids"))) {
            User u = r.state().users.get(id);
            if (u != null && u.groupId == f.groupId && !u.isGuest() && !"owner".equals(f.members.get(id))) {
                f.members.put(id, "sub_owner");
            }
        }
        for (int id : ids(r.q("delete_sub_owner_ids"))) {
            if ("sub_owner".equals(f.members.get(id))) f.members.put(id, "member");
        }
        return Reply.json(200, obj("message", "success"));
    }

    // ---- group members and users ----

    private static Reply groupMembers(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State st = r.state();
        Group g = st.group(Integer.parseInt(r.group(1)));
        if (g == null || g.id != me(r).groupId) return LoginApi.error(404, "group_not_found");
        Folder f = r.q("room_id").isEmpty() ? null : st.folders.get(Integer.valueOf(r.q("room_id")));
        boolean all = "true".equals(r.q("all_users"));
        boolean onlyGuest = "true".equals(r.q("only_guest")) || "true".equals(r.q("only_premium_guest"));
        List<Object> members = new ArrayList<>();
        for (User u : st.usersOf(g)) {
            if (!all && onlyGuest != u.isGuest()) continue;
            members.add(userJson(u, f));
        }
        return Reply.json(200, obj("members", members));
    }

    private static Reply user(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        User u = r.state().users.get(Integer.valueOf(r.group(1)));
        if (u == null || u.deleted || u.groupId != me(r).groupId) return LoginApi.error(404, "user_not_found");
        Map<String, Object> m = userJson(u, null);
        m.put("image", u.thumbnailUrl == null ? null : obj("id", u.id, "image_url_thumbnail", u.thumbnailUrl));
        return Reply.json(200, m);
    }

    private static Reply userStatus(Request r, String action) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        User u = r.state().users.get(Integer.valueOf(r.group(1)));
        User me = me(r);
        if (u == null || u.deleted || u.groupId != me.groupId) return LoginApi.error(404, "user_not_found");
        if (!"owner".equals(me.authority) || u.id == me.id) return forbidden();
        if (action.equals("delete")) u.deleted = true;
        else u.stopped = action.equals("stop");
        return Reply.json(200, obj("message", "success"));
    }

    // ---- published manuals of a user or a folder ----

    private static Reply topIndex(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State st = r.state();
        User me = me(r);
        List<Manual> found = new ArrayList<>();
        for (Manual m : st.manuals.values()) {
            Folder f = st.folders.get(m.folderId);
            if (!m.isPublished() || f == null || f.groupId != me.groupId || !f.members.containsKey(me.id)) continue;
            if (!r.q("user_id").isEmpty() && m.ownerId != Integer.parseInt(r.q("user_id"))) continue;
            if (!r.q("showroom_id").isEmpty() && m.folderId != Integer.parseInt(r.q("showroom_id"))) continue;
            String cat = r.q("category_id");
            if (!cat.isEmpty() && !cat.equals("0") && !cat.equals(m.subfolderId == null ? "none" : m.subfolderId.toString())) continue;
            String keyword = r.q("keyword").toLowerCase(java.util.Locale.ROOT);
            if (!(m.title + " " + m.tag + " " + m.text).toLowerCase(java.util.Locale.ROOT).contains(keyword)) continue;
            found.add(m);
        }
        found.sort("4".equals(r.q("browse_type")) ? java.util.Comparator.comparing((Manual m) -> m.title)
                : java.util.Comparator.comparing((Manual m) -> java.time.OffsetDateTime.parse(m.realLastpublish)).reversed());
        int page = r.q("page").isEmpty() ? 1 : Integer.parseInt(r.q("page"));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * 20; i >= 0 && i < Math.min(found.size(), page * 20); i++) {
            Manual m = found.get(i);
            Map<String, Object> row = m.json();
            row.put("id", m.id);
            row.put("family_id", m.familyId);
            row.put("title", m.title);
            row.put("text", m.text);
            row.put("owner_id", m.ownerId);
            row.put("image", obj("url_thumbnail", m.thumbnailUrl != null ? m.thumbnailUrl : r.server.baseUrl() + "/images/noimage.png"));
            out.add(row);
        }
        return Reply.json(200, obj("contents", out, "contents_size", found.size()));
    }

    private static Reply libraryManual(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Folder f = r.state().folders.get(Integer.valueOf(r.group(1)));
        Manual m = r.state().manuals.get(Integer.valueOf(r.group(2)));
        User u = me(r);
        if (f == null || !f.isLibrary() || f.groupId != u.groupId || !f.members.containsKey(u.id) || m == null
                || m.folderId != f.id || m.deleted || !m.isPublished()) {
            return Reply.json(404, obj("message", "content_not_found"));
        }
        m.accessCount++;
        return Reply.json(200, m.json(r.state(), r.server.baseUrl(), u.id));
    }

}
