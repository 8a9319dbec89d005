/*
 * Stand-in for the app's API server: a published manual as kept in memory (State.manuals, by family id),
 * with its steps, links, comments and good jobs. Fields are read from seed.json (snake_case keys);
 * media fields name files that ManualApi serves under media/.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Manual {
    /** content (revision) id */
    public int id;
    public int familyId;
    public int groupId;
    public int folderId;
    /** sub-folder (category) id; null = none set. See BrowseApi */
    public Integer subfolderId;
    public int ownerId;
    public String title = "";
    public String text = "";
    /** comma separated */
    public String tag = "";
    public String image;
    /** list thumbnail URL (BrowseApi); null = none */
    public String thumbnailUrl;
    /** "published" or "draft" (BrowseApi lists only published ones) */
    public String status = "published";
    public String address;
    public String latitude;
    public String longitude;
    /** anyone holding it may read the manual (api/v1/contents/{key}.json) */
    public String limitedToken;
    public int accessCount;
    public String realLastpublish = "2026-11-18T07:00:00Z";
    /** 0 unpublished, 1 published */
    public int publishStatus = 1;
    public boolean deleted;
    /** "new", "update" or null */
    public String contentLabel;
    public List<Link> links = new ArrayList<>();
    public List<Step> steps = new ArrayList<>();
    /** comments on the cover (family id of the manual) and on its steps (a step's family id) */
    public List<Comment> comments = new ArrayList<>();
    public List<GoodJob> goodJobs = new ArrayList<>();
    /** approval workflow: "normal", "in_review", "approved" or "rejected"; revisions newest last (EditApi) */
    public String approvalStatus = "normal";
    public List<Revision> revisions = new ArrayList<>();
    /** co-editors besides the owner: user ids and user set ids (EditApi) */
    public List<Integer> editors = new ArrayList<>();
    public List<Integer> editorSets = new ArrayList<>();

    public static class Revision {
        public int id;
        /** "draft" or "published" */
        public String status;
        public String description;
        public String applicant;
        public String updatedAt;
    }

    public static class Step {
        public int id;
        public int familyId;
        public String title = "";
        public String text = "";
        public String image;
        /** file name; a ".mov" is marked as such for the app */
        public String video;
        /** file name; step[audio_id] names the step whose audio it is (audios are answered under their step's id) */
        public String audio;
        /** the marks of the step's image as the app sent them (step[marking]) */
        public String marking;
        public String address;
        public String latitude;
        public String longitude;
        public String label;
        public List<Link> links = new ArrayList<>();
        /** the step[position] the app sent last; null = none (EditApi) */
        public Integer position;
    }

    /** a link of a cover or step: another manual (targetId) or a web page (url) */
    public static class Link {
        public int id;
        public Integer targetId;
        public String url;
        public String title = "";
        public String text = "";
    }

    public static class Comment {
        public int id;
        public int familyId;
        public int ownerId;
        public String text = "";
        public String updatedAt = "2026-11-25T09:00:00Z";
    }

    public static class GoodJob {
        public int id;
        public int ownerId;
        public String updatedAt = "2026-11-25T09:00:00Z";
    }

    public int commentCount(int family) {
        int n = 0;
        for (Comment c : comments) if (c.familyId == family) n++;
        return n;
    }

    public boolean isPublished() {
        return "published".equals(status) && publishStatus != 0;
    }

    /** the manual as a row of the published manual lists (BrowseApi) */
    public Map<String, Object> json() {
        return ApiServer.obj("content_label", contentLabel, "cover", ApiServer.obj("family_id", familyId, "title", title, "text", text,
                        "image", thumbnailUrl == null ? null : ApiServer.obj("url_thumbnail", thumbnailUrl)),
                "step_count", steps.size(),
                "family", ApiServer.obj("id", familyId, "room_id", folderId, "category_id", subfolderId,
                        "access_count", accessCount, "good_job_count", goodJobs.size(), "comment_count", comments.size(),
                        "content_updated_at", realLastpublish, "real_lastpublish", realLastpublish));
    }

    public boolean hasFamily(int family) {
        if (familyId == family) return true;
        for (Step s : steps) if (s.familyId == family) return true;
        return false;
    }

    /** the answer of api/v1/contents/{familyId}.json as user {@code userId} sees it */
    public Map<String, Object> json(State st, String base, int userId) {
        Folder folder = st.folders.get(folderId);
        User owner = st.users.get(ownerId);
        Map<String, Object> room = folder != null ? folder.json(st, userId) : new LinkedHashMap<>();
        if (folder != null) {
            room.put("enabled_guest_comment", folder.enabledGuestComment);
            room.put("enabled_guest_good_job", folder.enabledGuestGoodJob);
        }
        boolean given = false;
        for (GoodJob g : goodJobs) if (g.ownerId == userId) given = true;
        boolean bookmarked = false;
        for (State.Bookmark b : st.bookmarks.values()) {
            if (b.userId == userId && b.familyId != null && b.familyId == familyId) bookmarked = true;
        }
        Map<String, Object> m = element(base, id, familyId, title, text, image, address, latitude, longitude, links);
        m.put("owner_id", ownerId);
        if (owner != null) {
            m.put("owner", ApiServer.obj("id", owner.id, "name", owner.name, "display_name", owner.displayName,
                    "text", owner.text, "image", ApiServer.obj("url_thumbnail", base + "/media/user-" + owner.id + ".png")));
        }
        m.put("tag", tag);
        m.put("category_id", -1);
        m.put("step_count", steps.size());
        m.put("has_good_job", given ? 1 : 0);
        m.put("has_bookmark", bookmarked ? 1 : 0);
        m.put("content_labels", contentLabel);
        m.put("comment_total_count", comments.size());
        m.put("has_published_revision_history", revisions.stream().anyMatch(v -> "published".equals(v.status)));
        m.put("family", family(familyId, st, room));
        List<Object> children = new ArrayList<>();
        for (Step s : steps) {
            Map<String, Object> c = element(base, s.id, s.familyId, s.title, s.text, s.image, s.address, s.latitude,
                    s.longitude, s.links);
            c.put("element_labels", s.label);
            if (s.video != null) {
                Map<String, Object> video = ApiServer.obj("id", s.id, "url_mp4_transcoded", base + "/media/" + s.video,
                        "videoFormat", s.video.toLowerCase().endsWith(".mov") ? "MOV" : "MP4");
                marks(st, base, s.video, video);
                c.put("video", video);
            }
            if (s.audio != null) c.put("audio", ApiServer.obj("id", s.id, "url_mp3_transcoded", base + "/media/" + s.audio));
            Map<String, Object> f = ApiServer.obj("id", s.familyId, "group_id", groupId,
                    "comment_count", commentCount(s.familyId), "publish_status", publishStatus);
            c.put("family", f);
            children.add(c);
        }
        m.put("children", children);
        return m;
    }

    /** adds to the answer of a marked video (State.markedVideos) the video it was marked on and its marks */
    static void marks(State st, String base, String name, Map<String, Object> video) {
        State.MarkedVideo marked = st.markedVideos.get(name);
        if (marked == null) return;
        String url = base + "/media/" + marked.baseVideo;
        video.put("base_video", ApiServer.obj("id", marked.baseVideoId, "url_mp4", url, "url_mp4_transcoded", url,
                "url_origin", url));
        video.put("video_marking", ApiServer.obj("mark_file", marked.markFile));
    }

    private Map<String, Object> family(int fid, State st, Map<String, Object> room) {
        return ApiServer.obj("id", fid, "group_id", groupId, "room_id", folderId, "room", room,
                "publish_status", publishStatus, "good_job_count", goodJobs.size(),
                "comment_count", commentCount(fid), "access_count", accessCount,
                "real_lastpublish", realLastpublish, "content_lastedit", realLastpublish,
                "limited_token", limitedToken, "approval_status", approvalStatus);
    }

    private static Map<String, Object> element(String base, int id, int familyId, String title, String text,
                                               String image, String address, String latitude, String longitude,
                                               List<Link> links) {
        Map<String, Object> m = ApiServer.obj("id", id, "family_id", familyId, "title", title, "text", text);
        if (image != null) {
            String url = base + "/media/" + image;
            m.put("image", ApiServer.obj("id", id, "url", url, "url_thumbnail", url, "url_origin", url));
        }
        m.put("address", address);
        m.put("latitude", latitude);
        m.put("longitude", longitude);
        List<Object> out = new ArrayList<>();
        int position = 0;
        for (Link l : links) {
            out.add(ApiServer.obj("id", l.id, "target_id", l.targetId == null ? -1 : l.targetId, "url", l.url,
                    "title", l.title, "text", l.text, "position", position++));
        }
        m.put("links", out);
        return m;
    }
}
