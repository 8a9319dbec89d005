/*
 * Stand-in for the app's API server: the profile update of the settings screens (TMEditUser:
 * PUT api/v1/users/{id}, multipart user[display_name], user[text], user[image_id] of an image from
 * POST api/v1/images) and the mail-notification settings (NotificationRequestUtil: GET api/v1/notification_settings, saved through the same PUT as user[param]),
 * answered from State.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

final class SettingsApi {
    private SettingsApi() {
    }

    static void register(ApiServer s) {
        s.route("GET", "api/v1/notification_settings(?:\\.json)?", SettingsApi::notificationSettings);
        s.route("PUT", "api/v1/users/(\\d+)(?:\\.json)?", SettingsApi::editUser);
    }

    /** the mail notifications a user can choose: param name, display name, group (not common) */
    private static final String[][] MAILS = {
            {"send_mail_news", "News from the service", "common"},
            {"send_mail_task", "Tasks sent to me", "group"},
            {"send_mail_comment", "Comments on my manuals", "group"},
    };

    /** the signed-in user's settings: {bool_send_mail_for_common: [...], bool_send_mail_for_group: [...]} */
    private static Reply notificationSettings(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        User u = r.state().users.get(r.session().userId);
        List<Object> common = new ArrayList<>();
        List<Object> group = new ArrayList<>();
        for (String[] m : MAILS) {
            ("common".equals(m[2]) ? common : group).add(
                    ApiServer.obj("param_name", m[0], "display_name", m[1], "value", u.mailNotifications.contains(m[0])));
        }
        return Reply.json(200, ApiServer.obj("bool_send_mail_for_common", common, "bool_send_mail_for_group", group));
    }

    /** one's own profile: 200 the user; 422 an empty display name; 403 another user */
    private static Reply editUser(Request r) {
        Reply problem = LoginApi.sessionProblem(r);
        if (problem != null) return problem;
        Map<String, String> f = AccountApi.fields(r);
        Reply csrf = AccountApi.csrfProblem(r, f);
        if (csrf != null) return csrf;
        int id = Integer.parseInt(r.group(1));
        if (id != r.session().userId) return LoginApi.error(403, "forbidden");
        User u = r.state().users.get(id);
        String name = f.get("user[display_name]");
        if (name != null) {
            if (name.trim().isEmpty()) return LoginApi.error(422, "display_name_blank");
            u.displayName = name;
        }
        if (f.containsKey("user[text]")) u.text = f.get("user[text]");
        if (f.containsKey("user[image_id]")) u.thumbnailUrl = r.server.baseUrl() + "/media/upload-" + f.get("user[image_id]") + ".jpg";
        for (String[] m : MAILS) {
            String on = f.get("user[" + m[0] + "]");
            if ("true".equals(on)) u.mailNotifications.add(m[0]);
            if ("false".equals(on)) u.mailNotifications.remove(m[0]);
        }
        return Reply.json(200, u.json());
    }
}
