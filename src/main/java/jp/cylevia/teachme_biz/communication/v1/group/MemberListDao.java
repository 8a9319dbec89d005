/*
 * Fetches the members of a group as listed for one room and tags each returned UserElement with
 * that room's id. A single shared instance does the work; it holds no state, so calls do not
 * affect one another. Network errors reach the caller as IOException, while a response without a
 * "members" array gives an empty list.
 */
package jp.cylevia.teachme_biz.communication.v1.group;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class MemberListDao {
    /**
     * Created eagerly when the class loads; it has no fields, so sharing it across callers is
     * harmless.
     */
    private static MemberListDao ourInstance = new MemberListDao();

    public static MemberListDao getInstance() {
        return ourInstance;
    }

    /**
     * Blocks on the network, so it must be called off the main thread; IOException from the
     * request is passed on to the caller.
     */
    public List<UserElement> getItemsWithRoom(int group_id, int room_id, Activity activity) throws IOException {
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity
                .getApplicationContext());
        uriBuilder.path(String.format(
                "api/v1/groups/%d/show_members", group_id));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity)
                .getToken());
        // The room_id query parameter limits the listing to one room within the group.
        uriBuilder.appendQueryParameter("room_id", Integer.toString(room_id));

        try {
            JSONObject json = TMHttpUtil.getJsonObject(uriBuilder.toString(), 0, null, activity);
            // The "z" in the pattern expects a zone on member dates.
            Gson gson_user = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
            JSONArray array = json.getJSONArray("members");
            String arrayStr = JSONArrayInstrumentation.toString(array);
            List<UserElement> tempListUser = GsonInstrumentation.fromJson(gson_user, arrayStr, new TypeToken<ArrayList<UserElement>>(){}.getType());
            // add room_id to each members's UserElement
            for (int i = 0; i < tempListUser.size(); i++) {
                UserElement userElement = tempListUser.get(i);
                userElement.setRoomId(room_id);
            }
            return tempListUser;
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
        }

        // Reached only after a JSONException, so parse failures give an empty list instead of
        // null.
        return new ArrayList<UserElement>();
    }
}
