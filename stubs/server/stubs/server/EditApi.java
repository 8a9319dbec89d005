/*
 * Stand-in for the app's API server: making manuals (communication/v1/content/EditListDao, ServerRequestUtil,
 * controller/edit/content/EditContentsDao, media/ImageUploader, repository/RevisionRepository,
 * manual/edit/detail/repository/ManualRepository, FolderRepository), answered from State.manuals.
 * A user may edit the manuals of their group that they own.
 *
 *  - GET api/v1/contents.json?user_id&per_page&page: {"contents": [...]} the user's editable manuals, drafts too.
 *  - GET api/v1/contents/{familyId}.json?publish_type=edit (through ManualApi): the edit version; 404 when not editable.
 *  - DELETE api/v1/families/{familyId}: the manual is deleted (403 while its approval is in review).
 *  - POST api/v1/images (multipart image[image], image[image_origin]): {id, url, url_thumbnail, url_origin}; the
 *    files are kept as sent and served under those URLs (media/, ManualApi).
 *  - POST api/v1/contents (multipart content[title|text|image_id|category_id|tag], room_id): a new draft;
 *    {id, family_id, family{room_id}}; 422 when the title is empty.
 *    PUT api/v1/contents/{familyId}: the cover changed; a published manual becomes "published and updated" (2).
 *  - POST api/v1/steps (step[title|text|image_id|video_id|audio_id|marking|position], content_id), PUT api/v1/steps/{familyId},
 *    DELETE api/v1/steps/{id}. Steps stand in the order of the step[position] last sent (the app sends them at once).
 *  - GET api/v1/contents/{id}/clone_to_publish: published; 403 can_not_publish_content where the folder requires
 *    approval and the manual is not approved.
 *  - GET api/v1/contents/{familyId}/destroy_publish: unpublished.
 *  - POST api/v2/contents/{familyId}/application (description): in review, a "draft" revision; 403
 *    can_not_use_approval_workflow where the folder needs no approval; 400 description_params_invalid when empty.
 *    DELETE: the request or approval is withdrawn (back to normal); 403 can_not_delete_application when none.
 *  - GET/POST api/v2/contents/{familyId}/revision_histories (?status, description): the revisions.
 *  - GET api/v1/rooms: {"rooms": [...]} the user's folders with is_required_approval.
 *  - POST api/v1/links (link[element_id|url|target_id|title|text|position], link_type url|content): a link of the
 *    cover or step of that id; {id}. DELETE api/v1/links/{id}.
 *  - Co-editors (they may edit the manual too): GET api/v1/editor_families?family_id (owner first),
 *    POST api/v1/families/{familyId}/update_editors (add_user_ids, delete_user_ids), GET .../show_editor_sets,
 *    PUT .../update_editor_sets (add_user_set_ids, remove_user_set_ids); only the owner changes them (403).
 *    GET api/v1/rooms/{id}/show_user_sets and api/v1/user_sets/{id}: the group's user sets.
 *  - POST api/v1/videos/upload_url: where to put a video file ({url, params{key, policy, ...}}, the url this server's
 *    s3/ path); POST s3/videos (multipart key, file): the file is kept under its key, 201 as S3 answers;
 *    POST api/v1/videos/s3_uploaded (key, video[base_video_id], video[video_marking[mark_file]]): {id, url} a video
 *    of the file put under that key, 422 "does not exist" when none was; a marked video keeps the video it was
 *    marked on and its marks (answered as base_video and video_marking). step[video_id] / content[video_id] set
 *    the element's video.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class EditApi {
    static final String NOW = "2026-12-01T09:00:00+0000";

    private EditApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "api/v1/contents\\.json", EditApi::list);
        s.route("DELETE", "api/v1/families/(\\d+)(?:\\.json)?", EditApi::deleteManual);
        s.route("POST", "api/v1/images(?:\\.json)?", EditApi::image);
        s.route("POST", "api/v1/contents(?:\\.json)?", EditApi::createContent);
        s.route("PUT", "api/v1/contents/(\\d+)(?:\\.json)?", EditApi::updateContent);
        s.route("POST", "api/v1/steps(?:\\.json)?", EditApi::createStep);
        s.route("PUT", "api/v1/steps/(\\d+)(?:\\.json)?", EditApi::updateStep);
        s.route("DELETE", "api/v1/steps/(\\d+)(?:\\.json)?", EditApi::deleteStep);
        s.route("GET", "api/v1/contents/(\\d+)/clone_to_publish", EditApi::publish);
        s.route("GET", "api/v1/contents/(\\d+)/destroy_publish", EditApi::unpublish);
        s.route("POST", "api/v2/contents/(\\d+)/application", EditApi::applicate);
        s.route("DELETE", "api/v2/contents/(\\d+)/application", EditApi::cancelApplication);
        s.route("GET", "api/v2/contents/(\\d+)/revision_histories", EditApi::revisions);
        s.route("POST", "api/v2/contents/(\\d+)/revision_histories", EditApi::saveRevision);
        s.route("GET", "api/v1/rooms(?:\\.json)?", EditApi::rooms);
        s.route("POST", "api/v1/links(?:\\.json)?", EditApi::createLink);
        s.route("DELETE", "api/v1/links/(\\d+)(?:\\.json)?", EditApi::deleteLink);
        s.route("GET", "api/v1/editor_families(?:\\.json)?", EditApi::editors);
        s.route("POST", "api/v1/families/(\\d+)/update_editors", EditApi::updateEditors);
        s.route("GET", "api/v1/families/(\\d+)/show_editor_sets", EditApi::editorSets);
        s.route("PUT", "api/v1/families/(\\d+)/update_editor_sets", EditApi::updateEditorSets);
        s.route("GET", "api/v1/rooms/(\\d+)/show_user_sets", EditApi::userSets);
        s.route("GET", "api/v1/user_sets/(\\d+)", EditApi::userSet);
        s.route("POST", "api/v1/videos/upload_url", EditApi::videoUploadUrl);
        s.route("POST", "s3/videos", EditApi::videoFile);
        s.route("POST", "api/v1/videos/s3_uploaded", EditApi::videoUploaded);
    }

    private static User user(Request r) {
        return r.state().users.get(r.session().userId);
    }

    /** the manual of that family id the user may edit, or null */
    static Manual editable(State st, User u, int familyId) {
        Manual m = st.manuals.get(familyId);
        return m == null || m.deleted || m.groupId != u.groupId || (m.ownerId != u.id && !coEditor(st, m, u)) ? null : m;
    }

    /** whether the user is a co-editor of the manual, by name or through a user set */
    static boolean coEditor(State st, Manual m, User u) {
        if (m.editors.contains(u.id)) return true;
        for (Group.UserSet set : st.groups.get(m.groupId).userSets) {
            if (m.editorSets.contains(set.id) && set.userIds.contains(u.id)) return true;
        }
        return false;
    }

    private static Reply error(int status, String message) {
        return Reply.json(status, obj("error", message, "message", message));
    }

    private static Reply list(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        User u = user(r);
        List<Object> all = new ArrayList<>();
        for (Manual m : r.state().manuals.values()) {
            if (editable(r.state(), u, m.familyId) != null) all.add(m.json(r.state(), r.server.baseUrl(), u.id));
        }
        int per = r.q("per_page").isEmpty() ? 100 : Integer.parseInt(r.q("per_page"));
        int page = r.q("page").isEmpty() ? 1 : Integer.parseInt(r.q("page"));
        int from = Math.min(all.size(), (page - 1) * per);
        return Reply.json(200, obj("contents", all.subList(from, Math.min(all.size(), from + per))));
    }

    static Reply editVersion(Request r) {
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        return Reply.json(200, m.json(r.state(), r.server.baseUrl(), r.session().userId));
    }

    private static Reply deleteManual(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        if ("in_review".equals(m.approvalStatus)) return error(403, "can_not_delete_on_approval_workflow");
        m.deleted = true;
        return Reply.json(200, obj("result", "success"));
    }

    private static Reply image(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> parts = parts(r);
        if (parts.getOrDefault("image[image]", "").isEmpty()) return error(422, "image_is_empty");
        int id = r.state().nextId++;
        String url = r.server.baseUrl() + "/media/upload-" + id + ".jpg";
        r.state().files.put("upload-" + id + ".jpg", parts.get("image[image]").getBytes(StandardCharsets.ISO_8859_1));
        String origin = parts.get("image[image_origin]");
        if (origin != null) r.state().files.put("upload-" + id + "-origin.jpg", origin.getBytes(StandardCharsets.ISO_8859_1));
        return Reply.json(200, obj("id", id, "url", url, "url_thumbnail", url,
                "url_origin", origin == null ? url : url.replace(".jpg", "-origin.jpg")));
    }

    /** the file name media/ serves for an uploaded image id, or null for none */
    private static String imageName(String imageId) {
        return imageId == null || imageId.isEmpty() || imageId.startsWith("-") ? null : "upload-" + imageId + ".jpg";
    }

    /** the file name media/ serves for an uploaded video id, or null for none */
    private static String videoName(String videoId) {
        return videoId == null || videoId.isEmpty() || videoId.startsWith("-") ? null : "upload-" + videoId + ".mp4";
    }

    private static Reply videoUploadUrl(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        String key = "videos/" + r.state().nextId++ + ".mp4";
        String url = r.server.baseUrl() + "/s3/videos";
        return Reply.json(200, obj("url", url, "url_full", url + "/" + key, "bucket", "videos", "filename", key,
                "hasOption", false, "params", obj("key", key, "policy", "p", "success_action_status", 201,
                        "x-amz-algorithm", "AWS4-HMAC-SHA256", "x-amz-credential", "c", "x-amz-date", NOW,
                        "x-amz-signature", "s")));
    }

    /**
     * In this stub any key is stored and the policy, credential and signature fields are never
     * checked, unlike S3, which rejects a POST whose signed policy or signature does not match
     * with 403.
     */
    private static Reply videoFile(Request r) {
        Map<String, String> p = parts(r);
        // A missing file gets a plain-text 400 here, whereas S3 answers its errors as XML
        // documents.
        if (p.getOrDefault("file", "").isEmpty()) return Reply.text(400, "no file").header("Server", "AmazonS3");
        r.state().videoFiles.put(p.get("key"), p.get("file").length());
        r.state().files.put(p.get("key"), p.get("file").getBytes(StandardCharsets.ISO_8859_1));
        // This stub answers 201 with an empty body, while S3, given success_action_status 201,
        // answers an XML document naming the object's location, bucket, key and ETag.
        return Reply.text(201, "").header("Server", "AmazonS3");
    }

    private static Reply videoUploaded(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        String key = r.form.get("key");
        if (!r.state().videoFiles.containsKey(key)) return error(422, "does not exist");
        String baseId = r.form.getOrDefault("video[base_video_id]", "-1");
        String baseVideo = baseId.startsWith("-") ? null : videoFile(r.state(), Integer.parseInt(baseId));
        if (!baseId.startsWith("-") && baseVideo == null) return error(422, "does not exist");
        int id = r.state().nextId++;
        r.state().videos.put(id, key);
        r.state().files.put(videoName(String.valueOf(id)), r.state().files.get(key));
        if (baseVideo != null) {
            State.MarkedVideo marked = new State.MarkedVideo();
            marked.baseVideoId = Integer.parseInt(baseId);
            marked.baseVideo = baseVideo;
            marked.markFile = r.form.get("video[video_marking[mark_file]]");
            r.state().markedVideos.put(videoName(String.valueOf(id)), marked);
        }
        Map<String, Object> video = obj("id", id, "url", r.server.baseUrl() + "/media/" + videoName(String.valueOf(id)),
                "videoFormat", "MP4");
        Manual.marks(r.state(), r.server.baseUrl(), videoName(String.valueOf(id)), video);
        return Reply.json(200, video);
    }

    /** the file of the video of that id: an uploaded one, else a step's (for a marked one, the video it was marked on) */
    private static String videoFile(State st, int id) {
        if (st.videos.containsKey(id)) return videoName(String.valueOf(id));
        Manual.Step s = stepWithId(st, String.valueOf(id));
        if (s == null || s.video == null) return null;
        return st.markedVideos.containsKey(s.video) ? st.markedVideos.get(s.video).baseVideo : s.video;
    }

    /** the step of that id in any manual (the stand-in answers a step's video and audio under it), or null */
    private static Manual.Step stepWithId(State st, String id) {
        for (Manual m : st.manuals.values()) {
            for (Manual.Step s : m.steps) if (String.valueOf(s.id).equals(id)) return s;
        }
        return null;
    }

    private static Reply createContent(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        User u = user(r);
        Map<String, String> p = parts(r);
        if (p.getOrDefault("content[title]", "").trim().isEmpty()) return error(422, "title_is_empty");
        Manual m = new Manual();
        m.id = r.state().nextId++;
        m.familyId = r.state().nextId++;
        m.groupId = u.groupId;
        m.ownerId = u.id;
        m.folderId = p.containsKey("room_id") ? Integer.parseInt(p.get("room_id")) : 0;
        m.status = "draft";
        m.publishStatus = 0;
        m.realLastpublish = NOW;
        cover(m, p);
        r.state().manuals.put(m.familyId, m);
        return Reply.json(200, obj("id", m.id, "family_id", m.familyId, "family", obj("room_id", m.folderId)));
    }

    private static void cover(Manual m, Map<String, String> p) {
        m.title = p.getOrDefault("content[title]", m.title);
        m.text = p.getOrDefault("content[text]", m.text);
        m.tag = p.getOrDefault("content[tag]", m.tag);
        // an element's picture and video are answered under the element's own id: that id keeps them
        if (p.containsKey("content[image_id]") && !p.get("content[image_id]").equals(String.valueOf(m.id))) {
            m.image = imageName(p.get("content[image_id]"));
        }
        String category = p.getOrDefault("content[category_id]", "-1");
        m.subfolderId = category.startsWith("-") || category.isEmpty() ? null : Integer.valueOf(category);
        if (p.containsKey("room_id")) m.folderId = Integer.parseInt(p.get("room_id"));
    }

    private static Reply updateContent(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        Map<String, String> p = parts(r);
        if (p.getOrDefault("content[title]", m.title).trim().isEmpty()) return error(422, "title_is_empty");
        cover(m, p);
        changed(m);
        return Reply.json(200, m.json(r.state(), r.server.baseUrl(), r.session().userId));
    }

    /** an edit of a published manual leaves the published version and marks the manual updated */
    private static void changed(Manual m) {
        if (m.publishStatus == 1) m.publishStatus = 2;
    }

    private static Manual byContentId(State st, User u, int contentId) {
        for (Manual m : st.manuals.values()) {
            if (m.id == contentId) return editable(st, u, m.familyId);
        }
        return null;
    }

    private static Reply createStep(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> p = parts(r);
        Manual m = byContentId(r.state(), user(r), Integer.parseInt(p.getOrDefault("content_id", "-1")));
        if (m == null) return error(404, "not_found");
        Manual.Step s = new Manual.Step();
        s.id = r.state().nextId++;
        s.familyId = r.state().nextId++;
        step(r.state(), s, p);
        m.steps.add(s);
        place(m, s, p.getOrDefault("step[position]", String.valueOf(m.steps.size() - 1)));
        changed(m);
        return Reply.json(200, obj("id", s.id, "family_id", s.familyId));
    }

    private static void step(State st, Manual.Step s, Map<String, String> p) {
        s.title = p.getOrDefault("step[title]", s.title);
        s.text = p.getOrDefault("step[text]", s.text);
        String own = String.valueOf(s.id);
        if (p.containsKey("step[image_id]") && !p.get("step[image_id]").equals(own)) s.image = imageName(p.get("step[image_id]"));
        if (p.containsKey("step[video_id]") && !p.get("step[video_id]").equals(own)) s.video = videoName(p.get("step[video_id]"));
        if (p.containsKey("step[audio_id]") && !p.get("step[audio_id]").equals(own)) {
            Manual.Step other = stepWithId(st, p.get("step[audio_id]"));
            s.audio = other == null ? null : other.audio;
        }
        s.marking = p.getOrDefault("step[marking]", s.marking);
    }

    /** the step goes by the position sent; a step never sent one keeps its place */
    private static void place(Manual m, Manual.Step s, String position) {
        for (int i = 0; i < m.steps.size(); i++) if (m.steps.get(i).position == null) m.steps.get(i).position = i;
        s.position = Integer.valueOf(position);
        m.steps.sort(Comparator.comparingInt(step -> step.position));
    }

    private static Reply updateStep(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        int family = Integer.parseInt(r.group(1));
        for (Manual m : r.state().manuals.values()) {
            for (Manual.Step s : m.steps) {
                if (s.familyId != family) continue;
                if (editable(r.state(), user(r), m.familyId) == null) return error(404, "not_found");
                Map<String, String> p = parts(r);
                step(r.state(), s, p);
                if (p.containsKey("step[position]")) place(m, s, p.get("step[position]"));
                changed(m);
                return Reply.json(200, obj("id", s.id, "family_id", s.familyId));
            }
        }
        return error(404, "not_found");
    }

    private static Reply deleteStep(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        int id = Integer.parseInt(r.group(1));
        for (Manual m : r.state().manuals.values()) {
            for (Iterator<Manual.Step> it = m.steps.iterator(); it.hasNext(); ) {
                if (it.next().id != id) continue;
                if (editable(r.state(), user(r), m.familyId) == null) return error(404, "not_found");
                it.remove();
                changed(m);
                return Reply.json(200, obj("result", "success"));
            }
        }
        return error(404, "not_found");
    }

    private static boolean needsApproval(State st, Manual m) {
        Folder f = st.folders.get(m.folderId);
        return f != null && f.requiredApproval;
    }

    private static Reply publish(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = byContentId(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        if (needsApproval(r.state(), m) && !"approved".equals(m.approvalStatus)) {
            return error(403, "can_not_publish_content");
        }
        m.status = "published";
        m.publishStatus = 1;
        m.realLastpublish = NOW;
        m.approvalStatus = "normal";
        revision(r.state(), m, "published", "", user(r));
        return Reply.json(200, obj("result", "success"));
    }

    private static Reply unpublish(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        if (m.publishStatus == 0) return error(403, "can_not_unpublish_content");
        m.status = "draft";
        m.publishStatus = 0;
        return Reply.json(200, obj("result", "success"));
    }

    private static void revision(State st, Manual m, String status, String description, User u) {
        Manual.Revision v = new Manual.Revision();
        v.id = st.nextId++;
        v.status = status;
        v.description = description;
        v.applicant = u.displayName;
        v.updatedAt = NOW;
        m.revisions.add(v);
    }

    private static Reply applicate(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        if (!needsApproval(r.state(), m)) return error(403, "can_not_use_approval_workflow");
        if ("in_review".equals(m.approvalStatus)) return error(403, "can_not_applicate_content");
        if (r.f("description").trim().isEmpty()) return error(400, "description_params_invalid");
        m.approvalStatus = "in_review";
        revision(r.state(), m, "draft", r.f("description"), user(r));
        return new Reply(201, "application/json; charset=utf-8", "");
    }

    private static Reply cancelApplication(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        if ("normal".equals(m.approvalStatus)) return error(403, "can_not_delete_application");
        m.approvalStatus = "normal";
        return new Reply(204, "application/json; charset=utf-8", "");
    }

    private static Reply revisions(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        List<Object> out = new ArrayList<>();
        for (int i = m.revisions.size() - 1; i >= 0; i--) {
            Manual.Revision v = m.revisions.get(i);
            if (!r.q("status").isEmpty() && !r.q("status").equals(v.status)) continue;
            out.add(obj("id", v.id, "family_id", m.familyId, "status", v.status, "description", v.description,
                    "applicant_name_at_applied", v.applicant, "approver_name_at_approved", null,
                    "updated_at", v.updatedAt));
        }
        return Reply.json(200, obj("revision_histories", out));
    }

    private static Reply saveRevision(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        String d = r.f("description");
        if (d.trim().isEmpty() || d.length() > 1000) return error(422, "failed_to_create_revision_history");
        revision(r.state(), m, "draft", d, user(r));
        return new Reply(201, "application/json; charset=utf-8", "");
    }

    private static Reply rooms(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        User u = user(r);
        List<Object> rooms = new ArrayList<>();
        for (Folder f : r.state().foldersOf(u, false)) rooms.add(f.json(r.state(), u.id));
        return Reply.json(200, obj("rooms", rooms));
    }

    /** the links of the cover or step of that server id in a manual the user may edit, or null */
    private static List<Manual.Link> linksOf(State st, User u, int elementId) {
        for (Manual m : st.manuals.values()) {
            if (m.id == elementId) return editable(st, u, m.familyId) == null ? null : m.links;
            for (Manual.Step s : m.steps) {
                if (s.id == elementId) return editable(st, u, m.familyId) == null ? null : s.links;
            }
        }
        return null;
    }

    private static Reply createLink(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> p = parts(r);
        List<Manual.Link> links = linksOf(r.state(), user(r), Integer.parseInt(p.getOrDefault("link[element_id]", "-1")));
        if (links == null) return error(404, "not_found");
        Manual.Link l = new Manual.Link();
        l.id = r.state().nextId++;
        if ("url".equals(p.get("link_type"))) l.url = p.get("link[url]");
        else l.targetId = Integer.parseInt(p.getOrDefault("link[target_id]", "-1"));
        l.title = p.getOrDefault("link[title]", "");
        l.text = p.getOrDefault("link[text]", "");
        int position = Integer.parseInt(p.getOrDefault("link[position]", String.valueOf(links.size())));
        links.add(Math.max(0, Math.min(position, links.size())), l);
        return Reply.json(200, obj("id", l.id));
    }

    private static Reply deleteLink(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        int id = Integer.parseInt(r.group(1));
        for (Manual m : r.state().manuals.values()) {
            List<List<Manual.Link>> all = new ArrayList<>();
            all.add(m.links);
            for (Manual.Step s : m.steps) all.add(s.links);
            for (List<Manual.Link> links : all) {
                for (Iterator<Manual.Link> it = links.iterator(); it.hasNext(); ) {
                    if (it.next().id != id) continue;
                    if (editable(r.state(), user(r), m.familyId) == null) return error(404, "not_found");
                    it.remove();
                    return Reply.json(200, obj("result", "success"));
                }
            }
        }
        return error(404, "not_found");
    }

    private static Map<String, Object> editorJson(User u, String authority) {
        return obj("authority_type", authority, "editor_id", u.id,
                "editor", obj("name", u.name, "display_name", u.displayName, "image", null));
    }

    private static Reply editors(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.q("family_id").isEmpty() ? "-1" : r.q("family_id")));
        if (m == null) return error(404, "not_found");
        List<Object> out = new ArrayList<>();
        out.add(editorJson(r.state().users.get(m.ownerId), "Owner"));
        for (int id : m.editors) out.add(editorJson(r.state().users.get(id), "Editor"));
        return Reply.json(200, obj("last_editor_id", m.ownerId, "editors", out));
    }

    private static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(Integer.valueOf(s.trim()));
        return out;
    }

    /** adds and removes the ids (of users or user sets) a co-editor list holds; the results per id */
    private static List<Object> change(List<Integer> list, Map<String, String> p, String addKey, String removeKey,
                                       String removed, java.util.function.IntPredicate known) {
        List<Object> results = new ArrayList<>();
        for (int id : ids(p.getOrDefault(addKey, ""))) {
            if (!known.test(id)) results.add(obj("id", id, "result", "not_found"));
            else if (list.contains(id)) results.add(obj("id", id, "result", "already_exist"));
            else {
                list.add(id);
                results.add(obj("id", id, "result", "add_success"));
            }
        }
        for (int id : ids(p.getOrDefault(removeKey, ""))) {
            list.remove(Integer.valueOf(id));
            results.add(obj("id", id, "result", removed));
        }
        return results;
    }

    /** the manual whose co-editors the user (its owner) may change, or a reply saying why not */
    private static Object ownManual(Request r) {
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        return m.ownerId != user(r).id ? error(403, "have_no_right") : m;
    }

    private static Reply updateEditors(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Object own = ownManual(r);
        if (own instanceof Reply) return (Reply) own;
        Manual m = (Manual) own;
        List<Object> results = change(m.editors, parts(r), "add_user_ids", "delete_user_ids", "delete_success", id -> {
            User u = r.state().users.get(id);
            return u != null && u.groupId == m.groupId && id != m.ownerId;
        });
        return Reply.json(200, obj("result", results, "editors_size", m.editors.size() + 1));
    }

    private static Map<String, Object> userSetJson(Group.UserSet set) {
        return obj("id", set.id, "name", set.name, "text", set.text, "image", null, "users_count", set.userIds.size());
    }

    private static Group.UserSet userSetOf(State st, Manual m, int id) {
        for (Group.UserSet set : st.groups.get(m.groupId).userSets) if (set.id == id) return set;
        return null;
    }

    private static Reply editorSets(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Manual m = editable(r.state(), user(r), Integer.parseInt(r.group(1)));
        if (m == null) return error(404, "not_found");
        List<Object> out = new ArrayList<>();
        for (int id : m.editorSets) out.add(userSetJson(userSetOf(r.state(), m, id)));
        return Reply.json(200, obj("editor_sets", out));
    }

    private static Reply updateEditorSets(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Object own = ownManual(r);
        if (own instanceof Reply) return (Reply) own;
        Manual m = (Manual) own;
        List<Object> results = change(m.editorSets, parts(r), "add_user_set_ids", "remove_user_set_ids", "remove_success",
                id -> userSetOf(r.state(), m, id) != null);
        return Reply.json(200, obj("results", results, "editors_size", m.editors.size() + 1));
    }

    private static Reply userSets(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Folder f = r.state().folders.get(Integer.parseInt(r.group(1)));
        if (f == null || f.groupId != user(r).groupId) return error(404, "room_not_found");
        List<Object> out = new ArrayList<>();
        for (Group.UserSet set : r.state().groups.get(f.groupId).userSets) out.add(userSetJson(set));
        return Reply.json(200, obj("user_sets", out));
    }

    private static Reply userSet(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        int id = Integer.parseInt(r.group(1));
        for (Group.UserSet set : r.state().groups.get(user(r).groupId).userSets) {
            if (set.id != id) continue;
            Map<String, Object> json = userSetJson(set);
            List<Object> users = new ArrayList<>();
            for (int userId : set.userIds) {
                User u = r.state().users.get(userId);
                users.add(obj("id", u.id, "display_name", u.displayName, "text", u.text, "image", null));
            }
            json.put("users_json", users);
            json.put("user_size", users.size());
            return Reply.json(200, obj("user_set", json));
        }
        return error(404, "not_found");
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** the fields of a multipart/form-data body (file parts hold their bytes one char each, ISO-8859-1), or the url-encoded form */
    static Map<String, String> parts(Request r) {
        String type = r.headers.getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) return r.form;
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Map<String, String> out = new LinkedHashMap<>();
        for (String part : new String(r.bytes, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = NAME.matcher(part.substring(0, split));
            if (!name.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (!part.substring(0, split).contains("filename=")) {
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            // a repeated field (the app sends "language" twice) keeps its first value
            out.putIfAbsent(name.group(1), value);
        }
        return out;
    }
}
