/*
 * Stand-in for the app's API server: a manual ("content" family), as kept in memory. It lives in a
 * folder (folderId) and optionally one of its sub-folders (subfolderId). Fields are read from
 * seed.json (snake_case keys); tests may change them at any time.
 */
package stubs.server;

import java.util.Map;

public class Manual {
    /** the family id, by which the app names a manual */
    public int id;
    public int groupId;
    public int folderId;
    public Integer subfolderId;
    public int ownerId;
    public String title = "";
    public String text = "";
    /** absolute or server-relative URL of the cover thumbnail, null for none */
    public String thumbnailUrl;
    /** published or draft */
    public String status = "published";
    public int accessCount;
    public int goodJobCount;
    public int commentCount;
    /** RFC 3339, UTC */
    public String updatedAt = "";

    public boolean isPublished() {
        return "published".equals(status);
    }

    /** one element of api/v2/contents' "contents" */
    public Map<String, Object> json() {
        return ApiServer.obj("cover", ApiServer.obj("family_id", id, "title", title, "text", text,
                        "image", thumbnailUrl == null ? null : ApiServer.obj("url_thumbnail", thumbnailUrl)),
                "family", ApiServer.obj("id", id, "room_id", folderId, "category_id", subfolderId,
                        "access_count", accessCount, "good_job_count", goodJobCount, "comment_count", commentCount,
                        "content_updated_at", updatedAt));
    }
}
