/*
 * Stand-in for the app's API server: reading a published manual (communication/v1/content/ContentsRequests,
 * ContentEmbedTagDao, comment/CommentDao, goodjob/GoodJobDao), answered from State.manuals.
 *
 *  - GET api/v1/contents/{familyId}.json?publish_type=published: the cover with its "children" steps; a manual
 *    of the user's group in a folder they belong to, or in a showroom / support folder; 404 when it is
 *    deleted, unpublished or not visible. Each read counts one view.
 *  - GET api/v1/contents/{limitedToken}.json: the manual with that limited token, whatever its group.
 *  - GET api/v1/contents/{familyId}/get_embed_tag.json/ and get_embed_tag_rss.json/?width: {"embed_tag"};
 *    403 unless the manual's folder is a showroom or support folder.
 *  - GET api/v1/comments.json?family_id, POST api/v1/comments (comment[family_id], comment[text]; 422 when
 *    empty or over 500 characters, 403 for a guest where the folder does not allow guest comments),
 *    DELETE api/v1/comments/{id} (403 for another user's comment).
 *  - GET api/v1/good_jobs.json/?family_id, POST api/v1/good_jobs (good_job[family_id]; 403 for a guest where
 *    the folder does not allow it, 422 when already given), DELETE api/v1/good_jobs/{familyId} (the app sends
 *    the manual's family id: the session user's good job on it is taken back).
 *  - GET media/{name}: an uploaded file as sent (State.files); the image, video or audio files the seeded manuals
 *    name (images as a small PNG).
 */
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class ManualApi {
    static final int COMMENT_LIMIT = 500;

    private ManualApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "api/v1/contents/(\\d+)\\.json", ManualApi::byFamilyId);
        s.route("GET", "api/v1/contents/([^/]+)\\.json", ManualApi::byToken);
        s.route("GET", "api/v1/contents/(\\d+)/get_embed_tag(_rss)?\\.json/?", ManualApi::embedTag);
        s.route("GET", "api/v1/comments(?:\\.json)?", ManualApi::comments);
        s.route("POST", "api/v1/comments(?:\\.json)?", ManualApi::addComment);
        s.route("DELETE", "api/v1/comments/(\\d+)(?:\\.json)?", ManualApi::deleteComment);
        s.route("GET", "api/v1/good_jobs(?:\\.json)?/?", ManualApi::goodJobs);
        s.route("POST", "api/v1/good_jobs(?:\\.json)?", ManualApi::addGoodJob);
        s.route("DELETE", "api/v1/good_jobs/(\\d+)(?:\\.json)?", ManualApi::deleteGoodJob);
        s.route("GET", "media/([^/]+)", ManualApi::media);
    }

    private static Reply notFound() {
        return Reply.json(404, obj("message", "content_not_found"));
    }

    /** the manual (cover or step family id) the user may read, or null */
    static Manual visible(State st, User u, int familyId) {
        for (Manual m : st.manuals.values()) {
            if (!m.hasFamily(familyId) || m.deleted || m.publishStatus == 0 || m.groupId != u.groupId) continue;
            Folder f = st.folders.get(m.folderId);
            if (f == null) return null;
            boolean open = f.status == 1 || f.status == 2 || f.status == 4 || f.status == 5;
            return open || f.members.containsKey(u.id) || "owner".equals(u.authority) ? m : null;
        }
        return null;
    }

    private static Reply byFamilyId(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        if ("edit".equals(r.q("publish_type"))) return EditApi.editVersion(r);
        User u = r.state().users.get(r.session().userId);
        Manual m = visible(r.state(), u, Integer.parseInt(r.group(1)));
        if (m == null || m.familyId != Integer.parseInt(r.group(1))) return notFound();
        m.accessCount++;
        return Reply.json(200, m.json(r.state(), r.server.baseUrl(), u.id));
    }

    private static Reply byToken(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        for (Manual m : r.state().manuals.values()) {
            if (r.group(1).equals(m.limitedToken) && !m.deleted && m.publishStatus != 0) {
                m.accessCount++;
                return Reply.json(200, m.json(r.state(), r.server.baseUrl(), r.session().userId));
            }
        }
        return notFound();
    }

    private static Reply embedTag(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        User u = r.state().users.get(r.session().userId);
        Manual m = visible(r.state(), u, Integer.parseInt(r.group(1)));
        if (m == null) return notFound();
        Folder f = r.state().folders.get(m.folderId);
        if (!(f.status == 1 || f.status == 2 || f.status == 4 || f.status == 5)) {
            return Reply.json(403, obj("message", "forbidden"));
        }
        String url = r.server.baseUrl() + "/" + m.groupId + "/manuals/" + m.familyId;
        String width = r.q("width").isEmpty() ? "550" : r.q("width");
        String tag = r.group(2) == null
                ? "<iframe src=\"" + url + "/embed\" width=\"" + width + "\" height=\"400\"></iframe>"
                : "<a href=\"" + url + "/rss\">" + m.title + "</a>";
        return Reply.json(200, obj("embed_tag", tag));
    }

    private static int familyParam(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Object ownerJson(Request r, int userId) {
        User o = r.state().users.get(userId);
        if (o == null) return null;
        return obj("id", o.id, "name", o.name, "display_name", o.displayName,
                "image", obj("url_thumbnail", r.server.baseUrl() + "/media/user-" + o.id + ".png"));
    }

    private static Reply comments(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        int family = familyParam(r.q("family_id"));
        Manual m = visible(r.state(), r.state().users.get(r.session().userId), family);
        if (m == null) return notFound();
        List<Object> out = new ArrayList<>();
        for (Manual.Comment c : m.comments) {
            if (c.familyId != family) continue;
            out.add(obj("id", c.id, "owner_id", c.ownerId, "updated_at", c.updatedAt, "text", c.text,
                    "owner", ownerJson(r, c.ownerId)));
        }
        return Reply.json(200, out);
    }

    private static Reply addComment(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        User u = r.state().users.get(r.session().userId);
        int family = familyParam(r.f("comment[family_id]"));
        Manual m = visible(r.state(), u, family);
        if (m == null) return notFound();
        if (u.isGuest() && !r.state().folders.get(m.folderId).enabledGuestComment) {
            return Reply.json(403, obj("message", "guest_comment_disabled"));
        }
        String text = r.f("comment[text]");
        if (text.trim().isEmpty() || text.length() > COMMENT_LIMIT) {
            return Reply.json(422, obj("message", "invalid_comment"));
        }
        Manual.Comment c = new Manual.Comment();
        c.id = r.state().nextId++;
        c.familyId = family;
        c.ownerId = u.id;
        c.text = text;
        c.updatedAt = State.now();
        m.comments.add(c);
        ActivityApi.event(r.state(), u.id, m, family == m.familyId ? "parent_add_comment_to_your_content"
                : "parent_add_comment_to_your_step", family == m.familyId ? null : family);
        return Reply.json(200, obj("id", c.id, "family_id", family, "owner_id", u.id, "text", text));
    }

    private static Reply deleteComment(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        int id = Integer.parseInt(r.group(1));
        for (Manual m : r.state().manuals.values()) {
            for (Manual.Comment c : m.comments) {
                if (c.id != id) continue;
                if (c.ownerId != r.session().userId) return Reply.json(403, obj("message", "forbidden"));
                m.comments.remove(c);
                return Reply.json(200, "deleted");
            }
        }
        return Reply.json(404, obj("message", "comment_not_found"));
    }

    private static Reply goodJobs(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = visible(r.state(), r.state().users.get(r.session().userId), familyParam(r.q("family_id")));
        if (m == null) return notFound();
        List<Object> out = new ArrayList<>();
        for (Manual.GoodJob g : m.goodJobs) {
            out.add(obj("id", g.id, "owner_id", g.ownerId, "updated_at", g.updatedAt, "owner", ownerJson(r, g.ownerId)));
        }
        return Reply.json(200, out);
    }

    private static Reply addGoodJob(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        User u = r.state().users.get(r.session().userId);
        Manual m = visible(r.state(), u, familyParam(r.f("good_job[family_id]")));
        if (m == null) return notFound();
        if (u.isGuest() && !r.state().folders.get(m.folderId).enabledGuestGoodJob) {
            return Reply.json(403, obj("message", "guest_good_job_disabled"));
        }
        for (Manual.GoodJob g : m.goodJobs) {
            if (g.ownerId == u.id) return Reply.json(422, obj("message", "already_given"));
        }
        Manual.GoodJob g = new Manual.GoodJob();
        g.id = r.state().nextId++;
        g.ownerId = u.id;
        g.updatedAt = State.now();
        m.goodJobs.add(g);
        ActivityApi.event(r.state(), u.id, m, "parent_add_good_job_to_your_content", null);
        return Reply.json(200, obj("id", g.id));
    }

    private static Reply deleteGoodJob(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = visible(r.state(), r.state().users.get(r.session().userId), Integer.parseInt(r.group(1)));
        if (m != null && m.goodJobs.removeIf(g -> g.ownerId == r.session().userId)) {
            return Reply.json(200, "deleted");
        }
        return Reply.json(404, obj("message", "good_job_not_found"));
    }

    private static boolean named(State st, String name) {
        if (name.matches("user-\\d+\\.png")) return st.users.containsKey(Integer.parseInt(name.replaceAll("\\D", "")));
        for (Manual m : st.manuals.values()) {
            if (name.equals(m.image)) return true;
            for (Manual.Step s : m.steps) {
                if (name.equals(s.image) || name.equals(s.video) || name.equals(s.audio)) return true;
                State.MarkedVideo marked = st.markedVideos.get(s.video);
                if (marked != null && name.equals(marked.baseVideo)) return true;
            }
        }
        return false;
    }

    private static Reply media(Request r) throws Exception {
        String name = r.group(1);
        String lower = name.toLowerCase();
        byte[] uploaded = r.state().files.get(name);
        if (uploaded != null) {
            Reply reply = new Reply(200, lower.endsWith(".mp4") ? "video/mp4" : "image/jpeg", "");
            reply.body = uploaded;
            return reply;
        }
        if (!named(r.state(), name)) return Reply.json(404, obj("message", "not_found"));
        if (lower.endsWith(".png") || lower.endsWith(".jpg")) {
            BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) for (int y = 0; y < 12; y++) image.setRGB(x, y, name.hashCode() | 0x404040);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            Reply reply = new Reply(200, "image/png", "");
            reply.body = out.toByteArray();
            return reply;
        }
        String type = lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".mov") ? "video/quicktime" : "audio/mpeg";
        return new Reply(200, type, name);
    }
}
