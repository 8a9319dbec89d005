/*
 * Stand-in for the app's API server: the v2 calls of browsing (infrastructure/api/folder/IFolderApi,
 * infrastructure/api/manual/IManualApi, TeachmeBizService.getFolder / searchManual), answered from
 * State.folders and State.manuals. Only folders (not library clones) the session user belongs to are seen.
 *
 *  - GET api/v2/users/myself/rooms?status[]=limited|public|support: {"rooms": [...]} of those kinds
 *    (limited = private 0/3, public = showroom 1/4, support = 2/5); no status[] = all kinds.
 *  - GET api/v2/rooms/{id}: the folder with its sub-folders ("room_categories"); 404 room_not_found.
 *  - GET api/v2/contents?type=published&page&per_page[&room_id][&category_id=id|none][&keyword][&family_ids[]=..]
 *    [&keyword_kind=full_text|title|tag][&date_start][&date_end][&sort_key=title|access_count|date|score]
 *    [&sort_order=asc|desc]: {"contents": [...], "contents_size": n} (n = all matches, the list = the page;
 *    newest first unless sorted; past the end an empty list). 404 room_not_found / category_not_found.
 */
package stubs.server;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class BrowseApi {
    private BrowseApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "api/v2/users/myself/rooms", BrowseApi::myFolders);
        s.route("GET", "api/v2/rooms/(\\d+)", BrowseApi::folder);
        s.route("GET", "api/v2/contents", BrowseApi::manuals);
    }

    static String kind(Folder f) {
        switch (f.status % 3) {
            case 0: return "limited";
            case 1: return "public";
            default: return "support";
        }
    }

    /** published manuals of a folder (and sub-folder: null = any, 0 = none set) */
    static List<Manual> published(State st, Folder f, Integer subfolderId) {
        List<Manual> list = new ArrayList<>();
        for (Manual m : st.manuals.values()) {
            if (!m.isPublished() || m.folderId != f.id) continue;
            if (subfolderId != null && (subfolderId == 0 ? m.subfolderId != null : !subfolderId.equals(m.subfolderId))) continue;
            list.add(m);
        }
        return list;
    }

    static Map<String, Object> folderJson(State st, Folder f) {
        List<Object> cats = new ArrayList<>();
        for (Folder.Subfolder c : f.subfolders) {
            cats.add(obj("id", c.id, "title", c.title, "text", c.text,
                    "published_contents_count", published(st, f, c.id).size()));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("name", f.name);
        m.put("image", null);
        m.put("display_name", f.displayName);
        m.put("text", f.text);
        m.put("status", f.status);
        m.put("published_contents_count", published(st, f, null).size());
        m.put("room_categories", cats);
        return m;
    }

    private static Folder visibleFolder(Request r, String id) {
        Folder f = r.state().folders.get(Integer.valueOf(id));
        User u = r.state().users.get(r.session().userId);
        return f == null || f.isLibrary() || f.groupId != u.groupId || !f.members.containsKey(u.id) ? null : f;
    }

    private static Reply myFolders(Request r) {
        Reply problem = LoginApi.sessionProblemV2(r);
        if (problem != null) return problem;
        List<String> kinds = new ArrayList<>();
        if (r.rawQuery != null) {
            for (Map.Entry<String, String> e : pairs(r.rawQuery)) if (e.getKey().equals("status[]")) kinds.add(e.getValue());
        }
        List<Object> rooms = new ArrayList<>();
        for (Folder f : r.state().foldersOf(r.state().users.get(r.session().userId), false)) {
            if (kinds.isEmpty() || kinds.contains(kind(f))) rooms.add(folderJson(r.state(), f));
        }
        return Reply.json(200, obj("rooms", rooms));
    }

    private static Reply folder(Request r) {
        Reply problem = LoginApi.sessionProblemV2(r);
        if (problem != null) return problem;
        Folder f = visibleFolder(r, r.group(1));
        return f == null ? LoginApi.error(404, "room_not_found") : Reply.json(200, folderJson(r.state(), f));
    }

    private static Reply manuals(Request r) {
        if ("history".equals(r.q("type"))) return HomeApi.list(r);
        Reply problem = LoginApi.sessionProblemV2(r);
        if (problem != null) return problem;
        State st = r.state();
        if (!"published".equals(r.q("type"))) return LoginApi.error(400, "bad_request");
        List<Folder> folders = new ArrayList<>();
        Integer subfolderId = null;
        if (!r.q("room_id").isEmpty()) {
            Folder f = visibleFolder(r, r.q("room_id"));
            if (f == null) return LoginApi.error(404, "room_not_found");
            folders.add(f);
            String cat = r.q("category_id");
            if (cat.equals("none")) {
                subfolderId = 0;
            } else if (!cat.isEmpty()) {
                subfolderId = Integer.valueOf(cat);
                boolean found = false;
                for (Folder.Subfolder c : f.subfolders) found |= c.id == subfolderId;
                if (!found) return LoginApi.error(404, "category_not_found");
            }
        } else {
            folders.addAll(st.foldersOf(st.users.get(r.session().userId), false));
        }
        String keyword = r.q("keyword").toLowerCase(Locale.ROOT);
        String kind = r.q("keyword_kind");
        OffsetDateTime from = r.q("date_start").isEmpty() ? null : OffsetDateTime.parse(r.q("date_start"));
        OffsetDateTime to = r.q("date_end").isEmpty() ? null : OffsetDateTime.parse(r.q("date_end"));
        List<Manual> found = new ArrayList<>();
        for (Folder f : folders) {
            for (Manual m : published(st, f, subfolderId)) {
                String title = m.title.toLowerCase(Locale.ROOT);
                String tag = m.tag.toLowerCase(Locale.ROOT);
                boolean hit = keyword.isEmpty()
                        || (kind.equals("title") ? title.contains(keyword)
                        : kind.equals("tag") ? tag.contains(keyword)
                        : title.contains(keyword) || tag.contains(keyword) || m.text.toLowerCase(Locale.ROOT).contains(keyword));
                OffsetDateTime at = OffsetDateTime.parse(m.realLastpublish);
                if (hit && (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to))) found.add(m);
            }
        }
        // the course detail asks for its manuals by family id: family_ids[]=..., repeated
        List<Integer> familyIds = new ArrayList<>();
        for (String pair : r.rawQuery == null ? new String[0] : ApiServer.decode(r.rawQuery).split("&")) {
            if (pair.startsWith("family_ids[]=")) familyIds.add(Integer.valueOf(pair.substring("family_ids[]=".length())));
        }
        if (!familyIds.isEmpty()) found.removeIf(m -> !familyIds.contains(m.familyId));
        Comparator<Manual> order;
        switch (r.q("sort_key")) {
            case "title": order = Comparator.comparing(m -> m.title); break;
            case "access_count": order = Comparator.comparingInt(m -> m.accessCount); break;
            default: order = Comparator.comparing(m -> OffsetDateTime.parse(m.realLastpublish)); break;
        }
        boolean asc = r.q("sort_order").equals("asc") && !r.q("sort_key").isEmpty();
        found.sort(asc ? order : order.reversed());
        int page = r.q("page").isEmpty() ? 1 : Integer.parseInt(r.q("page"));
        int perPage = r.q("per_page").isEmpty() ? 20 : Integer.parseInt(r.q("per_page"));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * perPage; i >= 0 && i < found.size() && i < page * perPage; i++) out.add(found.get(i).json());
        return Reply.json(200, obj("contents", out, "contents_size", found.size()));
    }

    private static List<Map.Entry<String, String>> pairs(String rawQuery) {
        List<Map.Entry<String, String>> list = new ArrayList<>();
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) list.add(Map.entry(ApiServer.decode(pair.substring(0, eq)), ApiServer.decode(pair.substring(eq + 1))));
        }
        return list;
    }
}
