/*
 * Fetches one user set by id from the v1 user_sets endpoint and maps its "user_set" object to a
 * UserSetDetail with Gson. The call blocks on the network. IOException and JSONException pass to
 * the caller, so a missing "user_set" key fails loudly instead of returning null.
 */
package jp.cylevia.teachme_biz.communication.v1.group;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.UserSetDetail;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class UserSetRequests {
    public static UserSetDetail getUserSet(Activity activity, int userSetId)
            throws IOException, JSONException {

        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity
                .getApplicationContext());
        // Example: id 7 gives the path api/v1/user_sets/7, with the session token added as a query
        // parameter.
        uriBuilder.path(String.format(
                "api/v1/user_sets/%d", userSetId));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity)
                .getToken());
        Uri uri = uriBuilder.build();

        JSONObject json = TMHttpUtil.getJsonObject(uri.toString(), 0, null, activity);
        // Dates use the zone-less pattern, like the group payload in GroupRequestUtil.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();

        // Only the inner "user_set" object is mapped; the outer wrapper is dropped.
        final String jarrayStr = JSONObjectInstrumentation.toString(json.getJSONObject("user_set"));
        return GsonInstrumentation.fromJson(gson, jarrayStr, UserSetDetail.class);
    }
}
