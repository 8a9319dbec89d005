/*
 * Stand-in for the app's API server: the home screen's list of manuals the user viewed
 * (infrastructure/api/manual/IManualApi), answered from State.manuals and State.manualViews, and the
 * images the answers point to. BrowseApi hands api/v2/contents with type=history here.
 *
 *  - GET api/v2/contents?type=history&page&per_page: {"contents": [...], "contents_size": n}, the
 *    manuals the user viewed, last viewed first. page is 1-based; past the end an empty list.
 *  - GET images/NAME.png: a small PNG (the colour taken from NAME), for thumbnails and user pictures.
 */
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class HomeApi {
    private HomeApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "images/([\\w-]+)\\.png", HomeApi::image);
    }

    /** server-relative picture URLs of the seed made absolute, once the server's address is known (kept for page URLs) */
    static void resolveUrls(State st, String baseUrl) {
        st.baseUrl = baseUrl;
        for (User u : st.users.values()) if (u.thumbnailUrl != null && u.thumbnailUrl.startsWith("/")) u.thumbnailUrl = baseUrl + u.thumbnailUrl;
        for (Manual m : st.manuals.values()) if (m.thumbnailUrl != null && m.thumbnailUrl.startsWith("/")) m.thumbnailUrl = baseUrl + m.thumbnailUrl;
    }

    /** published manuals the user may read: in a folder (not a library) of the user's group they belong to */
    static List<Manual> readableBy(State st, User u) {
        List<Manual> list = new ArrayList<>();
        for (Manual m : st.manuals.values()) {
            Folder f = st.folders.get(m.folderId);
            if (m.isPublished() && m.groupId == u.groupId && f != null && f.members.containsKey(u.id)) list.add(m);
        }
        return list;
    }

    static Reply list(Request r) {
        Reply problem = LoginApi.sessionProblemV2(r);
        if (problem != null) return problem;
        State st = r.state();
        User u = st.users.get(r.session().userId);
        int page;
        int perPage;
        try {
            page = r.q("page").isEmpty() ? 1 : Integer.parseInt(r.q("page"));
            perPage = r.q("per_page").isEmpty() ? 20 : Integer.parseInt(r.q("per_page"));
        } catch (NumberFormatException e) {
            return LoginApi.error(400, "bad_request");
        }
        if (page < 1 || perPage < 1) return LoginApi.error(400, "bad_request");
        List<Manual> readable = readableBy(st, u);
        List<Manual> found = new ArrayList<>();
        List<State.ManualView> views = new ArrayList<>();
        for (State.ManualView v : st.manualViews) if (v.userId == u.id) views.add(v);
        views.sort(Comparator.comparing((State.ManualView v) -> v.viewedAt).reversed());
        for (State.ManualView v : views) {
            Manual m = st.manuals.get(v.familyId);
            if (m != null && readable.contains(m) && !found.contains(m)) found.add(m);
        }
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) out.add(found.get(i).json());
        return Reply.json(200, obj("contents", out, "contents_size", found.size()));
    }

    private static Reply image(Request r) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((r.group(1).hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        Reply reply = new Reply(200, "image/png", "");
        reply.body = png.toByteArray();
        return reply;
    }
}
