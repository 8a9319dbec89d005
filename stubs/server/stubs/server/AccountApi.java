/*
 * Stand-in for the app's API server: group information (api/v1/groups/{id}, read by
 * GroupRequestUtil.getGroupInfo / storeGroupInfo / loadGroupData), the account update that changes
 * the password (TeachmeBizClient.changeUserPassword) and the app-update notice
 * (notification/update/IUpdateNotificationClient), answered from State. Also the request-field
 * helper shared by the v1 calls that send multipart bodies.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class AccountApi {
    private AccountApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "api/v1/groups/(\\d+)(?:\\.json)?", AccountApi::group);
        s.route("PUT", "api/v1/users/(\\d+)/account_update(?:\\.json)?", AccountApi::accountUpdate);
        s.route("GET", "api/v1/update_notification/android", AccountApi::updateNotification);
    }

    // ---- request fields ----

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /**
     * Every field the request carries: query parameters, then url-encoded or multipart/form-data
     * body fields (the Apache MultipartEntity bodies of the v1 calls); body fields win.
     */
    static Map<String, String> fields(Request r) {
        Map<String, String> m = new LinkedHashMap<>(r.query);
        m.putAll(r.form);
        String type = r.headers.getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher b = BOUNDARY.matcher(type);
            if (b.find()) {
                String delim = "--" + b.group(1);
                for (String part : r.body.split(Pattern.quote(delim))) {
                    int split = part.indexOf("\r\n\r\n");
                    if (split < 0) continue;
                    Matcher n = PART_NAME.matcher(part.substring(0, split));
                    if (!n.find()) continue;
                    String value = part.substring(split + 4);
                    if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                    m.put(n.group(1), value);
                }
            }
        }
        return m;
    }

    /**
     * The authenticity token sent (query, body field or X-CSRF-Token) must be the session's when
     * one is sent; null when it is fine.
     */
    static Reply csrfProblem(Request r, Map<String, String> fields) {
        String sent = fields.get("authenticity_token");
        if (sent == null || sent.isEmpty()) sent = r.headers.getFirst("X-CSRF-Token");
        Session s = r.session();
        if (sent != null && !sent.isEmpty() && s != null && !sent.equals(s.authenticityToken)) {
            return Reply.json(422, obj("error", "invalid_authenticity_token", "message", "invalid_authenticity_token"));
        }
        return null;
    }

    // ---- api/v1/groups/{id} ----

    /** {"group": {...}}: the login answer's group plus the flags storeGroupInfo reads and the user's rooms */
    private static Reply group(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        State st = r.state();
        Session s = r.session();
        Group g = st.group(Integer.parseInt(r.group(1)));
        if (g == null || g.id != s.groupId) return LoginApi.error(404, "group_not_found");
        User u = st.users.get(s.userId);
        Map<String, Object> json = g.loginJson(st, u);
        Object base = json.get("base_premium_type");
        if (base instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> b = (Map<String, Object>) base;
            b.put("id", g.id);
            b.put("group_type", g.basePremiumType);
            b.put("is_premium_showroom", !"free".equals(g.premiumType));
            b.put("is_guest_plus", g.guestPlus);
        }
        Object plan = json.get("plan_info");
        if (plan instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> p = (Map<String, Object>) plan;
            p.put("is_premium_showroom", !"free".equals(g.premiumType));
        }
        List<Object> rooms = new ArrayList<>();
        for (Folder f : st.foldersOf(u, false)) rooms.add(f.json(st, u.id));
        json.put("rooms", rooms);
        return Reply.json(200, obj("group", json));
    }

    // ---- api/v1/users/{id}/account_update ----

    private static final List<String> COMMON_PASSWORDS = Arrays.asList("password", "password1", "12345678",
            "123456789", "1234567890", "qwertyui", "qwertyuiop", "abcdefgh", "abcd1234", "iloveyou", "11111111",
            "00000000", "passw0rd", "teachme", "teachmebiz");

    /** weak: under 8 or over 64 characters, one of , " ', a common password, the login name, or under 5 distinct characters */
    static boolean weakPassword(String p, User u) {
        if (p.length() < 8 || p.length() > 64) return true;
        if (p.contains(",") || p.contains("\"") || p.contains("'")) return true;
        String lower = p.toLowerCase();
        if (COMMON_PASSWORDS.contains(lower)) return true;
        if (lower.equals(u.name.toLowerCase()) || (u.mailAddress != null && lower.equals(u.mailAddress.toLowerCase()))) {
            return true;
        }
        return p.chars().distinct().count() < 5;
    }

    /**
     * Changes the password (and name / mail address when sent). 200 {name, mail_address};
     * 408 with "password" in the body for a weak new password (the client's WeakPasswordException);
     * 401 wrong current password; 422 confirmation differs.
     */
    private static Reply accountUpdate(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> f = fields(r);
        Reply csrf = csrfProblem(r, f);
        if (csrf != null) return csrf;
        State st = r.state();
        Session s = r.session();
        int id = Integer.parseInt(r.group(1));
        if (id != s.userId) return LoginApi.error(403, "forbidden");
        User u = st.users.get(id);
        if (!u.acceptsPassword(f.getOrDefault("current_password", ""))) {
            return LoginApi.error(401, "current_password_is_invalid");
        }
        String name = f.getOrDefault("user[name]", "").trim();
        String mail = f.getOrDefault("user[mail_address]", "").trim();
        if (!name.isEmpty() && !name.equals(u.name)) {
            for (User o : st.usersOf(st.group(u.groupId))) {
                if (o.id != u.id && o.name.equals(name)) return LoginApi.error(422, "name_taken");
            }
        }
        String pw = f.get("user[password]");
        if (pw != null && !pw.isEmpty()) {
            if (!pw.equals(f.getOrDefault("user[password_confirmation]", ""))) {
                return LoginApi.error(422, "password_confirmation_mismatch");
            }
            User probe = new User();
            probe.name = name.isEmpty() ? u.name : name;
            probe.mailAddress = mail.isEmpty() ? u.mailAddress : mail;
            if (weakPassword(pw, probe)) {
                return Reply.json(408, obj("error", "password", "message", "password is too weak"));
            }
            u.password = pw;
            u.temporaryPassword = null;
        }
        if (!name.isEmpty()) u.name = name;
        if (!mail.isEmpty()) u.mailAddress = mail;
        return Reply.json(200, obj("id", u.id, "name", u.name, "mail_address", u.mailAddress == null ? "" : u.mailAddress));
    }

    // ---- api/v1/update_notification/android ----

    /** no session needed; 404 when no notice is set */
    private static Reply updateNotification(Request r) {
        State.UpdateNotification n = r.state().updateNotification;
        if (n == null) return LoginApi.error(404, "not_found");
        return Reply.json(200, obj("version", n.version == null ? "0" : n.version, "message", n.message == null ? "" : n.message,
                "destination_url", n.destinationUrl == null ? "" : n.destinationUrl));
    }
}
