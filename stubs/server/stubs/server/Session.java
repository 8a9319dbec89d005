/*
 * Stand-in for the app's API server: one login session, found by the session cookie.
 */
package stubs.server;

public class Session {
    /** value of the session cookie */
    public String id;
    public int userId;
    public int groupId;
    /** answered as owner.authenticity_token; the client sends it back as X-CSRF-Token / authenticity_token */
    public String authenticityToken;
    /** other_device_uuid and device_token sent with the login */
    public String deviceUuid;
    public String deviceToken;
    /** "password" or "saml" */
    public String method;
    public long createdAt = System.currentTimeMillis();
}
