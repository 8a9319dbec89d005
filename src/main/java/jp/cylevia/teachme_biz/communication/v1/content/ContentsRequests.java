/*
 * Fetches one manual from the server and turns its JSON into a list: the TeachmeContents cover
 * first, then its ContentsStep children in order. The arguments choose the request: a content key,
 * then a positive course id, then the content id with an optional search id. When alert is true,
 * handled error statuses post a closing alert to the UI thread. The return value tells the caller
 * what happened. It is null for an unexpected status. It is empty for a handled error, a missing
 * response, a null body or an unpublished manual.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentsRequests {
    /**
     * Alerting form: handled errors are shown to the user.
     */
    public static List<ContentsElement> getContents(int contentId, String contentKey, int courseId,String searchId, Activity activity) throws IOException, JSONException {
        return getContents(contentId, contentKey, courseId, searchId, activity, true);
    }

    /**
     * Shows the folder IP restriction message through alertFinish. It is only called from a
     * runOnUiThread post.
     */
    private static void alertFolderIpRestriction(Activity activity) {
		String message = activity.getResources().getString(R.string.error_folder_ip_address_restriction);
		MessageUtil.getInstance().alertFinish(activity, message);
	}

    public static List<ContentsElement> getContents(int contentId, String contentKey, int courseId, String searchId, Activity activity, boolean alert) throws IOException, JSONException {

        TMResponse response;
        JSONObject rootJson = null;
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // A content key takes precedence over courseId and contentId, and it is put into the path
        // as given.
        if(contentKey != null) {
            builder.path(String.format("api/v1/contents/%s.json", contentKey));
            builder.appendQueryParameter("publish_type","published");

            response = TMHttpUtil.getTMResponse(builder.toString(), 0, null,activity);
			// A null response gives an empty list with no alert, in each of the three branches.
			if(null == response){
				return new ArrayList<>();
			}
            rootJson = response.getJsonObject();
        }else if(courseId > 0){
            builder.path(String.format("/api/v1/tasks/%d/tasked_contents/%d.json",courseId,contentId));
            response = TMHttpUtil.getTMResponse(builder.toString(), 0, null,activity);
			if(null == response){
				return new ArrayList<>();
			}
            // The task endpoint may wrap the manual in tasked_content. The inner object is used
            // when present; otherwise the whole body is used.
            if(response.getJsonObject() != null && response.getJsonObject().has("tasked_content")){
                rootJson = response.getJsonObject().getJSONObject("tasked_content");
            }else{
                rootJson = response.getJsonObject();
            }
        }else {
            builder.path(String.format("api/v1/contents/%d.json", contentId));
            builder.appendQueryParameter("publish_type","published");
            if (searchId != null) {
                builder.appendQueryParameter("search_id", searchId);

            }
            // Only this branch uses checkSessionAndGetTMResponse; the other two call getTMResponse
            // directly.
            response = TMHttpUtil.checkSessionAndGetTMResponse(builder.toString(), activity);
			if(null == response){
				return new ArrayList<>();
			}
            rootJson = response.getJsonObject();
        }

        List<ContentsElement> contentsList = new ArrayList<>();

        // A 403 is handled only when its message is content_view_count_over or
        // ip_address_forbidden. Any other 403 falls through to the checks below. A 403 body
        // without a message throws JSONException to the caller.
        if (response.getStatusCode() == HttpStatus.SC_FORBIDDEN){
            if (rootJson != null && rootJson.getString("message").equals("content_view_count_over")){
                if (alert) {
                    // The alert is posted to the UI thread and the empty list is returned at once,
                    // without waiting for the dialog.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageUtil.getInstance().alertFinish(activity, activity.getResources().getString(R.string.guest_content_view_count_over));
                        }
                    });
                }
                return contentsList;
            }else if (rootJson != null && rootJson.getString("message").equals("ip_address_forbidden")){
                if (alert) {
                    activity.runOnUiThread(() -> alertFolderIpRestriction(activity));
                }
                return contentsList;
            }
        }else if(response.getStatusCode() == HttpStatus.SC_NOT_FOUND){
            if(alert){
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageUtil.getInstance().alertFinish(activity, activity.getResources().getString(R.string.content_was_lost_message));
                    }
                });
            }
            return contentsList;
        }else if(response.getStatusCode() != HttpStatus.SC_OK){
            return null;
        }

        // A 200 with a body that is not a JSON object ends here.
        if(rootJson == null){
            if(alert){
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageUtil.getInstance().alertFinish(activity, activity.getResources().getString(R.string.data_load_error_messaga));
                    }
                });
            }
            return contentsList;
        }

        try {
            // One Gson, with this date pattern, parses both the cover and the steps.
            Gson gson2 = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
            TeachmeContents content = gson2.fromJson(rootJson.toString(), TeachmeContents.class);
            // An unpublished manual gives an empty list with no alert.
            if(!content.getPublishStatus().isPublished()){
                return contentsList;
            }
            contentsList.add(content);

            // A missing children array throws JSONException, which is caught below and leaves only
            // the cover in the list.
            JSONArray contentsArray = rootJson.getJSONArray("children");

            Type listTypeSteps = new TypeToken<ArrayList<ContentsStep>>(){}.getType();
            // Steps are numbered from 0 in array order, so the third child gets index 2. Each step
            // also copies the cover's id and owner fields.
            int stepIndex = 0;
            for (ContentsStep contentStep : gson2.<ArrayList<ContentsStep>>fromJson(contentsArray.toString(), listTypeSteps)) {
                contentStep.setStepIndex(stepIndex);
                contentStep.setContentId(content.getId());
                contentStep.setOwnerId(content.getOwnerId());
                contentStep.setOwnerName(content.getOwnerName());
                contentStep.setOwnerText(content.getOwnerText());
                contentStep.setOwnerImageThumbnailUrl(content.getOwnerImageThumbnailUrl());

                contentsList.add(contentStep);
                stepIndex++;

            }
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
        }

        return contentsList;
    }
}
