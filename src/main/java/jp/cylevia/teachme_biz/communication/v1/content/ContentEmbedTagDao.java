/*
 * Requests the embed tag for one manual, either the normal tag or the RSS variant, and returns it
 * as a string for display. Every path returns a string: the tag itself, the localized
 * embed-unavailable message, or the literal "Error". Request and JSON failures are logged and
 * turned into the unavailable message rather than thrown.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentEmbedTagDao {
	private static ContentEmbedTagDao instance = new ContentEmbedTagDao();

	public static ContentEmbedTagDao getInstance(){
		return instance;
	}

	/**
	 * Any rssFlag other than "normal" selects the RSS endpoint.
	 */
	public String getItems(int contentId,String rssFlag,Activity activity) {
		String embedTagString = null ;
		TMResponse response;
		JSONObject responseJson = null;
		Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());

		if (rssFlag.equals("normal")) {
			builder.path(String.format("api/v1/contents/%d/get_embed_tag.json/",contentId));
		} else {
			builder.path(String.format("api/v1/contents/%d/get_embed_tag_rss.json/",contentId));
		}
		// The requested width is fixed at 550.
		builder.appendQueryParameter("width", "550");

		try {
			response = TMHttpUtil.getTMResponse(builder.toString(), 0, null,activity);
			// A 403 means embedding is not allowed and gives the unavailable message. Any other
			// status other than 200 returns "Error" before parsing.
			if(response.getStatusCode() == HttpStatus.SC_FORBIDDEN){
				return activity.getResources().getString(R.string.embed_unavailable_message);
			}
			if(response.getStatusCode() != HttpStatus.SC_OK){
				return "Error";
			}

			String json = response.getJson();
			responseJson = new JSONObject(json);
		} catch (ClientProtocolException e) {
			LogUtil.stackTrace(e);
		} catch (IOException e) {
			LogUtil.stackTrace(e);
		} catch (JSONException e) {
			LogUtil.stackTrace(e);
		}
		// responseJson is still null here only when the request or the parse threw. Those
		// failures, like a body without embed_tag, give the unavailable message.
		if (responseJson == null) {
			return activity.getResources().getString(R.string.embed_unavailable_message);
		}
		try {
			embedTagString = responseJson.getString("embed_tag");
		} catch (JSONException e) {
			embedTagString = activity.getResources().getString(R.string.embed_unavailable_message);
		}
		return embedTagString;
	}
}
