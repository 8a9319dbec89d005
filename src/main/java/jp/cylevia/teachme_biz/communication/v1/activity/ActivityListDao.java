/*
 * Talks to the server's activities API: it fetches one page of activities as JSON and turns them
 * into ActivitiesElement objects, and it marks activities as read by posting their ids. The page
 * number comes from an item position and a page size, and the base URL comes from ServerUrlGetter.
 * Every request carries the account token as the authenticity_token query parameter. getItems
 * hands each array entry to parseActivity, which recurses into nested child activities. Network
 * and JSON errors are logged and swallowed, so callers get an empty or shorter list, or no result
 * at all for read updates, instead of an exception.
 */
package jp.cylevia.teachme_biz.communication.v1.activity;

import android.app.Activity;
import android.net.Uri;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.activity.ActivityListAdapter;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.ActivitiesElement;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ActivityListDao  {
    /**
     * Initial value of sPagingSize, and so the page size the two-argument getItems uses.
     */
    private static final int DEFAULT_PAGING_SIZE = 20;
    /**
     * アクティビティ記録の処理に使うURLパスの定数
     */
    public static final String URL_PATH_ACTIVITY_INDEX = "api/v1/activities";
    public static final String URL_PATH_ACTIVITY_UPDATE = "api/v1/activities/status_update";

    private static final String PARAMETER_ID = "id";
    private static final String PARAMETER_CONTENT_FAMILY_ID = "content_family_id";
    private static final String PARAMETER_STEP_FAMILY_ID = "step_family_id";
    private static final String PARAMETER_CONTENT_TITLE = "content_title";
    private static final String PARAMETER_LIMITED_TOKEN = "limited_token";
    private static final String PARAMETER_CONTENT_IMAGE_URL = "content_image";
    private static final String PARAMETER_ACTIVE_ID = "active_id";
    private static final String PARAMETER_ACTIVE_NAME = "active_name";
    public static final String POST_ENTITIY_ACTIVITY_ID = "ids";
    
    private static final String PARAMETER_ACTIVE_IMAGE_URL = "active_image";
    private static final String PARAMETER_ACTIVE_OWNER_ID = "active_owner_id";
    private static final String PARAMETER_ACTIVE_OWNER_NAME = "active_owner_name";
    private static final String PARAMETER_ACTIVE_OWNER_IMAEG_URL = "active_owner_image";
    private static final String PARAMETER_ACTIVITY_GROUP = "group";
    private static final String PARAMETER_ACTIVITY_TEXT = "text";
    private static final String PARAMETER_SYNC_STATUS = "status";
    private static final String PARAMETER_ACTIVITY_USER_ID = "user_id";
    private static final String PARAMETER_TIMESTAMP = "timestamp_for_order";
    private static final String PARAMETER_CHILD_COUNT = "count";
    private static final String PARAMETER_CHILDREN_ACTIVITY = "children_activities";

    private static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    /**
     * Static, so one value is shared by every caller; getPagingSize reads it.
     */
    private static int sPagingSize = DEFAULT_PAGING_SIZE;

    /**
     * Created when the class loads; getInstance returns this object, while setRead and setReadAll
     * are static and need no instance.
     */
    private static ActivityListDao sInstance = new ActivityListDao();

    public static ActivityListDao getInstance() {
        return sInstance;
    }

    /**
     * Same position-to-page rule as the contents DAOs: positions 0 to 19 with size 20 give "1",
     * and 20 gives "2". A pagingSize of 0 makes the division throw ArithmeticException.
     */
    public String getPageValue(int getItemPosition, int pagingSize) {
        return Integer.toString((getItemPosition / pagingSize) + 1);
    }



    /**
     * Posts the comma-separated ids as a multipart part named "ids" to the status update endpoint.
     * The request's result is not read and failures are only logged, so the caller cannot tell
     * whether the server accepted the update.
     */
    public static void setRead(Activity activity, String ids) {
        
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(URL_PATH_ACTIVITY_UPDATE);

        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        // If the body part cannot be built, the method returns before any request is sent.
        try {
            entity.addPart(POST_ENTITIY_ACTIVITY_ID, new StringBody(ids, DEFAULT_CHARSET));
        } catch (UnsupportedEncodingException e) {
            LogUtil.stackTrace(e);
            return;
        }
        // Protocol and I/O errors are logged and dropped here rather than passed to the caller.
        try {
            TMHttpUtil.execRequest(uriBuilder.toString(), 3, entity, activity);
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
        } catch (IOException e) {
            LogUtil.stackTrace(e);
        }
        
    }
    
    /**
     * Collects the ids of adapter items whose sync status is 0 into one comma-joined string and
     * sends them in a single setRead call; for example, items with ids 5 and 7 at status 0 give
     * "5,7".
     */
    public static void setReadAll(ActivityListAdapter aAdapter, Activity activity) {
        // Null rather than empty means no item has matched yet, so the first id gets no leading
        // comma and no request is made when nothing matches.
        String ids = null;
        for (int i = 0; i < aAdapter.getCount(); i ++) {
            ActivitiesElement element = aAdapter.getItem(i);
            if (element.getSyncStatus() == 0) {
                ids = (ids == null ? "" : ids + ",") + element.getId();
            }
        }
        if (ids != null) {
            setRead(activity, ids);
        }
    
        
    }

    /**
     * Fetches the page that contains getItemPosition and returns its parsed activities. The list
     * is empty when the response is null, the status is not 200, the request or the JSON parse
     * throws, or the body has no activities array.
     */
    public List<ActivitiesElement> getItems(int getItemPosition,int pagingSize, Activity activity) {
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(URL_PATH_ACTIVITY_INDEX);


        String pageString = getPageValue(getItemPosition, pagingSize);
        uriBuilder.appendQueryParameter("page", pageString);
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        List<ActivitiesElement> itemList = new ArrayList<ActivitiesElement>();

        JSONObject rootJson = null;
        try {
            TMResponse response = TMHttpUtil.getTMResponse(uriBuilder.toString(), 0,
                    null, activity);
            // Any other status leaves rootJson null, which leads to the early empty return below.
            if (response != null && response.getStatusCode() == 200) {
                String jsonString = response.getJson();
                rootJson = new JSONObject(jsonString);
            }
        } catch (Exception e) {
            LogUtil.d();
            LogUtil.stackTrace(e);
        }

        if (rootJson == null) {
            return itemList;
        }

        try {
            JSONArray itemJsonArray = rootJson.getJSONArray("activities");
            for (int i = 0; i < itemJsonArray.length(); i++) {
                // Caught for each entry, so one bad entry is skipped and the rest are still added;
                // parseActivity handles its own field errors, so this mainly catches entries that
                // are not objects.
                try {
                    ActivitiesElement item = parseActivity(itemJsonArray.getJSONObject(i));
                    itemList.add(item);
                } catch (JSONException e) {
                    LogUtil.stackTrace(e);
                }
            }
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
        }
        return itemList;
    }

    public int getPagingSize() {
        return sPagingSize;
    }
    
    
    /**
     * Builds an ActivitiesElement from one activity object, setting each field only when its key
     * is present and not JSON null (isNull is also true for a missing key), so absent fields keep
     * the element's defaults. A null argument yields an empty element. On a JSONException, such as
     * a wrong value type, the error is logged and the partly filled element is still returned,
     * holding every field set before the failure.
     */
    public final ActivitiesElement parseActivity(JSONObject knowJson) {
        ActivitiesElement data = new ActivitiesElement();
        if (knowJson != null) {
            try {
            
                if (!knowJson.isNull(PARAMETER_ID)) {
                    data.setId(knowJson.getInt(PARAMETER_ID));
                }
                if (!knowJson.isNull(PARAMETER_CONTENT_FAMILY_ID)) {
                    data.setContentFamilyId(knowJson.getInt(PARAMETER_CONTENT_FAMILY_ID));
                }
                if (!knowJson.isNull(PARAMETER_STEP_FAMILY_ID)) {
                    data.setStepFamilyId(knowJson.getInt(PARAMETER_STEP_FAMILY_ID));
                }
                if (!knowJson.isNull(PARAMETER_CONTENT_TITLE)) {
                    data.setContentTitle(knowJson.getString(PARAMETER_CONTENT_TITLE));
                }
                if (!knowJson.isNull(PARAMETER_LIMITED_TOKEN)) {
                    data.setLimitedToken(knowJson.getString(PARAMETER_LIMITED_TOKEN));
                }
                if (!knowJson.isNull(PARAMETER_CONTENT_IMAGE_URL)) {
                    data.setContentImageUrl(knowJson.getString(PARAMETER_CONTENT_IMAGE_URL));
                }
                
                
                if (!knowJson.isNull(PARAMETER_ACTIVE_ID)) {
                    data.setActiveId(knowJson.getInt(PARAMETER_ACTIVE_ID));
                }
                if (!knowJson.isNull(PARAMETER_ACTIVE_NAME)) {
                    data.setActiveName(knowJson.getString(PARAMETER_ACTIVE_NAME));
                }
                if (!knowJson.isNull(PARAMETER_ACTIVE_IMAGE_URL)) {
                    data.setActiveImageUrl(knowJson.getString(PARAMETER_ACTIVE_IMAGE_URL));
                }
                if (!knowJson.isNull(PARAMETER_ACTIVE_OWNER_ID)) {
                    data.setActiveOwnerId(knowJson.getInt(PARAMETER_ACTIVE_OWNER_ID));
                }
                if (!knowJson.isNull(PARAMETER_ACTIVE_OWNER_NAME)) {
                    data.setActiveOwnerName(knowJson.getString(PARAMETER_ACTIVE_OWNER_NAME));
                }
                if (!knowJson.isNull(PARAMETER_ACTIVE_OWNER_IMAEG_URL)) {
                    data.setActiveOwnerImageUrl(knowJson.getString(PARAMETER_ACTIVE_OWNER_IMAEG_URL));
                }
                
                
                if (!knowJson.isNull(PARAMETER_ACTIVITY_GROUP)) {
                    data.setActivityGroup(knowJson.getString(PARAMETER_ACTIVITY_GROUP));
                }
                if (!knowJson.isNull(PARAMETER_ACTIVITY_TEXT)) {
                    data.setActivityText(knowJson.getString(PARAMETER_ACTIVITY_TEXT));
                }
                if (!knowJson.isNull(PARAMETER_SYNC_STATUS)) {
                    data.setSyncStatus(knowJson.getInt(PARAMETER_SYNC_STATUS));
                }
                if (!knowJson.isNull(PARAMETER_ACTIVITY_USER_ID)) {
                    data.setUserId(knowJson.getInt(PARAMETER_ACTIVITY_USER_ID));
                }
                if (!knowJson.isNull(PARAMETER_TIMESTAMP)) {
                    data.setTimestamp(knowJson.getString(PARAMETER_TIMESTAMP));
                }
                if (!knowJson.isNull(PARAMETER_CHILD_COUNT)) {
                    data.setChildCount(knowJson.getInt(PARAMETER_CHILD_COUNT));
                }
                if (!knowJson.isNull(PARAMETER_CHILDREN_ACTIVITY)) {
                    // The children value is read as a string and parsed again into an array. Each
                    // child goes back through this method, so nesting of any depth is handled. An
                    // empty array leaves the children list unset rather than empty.
                    JSONArray childrenJson = new JSONArray(knowJson.getString(PARAMETER_CHILDREN_ACTIVITY));
                    if (childrenJson.length() > 0) {
                        ArrayList<ActivitiesElement> activitiyList = new ArrayList<ActivitiesElement>();
                        for (int i = 0; i < childrenJson.length(); i ++) {
                            activitiyList.add(parseActivity(childrenJson.getJSONObject(i)));
                        }
                        data.setChildrenActivities(activitiyList);
                    }
                    
                }

            } catch (JSONException e) {
                LogUtil.d(knowJson.toString());
                LogUtil.stackTrace(e);
            }
        }
        return data;
    }

    /**
     * Uses the shared sPagingSize, which starts at 20.
     */
    public List<ActivitiesElement> getItems(int getItemPosition, Activity activity) {
        return getItems(getItemPosition, getPagingSize(), activity);
    }

}
