/*
 * Stand-in for the app's API server: the calls of the start/login area (group entry, group-ID
 * inquiry, password and SAML login, session check, rooms, library clones, push token, temporary
 * password, own user, token refresh, logout), answered from State.
 *
 * Error answers follow what the client reads:
 *  - v2 calls: JSON {"error": code, "message": code}; the client matches status + message.
 *  - v1 session errors: plain text bodies compared whole ("authorized false", "your account is abeyance" ...),
 *    sent with a non-2xx status so Retrofit hands them over as the error body.
 *  - maintenance (ApiServer): 503 JSON holding "under_maintenance", start_time, end_time, url.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.obj;

final class LoginApi {
    private LoginApi() {
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] JWT_KEY = new byte[32];

    static {
        RANDOM.nextBytes(JWT_KEY);
    }

    static void register(ApiServer s) {
        s.route("GET", "api/v2/groups/entry", LoginApi::groupEntry);
        s.route("POST", "api/v2/groups/notify_id", LoginApi::notifyId);
        s.route("POST", "api/v1/do_quick_check_in", LoginApi::checkIn);
        s.route("POST", "api/v1/saml", LoginApi::saml);
        s.route("GET", "api/v1/check_session", LoginApi::checkSession);
        s.route("GET", "api/v1/rooms", r -> folders(r, false));
        s.route("GET", "api/v1/library_clones", r -> folders(r, true));
        s.route("PUT", "api/v1/fcm_tokens/set_token", LoginApi::setFcmToken);
        s.route("POST", "api/v2/temporary_passwords", LoginApi::temporaryPassword);
        s.route("GET", "api/v2/users/(\\d+)", LoginApi::user);
        s.route("GET", "api/v2/jwt/refresh", LoginApi::jwtRefresh);
        s.route("POST", "api/v1/do_logout", LoginApi::logout);
        s.route("GET", "api/v1/top/delete_session", LoginApi::deleteSession);
    }

    /** v2 error body: {"error": code, "message": code} */
    static Reply error(int status, String code) {
        return Reply.json(status, obj("error", code, "message", code));
    }

    // ---- session checks shared by the v1 / v2 calls ----

    /**
     * Why the request's session may not be used, as the check_session body; null when it is fine.
     * Also used by later areas' v1 calls.
     */
    static Reply sessionProblem(Request r) {
        State st = r.state();
        Session s = r.session();
        if (s == null) return Reply.text(401, "authorized false");
        Group g = st.groups.get(s.groupId);
        User u = st.users.get(s.userId);
        if (g == null || g.deleted) return Reply.text(403, "group is deleted");
        if (u == null || u.deleted) return Reply.text(403, "user deleted");
        if (u.stopped) return Reply.text(403, "your account is abeyance");
        if (u.deviceStopped) return Reply.text(403, "your device is abeyance");
        if (g.ipRestricted) return Reply.text(403, "denied_by_ip_address_restriction");
        if (g.deviceRestricted) return Reply.text(403, "denied_by_device_restriction");
        String device = r.q("other_device_uuid");
        Integer deviceUser = device.isEmpty() ? null : st.devices.get(device);
        if (deviceUser != null && deviceUser != s.userId) {
            return Reply.text(401, "{\"filter_error\":\"users_device_is_not_found\"}");
        }
        return null;
    }

    /** the v2 form of the same check: 401 authentication_failure */
    static Reply sessionProblemV2(Request r) {
        return sessionProblem(r) == null ? null : error(401, "authentication_failure");
    }

    // ---- group entry and group-ID inquiry ----

    private static Reply groupEntry(Request r) {
        State st = r.state();
        Group g = null;
        if (!r.q("name").isEmpty()) {
            g = st.groupByName(r.q("name"));
        } else if (!r.q("id").isEmpty()) {
            try {
                g = st.group(Integer.parseInt(r.q("id").trim()));
            } catch (NumberFormatException ignored) {
                // not a number: no such group
            }
        }
        if (g == null) return error(404, "entry_group_not_found");
        if (g.stopped) return error(403, "group_is_stopped");
        return Reply.json(200, g.entryJson());
    }

    private static Reply notifyId(Request r) {
        State st = r.state();
        String mail = r.f("mail_address").trim();
        List<String> names = new ArrayList<>();
        for (User u : st.users.values()) {
            Group g = st.group(u.groupId);
            if (!u.deleted && g != null && u.mailAddress != null && !mail.isEmpty()
                    && u.mailAddress.equalsIgnoreCase(mail) && !names.contains(g.name)) {
                names.add(g.name);
            }
        }
        if (names.isEmpty()) return error(404, "mail_user_not_found");
        State.Mail m = new State.Mail();
        m.kind = "group_id_notice";
        m.to = mail;
        m.text = "Your group IDs: " + String.join(", ", names);
        st.mails.add(m);
        return Reply.json(200, obj("message", "sent"));
    }

    // ---- login ----

    private static Reply checkIn(Request r) {
        State st = r.state();
        Group g = st.groupByName(r.f("group_name"));
        if (g == null) return error(404, "group_not_found");
        if (g.stopped) return error(403, "group_is_stopped");
        if (g.forcedSso) return error(403, "sso_required");
        User u = st.findUser(g, r.f("name_or_address"));
        if (u == null) return error(404, "user_not_found");
        if (!u.acceptsPassword(r.f("password"))) return error(401, "authentication_failure");
        if (u.stopped) return Reply.text(403, "your account is abeyance");
        if (u.deviceStopped) return Reply.text(403, "your device is abeyance");
        if (g.ipRestricted) return Reply.text(403, "denied_by_ip_address_restriction");
        if (g.deviceRestricted) return Reply.text(403, "denied_by_device_restriction");
        return loggedIn(r, u, "password");
    }

    private static Reply saml(Request r) {
        State st = r.state();
        Integer userId = st.samlResponses.remove(r.f("SAMLResponse").trim());
        User u = userId == null ? null : st.users.get(userId);
        if (u == null) return error(400, "bad_request");
        Group g = st.group(u.groupId);
        if (g == null || !g.saml) return error(403, "no_saml");
        if (u.deleted || u.stopped || u.deviceStopped || g.stopped) return error(403, "rejected");
        return loggedIn(r, u, "saml");
    }

    /** opens the session, sets its cookie and answers the login JSON */
    private static Reply loggedIn(Request r, User u, String method) {
        State st = r.state();
        Session s = st.openSession(u, method, r.f("other_device_uuid"), r.f("device_token"));
        Map<String, Object> body = obj(
                "owner", obj("authenticity_token", s.authenticityToken, "user", u.loginJson()),
                "group", st.group(u.groupId).loginJson(st, u));
        return Reply.json(200, body)
                .header("Set-Cookie", ApiServer.SESSION_COOKIE + "=" + s.id + "; path=/; HttpOnly");
    }

    // ---- calls made with the session ----

    private static Reply checkSession(Request r) {
        Reply problem = sessionProblem(r);
        return problem != null ? problem : Reply.json(200, true);
    }

    private static Reply folders(Request r, boolean library) {
        Reply problem = sessionProblem(r);
        if (problem != null) return problem;
        State st = r.state();
        Session s = r.session();
        List<Object> list = new ArrayList<>();
        for (Folder f : st.foldersOf(st.users.get(s.userId), library)) list.add(f.json(st, s.userId));
        return Reply.json(200, obj(library ? "library_clones" : "rooms", list));
    }

    private static Reply setFcmToken(Request r) {
        Reply problem = sessionProblem(r);
        if (problem != null) return problem;
        Session s = r.session();
        State.FcmToken t = new State.FcmToken();
        t.userId = s.userId;
        t.token = r.f("token");
        t.locale = r.f("locale");
        t.deviceUuid = s.deviceUuid;
        if (t.token.isEmpty()) return error(422, "token_blank");
        r.state().fcmTokens.put(s.userId, t);
        return Reply.json(200, obj("token", t.token, "locale", t.locale));
    }

    private static Reply temporaryPassword(Request r) {
        State st = r.state();
        Group g = st.groupByName(r.f("group_name"));
        User u = st.findUser(g, r.f("name_or_address"));
        if (u == null) return error(404, "user_not_found");
        if (g.forcedSso) return error(403, "sso_required");
        if (u.stopped) return error(403, "user_is_stopped");
        State.TemporaryPassword t = new State.TemporaryPassword();
        t.userId = u.id;
        t.password = newPassword();
        t.deviceUuid = r.f("device_uuid");
        boolean myself = u.mailAddress != null && !u.mailAddress.isEmpty();
        User owner = st.ownerOf(g);
        t.recipient = myself ? "MYSELF" : "GROUP_OWNER";
        t.sentTo = myself ? u.mailAddress : owner != null ? owner.mailAddress : null;
        u.temporaryPassword = t.password;
        st.temporaryPasswords.add(t);
        if (t.sentTo != null) {
            State.Mail m = new State.Mail();
            m.kind = "temporary_password";
            m.to = t.sentTo;
            m.text = "Temporary password for " + u.name + " in " + g.name + ": " + t.password;
            st.mails.add(m);
        }
        // the client reads a JSON primitive as "sent to the user", anything else as "sent to the owner"
        return myself ? Reply.json(200, true)
                : Reply.json(200, obj("recipient", "group_owner", "group_owner",
                        owner == null ? null : obj("id", owner.id, "display_name", owner.displayName)));
    }

    private static Reply user(Request r) {
        Reply problem = sessionProblemV2(r);
        if (problem != null) return problem;
        State st = r.state();
        User u = st.users.get(Integer.parseInt(r.group(1)));
        if (u == null || u.deleted || u.groupId != r.session().groupId) return error(404, "user_not_found");
        return Reply.json(200, u.json());
    }

    private static Reply jwtRefresh(Request r) throws Exception {
        Reply problem = sessionProblemV2(r);
        if (problem != null) return problem;
        Session s = r.session();
        long exp = System.currentTimeMillis() / 1000 + 3600;
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(("{\"sub\":" + s.userId + ",\"group_id\":" + s.groupId + ",\"exp\":" + exp
                + ",\"jti\":\"" + newPassword() + "\"}").getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(JWT_KEY, "HmacSHA256"));
        String sig = b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        String token = head + "." + body + "." + sig;
        r.state().jwts.put(token, s.userId);
        return Reply.json(200, obj("token", token));
    }

    private static Reply logout(Request r) {
        Session s = r.session();
        if (s != null) r.state().sessions.remove(s.id);
        return Reply.json(200, "ok");
    }

    private static Reply deleteSession(Request r) {
        Session s = r.session();
        if (s == null) return Reply.text(401, "authorized false");
        r.state().sessions.remove(s.id);
        return Reply.text(200, "ok");
    }

    private static String newPassword() {
        String chars = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 12; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }
}
