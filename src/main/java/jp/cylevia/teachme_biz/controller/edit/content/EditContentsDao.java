/*
 * Fetches the editable version of a manual from the server and flattens it into a list: the manual
 * first, then its steps in the order of the JSON "children" array. Every fetched object and its
 * links are marked SYNCED, and each step gets its index, the caller's content id and the current
 * user as owner.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditContentsDao {

    /**
     * Requests api/v1/contents/{familyId}.json with publish_type=edit on the configured server;
     * returns null when the HTTP helper gives no JSON, and IO or JSON errors are thrown to the
     * caller.
     */
    public static List<ContentsElement> getItems(TeachmeContents front, Activity activity)
            throws IOException, JSONException {
        Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        builder.path(String.format("api/v1/contents/%d.json", front.getFamilyId()));
        builder.appendQueryParameter("publish_type", "edit");

        List<ContentsElement> elements = new ArrayList<>();
        JSONObject json = TMHttpUtil.getJsonObject(builder.toString(), 0, null, activity);
        if (json == null) {
            return null;
        }
        // Dates are parsed with a trailing timezone designator (z).
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
        TeachmeContents fetched = gson.fromJson(json.toString(), TeachmeContents.class);
        fetched.setSyncStatus(SyncStatus.SYNCED);
        for (AttachmentElement a : fetched.getLinks()) {
            a.setSyncStatus(SyncStatus.SYNCED);
        }
        elements.add(fetched);
        JSONArray steps = json.getJSONArray("children");
        for (int i = 0; i < steps.length(); i ++) {
            JSONObject step = steps.getJSONObject(i);
            ContentsStep stepObject = gson.fromJson(step.toString(), ContentsStep.class);
            // The step index is the array position, and the content id comes from the front that
            // was passed in, not from the response.
            stepObject.setStepIndex(i);
            stepObject.setContentId(front.getId());
            stepObject.setSyncStatus(SyncStatus.SYNCED);
            for (AttachmentElement a : stepObject.getLinks()) {
                a.setSyncStatus(SyncStatus.SYNCED);
            }
            stepObject.setOwnerId(TMAccountManager.getInstance(activity).getUserId());
            elements.add(stepObject);
        }
        return elements;
    }
}
