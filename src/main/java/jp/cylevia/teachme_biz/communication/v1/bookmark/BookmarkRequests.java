/*
 * Sends a request that adds a bookmark and turns bookmark JSON from the server into
 * BookmarkContents objects. The two static methods share no state and can be called independently.
 */
package jp.cylevia.teachme_biz.communication.v1.bookmark;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class BookmarkRequests {

	/**
	 * Posts the family id, the title and a fixed position of "0" as a UTF-8 form to the bookmarks
	 * endpoint, with the account token in the query. The response is returned unchecked, and
	 * IOExceptions reach the caller.
	 */
	public static TMResponse addBookmark(Activity activity, int familyId, String originTitle)
			throws IOException {
		Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity
				.getApplicationContext());
		uriBuilder.path("api/v1/bookmarks.json");
		uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager
				.getInstance(activity).getToken());
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("bookmark[family_id]", String.valueOf(familyId)));
		params.add(new BasicNameValuePair("bookmark[origin_title]", originTitle));
		params.add(new BasicNameValuePair("bookmark[position]", "0"));
		UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");

		TMResponse response = TMHttpUtil.getTMResponse(uriBuilder.toString(), 1,
				entity, activity);
		return response;
	}
	
	
	/**
	 * Required keys such as id, title, text, position and the three dates throw JSONException when
	 * they are missing. Only the thumbnail URL is optional, falling back to an empty string. The
	 * result is marked SYNCED.
	 */
	public static BookmarkContents parseBookmark(JSONObject json) throws JSONException {
		BookmarkContents data = new BookmarkContents();

		data.setId(json.getInt("id"));
		TMImage image =new TMImage();
		String imageUrl = "";
		if (!json.isNull("image_url_thumbnail")) {
			imageUrl = json.getString("image_url_thumbnail");
		}
		image.setThumbnailUrl(imageUrl);
		data.setImage(image);
		data.setTitle(json.getString("title"));
		data.setText(json.getString("text"));
		data.setPosition(json.getInt("position"));
		data.setCreateDate(TMDateUtil
				.getInstance().parse(json.getString("created_at")));
		data.setUpdateDate(TMDateUtil
				.getInstance().parse(json.getString("updated_at")));
		data.setManualUpdateDatetime(TMDateUtil
				.getInstance().parse(json.getString("family_real_lastpublish")));
		data.setSyncStatus(SyncStatus.SYNCED);
		// ContentBookmark maps to type 0 with its origin title and family id, and UserBookmark
		// maps to type 1 with an optional owner; any other type string leaves the type and these
		// fields unset.
		String type = json.getString("type");
		if ("ContentBookmark".equals(type)) {
			data.setType(0);
			data.setContentTitle(json.getString("origin_title"));
			data.setFamilyId(json.getInt("family_id"));
		} else if ("UserBookmark".equals(type)) {
			data.setType(1);
			if (!json.isNull("owner")) {
				JSONObject owner = json.getJSONObject("owner");
				data.setOwnerId(owner.getInt("id"));
				data.setOwnerName(owner.getString("display_name"));
			}
		}
		return data;
	}
}
