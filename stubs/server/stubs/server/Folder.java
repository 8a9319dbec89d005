/*
 * Stand-in for the app's API server: a folder ("room") or, with a status of 100 and up, a library
 * clone, as kept in memory. Members map user id -> authority in the folder
 * (owner, sub_owner, member, guest). Fields are read from seed.json (snake_case keys).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Folder {
    /** 0 default private, 1 default showroom, 2 default support, 3 private, 4 showroom, 5 support, 110..121 library */
    public int status = 3;
    public int id;
    public int groupId;
    public String name = "";
    public String displayName = "";
    public String text = "";
    public int ownerId;
    public Map<Integer, String> members = new LinkedHashMap<>();
    public List<Subfolder> subfolders = new ArrayList<>();
    public boolean requiredApproval;
    /** whether guests may comment on / give a good job to the folder's manuals */
    public boolean enabledGuestComment;
    public boolean enabledGuestGoodJob;
    /** password of the folder's page, null = none */
    public String password;
    /** icon (an image of POST api/v1/images) and logo (of POST api/v1/logos): id and URL, null = none */
    public Integer imageId;
    public String imageUrl;
    public Integer logoId;
    public String logoUrl;

    public static class Subfolder {
        public int id;
        public String title = "";
        public String text = "";
    }

    public boolean isLibrary() {
        return status >= 100;
    }

    /** one element of {"rooms":[...]} or {"library_clones":[...]}, as seen by user {@code userId} */
    public Map<String, Object> json(State s, int userId) {
        User owner = s.users.get(ownerId);
        int guests = 0;
        for (String a : members.values()) if ("guest".equals(a)) guests++;
        List<Object> cats = new ArrayList<>();
        for (Subfolder c : subfolders) {
            cats.add(ApiServer.obj("id", c.id, "title", c.title, "text", c.text,
                    "published_contents_count", BrowseApi.published(s, this, c.id).size()));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("display_name", displayName);
        m.put("text", text);
        m.put("status", status);
        m.put("owner_id", ownerId);
        if (owner != null) {
            m.put("owner", ApiServer.obj("id", owner.id, "name", owner.name, "display_name", owner.displayName,
                    "text", owner.text));
        }
        m.put("authority_to_room", members.getOrDefault(userId, ""));
        m.put("member_count", members.size() - guests);
        m.put("guest_count", guests);
        m.put("published_contents_count", BrowseApi.published(s, this, null).size());
        m.put("room_categories", cats);
        m.put("is_required_approval", requiredApproval);
        m.put("approvers", new Object[0]);
        m.put("has_password", password != null);
        m.put("room_url", s.baseUrl + "/rooms/" + id);
        if (imageId != null) {
            m.put("image_id", imageId);
            m.put("image", ApiServer.obj("id", imageId, "url_thumbnail", imageUrl));
        }
        if (logoId != null) {
            m.put("logo_id", logoId);
            m.put("logo", ApiServer.obj("id", logoId, "url_for_mobile", logoUrl, "url_for_pc", logoUrl));
        }
        return m;
    }
}
