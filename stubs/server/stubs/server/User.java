/*
 * Stand-in for the app's API server: a user (member or guest of one group), as kept in memory.
 * Fields are read from seed.json (snake_case keys); tests may change them at any time.
 */
package stubs.server;

import java.util.Map;

public class User {
    public int id;
    public int groupId;
    /** login name, unique in its group */
    public String name = "";
    public String displayName = "";
    public String text = "";
    /** may be null: password resets then go to the group owner */
    public String mailAddress;
    public String displayMailAddress;
    public String password = "";
    /** last temporary password issued by api/v2/temporary_passwords (accepted besides the password) */
    public String temporaryPassword;
    /** owner, sub_owner, member or guest */
    public String authority = "member";
    public String language = "en";
    /** absolute or server-relative URL of the user's thumbnail, null for none */
    public String thumbnailUrl;
    /** account stopped, this user's devices stopped, account deleted */
    /** mail notifications turned on (api/v1/notification_settings param names) */
    public java.util.Set<String> mailNotifications = new java.util.HashSet<>(java.util.List.of("send_mail_task", "send_mail_comment"));

    public boolean stopped;
    public boolean deviceStopped;
    public boolean deleted;

    public boolean acceptsPassword(String p) {
        return p != null && !p.isEmpty() && (p.equals(password) || p.equals(temporaryPassword));
    }

    public boolean isGuest() {
        return "guest".equals(authority);
    }

    public Object imageJson() {
        return thumbnailUrl == null ? null : ApiServer.obj("id", id, "url_thumbnail", thumbnailUrl, "url", thumbnailUrl);
    }

    /** "owner.user" of the login answer */
    public Map<String, Object> loginJson() {
        return ApiServer.obj("id", id, "name", name, "display_name", displayName, "text", text,
                "group_id", groupId, "mail_address", mailAddress,
                "display_mail_address", displayMailAddress != null ? displayMailAddress : mailAddress,
                "language", language, "image_id", thumbnailUrl == null ? null : id, "image", imageJson());
    }

    /** answer of GET api/v2/users/{id} */
    public Map<String, Object> json() {
        return ApiServer.obj("id", id, "name", name, "display_name", displayName, "text", text,
                "mail_address", mailAddress, "authority_to_group", authority, "status", stopped ? 9 : 0,
                "image_id", thumbnailUrl == null ? null : id, "image", imageJson());
    }
}
