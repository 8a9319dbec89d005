/*
 * Stand-in for the app's API server: it also plays the single-sign-on identity provider that the
 * app's SSO screen shows:
 *   GET  sso/login?group=<group ID>  sign-in form (user name or mail address + password)
 *   POST sso/authenticate            checks the credentials; on success a page whose form holds a
 *                                    hidden SAMLResponse (an opaque one-time token mapped to the user
 *                                    in State.samlResponses) and posts itself to saml/consume
 *   POST saml/consume                the end page; it holds the same hidden SAMLResponse, which the
 *                                    app reads and sends to api/v1/saml
 */
package stubs.server;

import stubs.server.ApiServer.Reply;
import stubs.server.ApiServer.Request;

import static stubs.server.ApiServer.esc;

final class SsoPages {
    private SsoPages() {
    }

    static void register(ApiServer s) {
        s.route("GET", "sso/login", SsoPages::loginPage);
        s.route("POST", "sso/authenticate", SsoPages::authenticate);
        s.route("POST", "saml/consume", SsoPages::consume);
    }

    private static Reply loginPage(Request r) {
        Group g = r.state().groupByName(r.q("group"));
        if (g == null || !g.saml) return page(404, "Single sign-on", "<p>Single sign-on is not set up for this group.</p>");
        return page(200, "Sign in", form(g, "", ""));
    }

    private static Reply authenticate(Request r) {
        State st = r.state();
        Group g = st.groupByName(r.f("group"));
        if (g == null || !g.saml) return page(404, "Single sign-on", "<p>Single sign-on is not set up for this group.</p>");
        User u = st.findUser(g, r.f("name"));
        if (u == null || !u.acceptsPassword(r.f("password")) || u.stopped) {
            return page(401, "Sign in", form(g, r.f("name"), "The user name or password is not correct."));
        }
        String token = st.issueSamlResponse(u.id);
        return new Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>Signing in</title></head>"
                + "<body onload=\"document.forms[0].submit()\">"
                + "<form method=\"post\" action=\"/saml/consume\">"
                + "<input type=\"hidden\" name=\"SAMLResponse\" value=\"" + esc(token) + "\">"
                + "<noscript><button type=\"submit\">Continue</button></noscript>"
                + "</form></body></html>");
    }

    private static Reply consume(Request r) {
        return page(200, "Signed in", "<p>Signing in to the app...</p>"
                + "<input type=\"hidden\" name=\"SAMLResponse\" value=\"" + esc(r.f("SAMLResponse")) + "\">");
    }

    private static String form(Group g, String name, String error) {
        return "<h1>" + esc(g.displayName) + "</h1>"
                + (error.isEmpty() ? "" : "<p id=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/sso/authenticate\">"
                + "<input type=\"hidden\" name=\"group\" value=\"" + esc(g.name) + "\">"
                + "<label>User name <input type=\"text\" name=\"name\" value=\"" + esc(name) + "\"></label>"
                + "<label>Password <input type=\"password\" name=\"password\"></label>"
                + "<button type=\"submit\">Sign in</button></form>";
    }

    private static Reply page(int status, String title, String body) {
        return Reply.html(status, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>");
    }
}
