/*
 * Stand-in for the app's API server: everything the server knows, in memory, seeded from seed.json.
 * Plain public fields so tests can read and change them; the server handles one request at a time
 * while holding this object's monitor (tests that change state during a run may do the same).
 */
package stubs.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class State {
    public final Map<Integer, Group> groups = new LinkedHashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** folders and library clones by id */
    public final Map<Integer, Folder> folders = new LinkedHashMap<>();
    /** live sessions by cookie value */
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** device uuid -> id of the user who last logged in with it */
    public final Map<String, Integer> devices = new LinkedHashMap<>();
    /** SAMLResponse values issued by the identity provider stand-in and not yet used -> user id */
    public final Map<String, Integer> samlResponses = new LinkedHashMap<>();
    /** JSON web tokens issued by api/v2/jwt/refresh -> user id */
    public final Map<String, Integer> jwts = new LinkedHashMap<>();
    /** last push token registered per user id */
    public final Map<Integer, FcmToken> fcmTokens = new LinkedHashMap<>();
    /** every mail the server "sent" */
    public final List<Mail> mails = new ArrayList<>();
    public final List<TemporaryPassword> temporaryPasswords = new ArrayList<>();
    /** "METHOD path?query" of every request, in order */
    public final List<String> requestLog = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** answer of api/v1/update_notification/android; null = no notice (404) */
    public UpdateNotification updateNotification;
    /** activity feed entries (each addressed to one user), by id; see ActivityApi */
    public final Map<Integer, Activity> activities = new LinkedHashMap<>();
    /** bookmarks by id; see BookmarkApi */
    public final Map<Integer, Bookmark> bookmarks = new LinkedHashMap<>();
    /** manuals by family id, which manuals each user viewed when; see ManualApi, BrowseApi, HomeApi */
    public final Map<Integer, Manual> manuals = new LinkedHashMap<>();
    public final List<ManualView> manualViews = new ArrayList<>();
    /** training courses and their assignments to users, by id; see TrainingApi */
    public final Map<Integer, Course> courses = new LinkedHashMap<>();
    public final Map<Integer, Course.Assignment> assignments = new LinkedHashMap<>();
    /** tasks sent to members (a message and manuals), by id; see TaskApi */
    public final Map<Integer, Task> tasks = new LinkedHashMap<>();
    /** non-null = maintenance on: every api/ call answers 503 with this */
    public Maintenance maintenance;
    /** next id for anything the server creates */
    public int nextId = 90000;
    /** the server's address, for the page URLs of folders */
    public String baseUrl;

    /** video files put to the S3 stand-in (key to size) and the videos made of them (id to key) */
    public final Map<String, Integer> videoFiles = new LinkedHashMap<>();
    public final Map<Integer, String> videos = new LinkedHashMap<>();
    /** marked videos by file name (EditApi): the video they were marked on and their marks */
    public final Map<String, MarkedVideo> markedVideos = new LinkedHashMap<>();

    public static class MarkedVideo {
        public int baseVideoId;
        /** the base video's file name */
        public String baseVideo;
        /** the marks as the app sent them (video[video_marking[mark_file]], JSON) */
        public String markFile;
    }
    /** uploaded files (images, video files put to S3) as sent, by the name media/ serves them under or their S3 key */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    public static class FcmToken {
        public int userId;
        public String token;
        public String locale;
        public String deviceUuid;
    }

    public static class Mail {
        /** "group_id_notice" (api/v2/groups/notify_id) or "temporary_password" */
        public String kind;
        public String to;
        public String text;
    }

    public static class TemporaryPassword {
        public int userId;
        public String password;
        /** "MYSELF" (sent to the user's address) or "GROUP_OWNER" (sent to the group's owner) */
        public String recipient;
        public String sentTo;
        public String deviceUuid;
    }

    public static class Maintenance {
        @SerializedName("start_time") public String startTime;
        @SerializedName("end_time") public String endTime;
        /** page with the notice; the server fills in its own /maintenance page when null */
        public String url;
    }

    public static class UpdateNotification {
        /** lowest app version users should run ("4.10.0") */
        public String version;
        public String message;
        public String destinationUrl;
    }

    /** one entry of the activity feed, addressed to userId; children are folded entries of the same kind */
    public static class Activity {
        public int id;
        public int userId;
        /** the kind ("parent_add_comment_to_your_content" ...), sent as "group" */
        public String group = "";
        public String text = "";
        /** 0 unread, 1 read */
        public int status;
        public String timestampForOrder = "";
        public Integer contentFamilyId;
        public Integer stepFamilyId;
        public String contentTitle;
        public String limitedToken;
        public String contentImage;
        /** who did it */
        public Integer activeId;
        public String activeName;
        public String activeImage;
        public Integer activeOwnerId;
        public String activeOwnerName;
        public String activeOwnerImage;
        public List<Activity> childrenActivities = new ArrayList<>();
    }

    /** a bookmark of userId: "ContentBookmark" (a manual, familyId) or "UserBookmark" (a user, ownerId) */
    public static class Bookmark {
        public int id;
        public int userId;
        public String type = "ContentBookmark";
        public String title = "";
        public String text = "";
        public int position;
        public Integer familyId;
        public String originTitle = "";
        public Integer ownerId;
        public String imageUrlThumbnail;
        public String createdAt;
        public String updatedAt;
        public String familyRealLastpublish;
    }

    /**
     * A task of senderId: status 10 editing (a draft), 20 sent, 30 stopped. Each receiver has a status
     * (1 not opened, 2 opened, 3 viewed, 4 finished, 5 accepted, 6 rejected, 9 closed) and one per manual
     * (1 not opened, 2 opened, 3 viewed, 4 finished).
     */
    public static class Task {
        public int id;
        public int senderId;
        public int roomId;
        public String title = "";
        public String text = "";
        /** yyyy-MM-dd, or null for no deadline */
        public String deadline;
        public int status = 10;
        public boolean isRequiredFinish = true;
        public boolean isRequiredApproval = true;
        public String token = "";
        public String startLine;
        public List<Integer> contentFamilyIds = new ArrayList<>();
        public Map<Integer, Receiver> receivers = new LinkedHashMap<>();
        /** every message sent about the task */
        public List<TaskMessage> messages = new ArrayList<>();
    }

    public static class Receiver {
        public int status = 1;
        /** manual family id -> status; absent = 1 */
        public Map<Integer, Integer> contents = new LinkedHashMap<>();
        /** comment given when the task was closed */
        public String comment;
    }

    public static class TaskMessage {
        public int fromId;
        public int toId;
        public String text;
    }

    /** userId viewed manual familyId at viewedAt (RFC 3339, UTC) */
    public static class ManualView {
        public int userId;
        public int familyId;
        public String viewedAt = "";
    }

    // ---- seed ----

    private static class Seed {
        List<Group> groups = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Folder> folders = new ArrayList<>();
        UpdateNotification updateNotification;
        List<Activity> activities = new ArrayList<>();
        List<Bookmark> bookmarks = new ArrayList<>();
        List<Manual> manuals = new ArrayList<>();
        List<ManualView> manualViews = new ArrayList<>();
        List<Course> courses = new ArrayList<>();
        List<Course.Assignment> assignments = new ArrayList<>();
        List<Task> tasks = new ArrayList<>();
    }

    static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    public static State fromSeed(Reader json) {
        Seed seed = SEED_GSON.fromJson(json, Seed.class);
        State s = new State();
        for (Group g : seed.groups) s.groups.put(g.id, g);
        for (User u : seed.users) s.users.put(u.id, u);
        for (Folder f : seed.folders) s.folders.put(f.id, f);
        s.updateNotification = seed.updateNotification;
        if (seed.activities != null) for (Activity a : seed.activities) s.activities.put(a.id, a);
        if (seed.bookmarks != null) for (Bookmark b : seed.bookmarks) s.bookmarks.put(b.id, b);
        if (seed.manuals != null) for (Manual m : seed.manuals) s.manuals.put(m.familyId, m);
        if (seed.manualViews != null) s.manualViews.addAll(seed.manualViews);
        if (seed.courses != null) for (Course c : seed.courses) s.courses.put(c.id, c);
        if (seed.assignments != null) for (Course.Assignment a : seed.assignments) s.assignments.put(a.id, a);
        if (seed.tasks != null) for (Task t : seed.tasks) s.tasks.put(t.id, t);
        return s;
    }

    /**
     * The seed file: system property {@code stubs.server.seed}, else stubs/server/seed.json under the
     * working directory or a parent of the class files, else seed.json on the class path.
     */
    public static State fromDefaultSeed() {
        try {
            String prop = System.getProperty("stubs.server.seed");
            List<File> candidates = new ArrayList<>();
            if (prop != null) candidates.add(new File(prop));
            candidates.add(new File("stubs/server/seed.json"));
            try {
                File dir = new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                for (; dir != null; dir = dir.getParentFile()) candidates.add(new File(dir, "stubs/server/seed.json"));
            } catch (Exception ignored) {
                // no code source: class path only
            }
            for (File f : candidates) {
                if (f.isFile()) {
                    try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                        return fromSeed(r);
                    }
                }
            }
            for (String res : new String[] {"/seed.json", "/stubs/server/seed.json"}) {
                InputStream in = State.class.getResourceAsStream(res);
                if (in != null) {
                    try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        return fromSeed(r);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the server seed", e);
        }
        throw new IllegalStateException("seed.json not found (set -Dstubs.server.seed=<file>)");
    }

    // ---- look-ups ----

    /** a group that exists (not deleted), by its group ID name, case-insensitive */
    public Group groupByName(String name) {
        if (name == null) return null;
        for (Group g : groups.values()) if (!g.deleted && g.name.equalsIgnoreCase(name.trim())) return g;
        return null;
    }

    public Group group(int id) {
        Group g = groups.get(id);
        return g == null || g.deleted ? null : g;
    }

    /** a user (not deleted) of the group, by login name or mail address */
    public User findUser(Group g, String nameOrAddress) {
        if (g == null || nameOrAddress == null || nameOrAddress.trim().isEmpty()) return null;
        String key = nameOrAddress.trim();
        for (User u : users.values()) {
            if (u.groupId != g.id || u.deleted) continue;
            if (u.name.equals(key) || (u.mailAddress != null && u.mailAddress.equalsIgnoreCase(key))) return u;
        }
        return null;
    }

    public User userByName(String groupName, String userName) {
        return findUser(groupByName(groupName), userName);
    }

    public List<User> usersOf(Group g) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) if (u.groupId == g.id && !u.deleted) list.add(u);
        return list;
    }

    public int countUsers(Group g, boolean guests) {
        int n = 0;
        for (User u : usersOf(g)) if (u.isGuest() == guests) n++;
        return n;
    }

    /** the group's first owner, or null */
    public User ownerOf(Group g) {
        for (User u : usersOf(g)) if ("owner".equals(u.authority)) return u;
        return null;
    }

    public List<Folder> roomsOfGroup(Group g) {
        List<Folder> list = new ArrayList<>();
        for (Folder f : folders.values()) if (f.groupId == g.id && !f.isLibrary()) list.add(f);
        return list;
    }

    /** folders (library == false) or library clones (library == true) the user belongs to */
    public List<Folder> foldersOf(User u, boolean library) {
        List<Folder> list = new ArrayList<>();
        for (Folder f : folders.values()) {
            if (f.groupId == u.groupId && f.isLibrary() == library && f.members.containsKey(u.id)) list.add(f);
        }
        return list;
    }

    /** live sessions of a user */
    public List<Session> sessionsOf(int userId) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions.values()) if (s.userId == userId) list.add(s);
        return list;
    }

    /** now as the API writes times: yyyy-MM-dd'T'HH:mm:ss'Z' (UTC) */
    public static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    // ---- changes ----

    public Session openSession(User u, String method, String deviceUuid, String deviceToken) {
        Session s = new Session();
        s.id = UUID.randomUUID().toString().replace("-", "");
        s.userId = u.id;
        s.groupId = u.groupId;
        s.authenticityToken = UUID.randomUUID().toString();
        s.method = method;
        s.deviceUuid = deviceUuid == null ? "" : deviceUuid;
        s.deviceToken = deviceToken == null ? "" : deviceToken;
        sessions.put(s.id, s);
        if (!s.deviceUuid.isEmpty()) devices.put(s.deviceUuid, u.id);
        return s;
    }

    /** what the identity provider stand-in hands out after a good sign-in; also usable by tests */
    public String issueSamlResponse(int userId) {
        String token = UUID.randomUUID().toString();
        samlResponses.put(token, userId);
        return token;
    }

    /** maintenance from an hour ago to two hours ahead */
    public Maintenance startMaintenance() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        maintenance = new Maintenance();
        maintenance.startTime = f.format(new Date(now - 3600_000L));
        maintenance.endTime = f.format(new Date(now + 7200_000L));
        return maintenance;
    }

    public void endMaintenance() {
        maintenance = null;
    }
}
