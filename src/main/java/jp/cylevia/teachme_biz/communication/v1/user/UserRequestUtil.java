/*
 * Sends user-account requests to the server and turns the current user's record into a
 * UserElement. deleteUser, startUser and stopUser each build a URL from the server base, add the
 * account token as the authenticity_token query parameter, and send it through TMHttpUtil with a
 * numeric method code. Each throws TeachmeException unless the JSON "message" equals "success".
 * getMyData fetches the signed-in user's record with the stored mActivity and copies its fields
 * through the two lenient JSON getters.
 */
package jp.cylevia.teachme_biz.communication.v1.user;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;

import jp.cylevia.teachme_biz.common_api.exception.TeachmeException;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.model.modelobject.TmUserImage;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRequestUtil {

	/**
	 * Context for getMyData only; the static request methods take their own Activity instead.
	 */
	private Activity mActivity;
	/**
	 * Path template where %d takes the numeric user id, so id 42 gives "api/v1/users/42";
	 * deleteUser and getMyData both use it.
	 */
	public static final String URL_PATH_USER = "api/v1/users/%d";

	/**
	 * コンストラクタ
	 */
	public UserRequestUtil(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Throws whatever TMHttpUtil throws, and getString throws JSONException when "message" is
	 * missing, so every failure reaches the caller as an exception.
	 */
	public static void deleteUser(Activity activity, int user_id) throws Exception{
		Uri.Builder url = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
		url.path(String.format(URL_PATH_USER, user_id));
		url.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
		JSONObject result = TMHttpUtil.getJsonObject(url.build().toString(), 2, null, activity);
		// Only an exact, case-sensitive "success" counts; any other message, including "Success",
		// raises TeachmeException.
		if(!"success".equals(result.getString("message"))){
			throw new TeachmeException("端末情報の削除に失敗しました。");
		}
	}

	/**
	 * Same flow as deleteUser, but against the reactivate sub-path with method code 3.
	 */
	public static void startUser(Activity activity, int user_id) throws Exception{
		Uri.Builder url = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
		url.path(String.format("api/v1/users/%d/reactivate", user_id));
		url.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
		JSONObject result = TMHttpUtil.getJsonObject(url.build().toString(), 3, null, activity);
		if(!"success".equals(result.getString("message"))){
			throw new TeachmeException("端末情報の削除に失敗しました。");
		}
	}
	/**
	 * Same flow as startUser, against the abeyance sub-path with the same method code.
	 */
	public static void stopUser(Activity activity, int user_id) throws Exception{
		Uri.Builder url = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
		url.path(String.format("api/v1/users/%d/abeyance", user_id));
		url.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
		JSONObject result = TMHttpUtil.getJsonObject(url.build().toString(), 3, null, activity);
		if(!"success".equals(result.getString("message"))){
			throw new TeachmeException("端末情報の削除に失敗しました。");
		}
	}

	/**
	 * Returns -1 when the key is absent or JSON null, and also when the value can't be read as an
	 * int (the exception is logged), so a stored -1 can't be told apart from a missing value.
	 */
	public Integer getIntJsonParam(JSONObject json, String key) {
		if (!json.isNull(key)) {
			try {
				return json.getInt(key);
			} catch (JSONException e) {
				LogUtil.stackTrace(e);
			}
		}
		return -1;
	}

	/**
	 * Has three outcomes: the value when present, null when the key is absent or JSON null, and ""
	 * when getString throws, with the exception logged.
	 */
	public String getStringJsonParam(JSONObject json, String key) {
		if (!json.isNull(key)) {
			try {
				return json.getString(key);
			} catch (JSONException e) {
				LogUtil.stackTrace(e);
				return "";
			}
		} else {
			return null;
		}
	}

	public UserElement getMyData() {
		UserElement elem = new UserElement();

		// ユーザIDはシステム既存情報から取得します。
		Integer userId = TMAccountManager.getInstance(mActivity).getUserId();
		Uri.Builder url = ServerUrlGetter.INSTANCE.getUriBuilder(mActivity.getApplicationContext());
		url.path(String.format(URL_PATH_USER, userId));

		url.appendQueryParameter("authenticity_token",
				TMAccountManager.getInstance(mActivity).getToken());
		JSONObject jsonObj = null;
		try {
			TMResponse res = TMHttpUtil.getTMResponse(url.toString(),
					0,null,mActivity);
			// レスポンス NULCHECK
			if (res == null) {
				return new UserElement();
			}
			if (res.getStatusCode() != HttpStatus.SC_OK) {
				return new UserElement();
			}
			jsonObj = res.getJsonObject();
		} catch (ClientProtocolException e) {
			LogUtil.stackTrace(e);
			return new UserElement();
		} catch (IOException e) {
			LogUtil.stackTrace(e);
			return new UserElement();
		} catch (Exception e) {
			LogUtil.stackTrace(e);
			return new UserElement();
		}
		// Each missing field falls back to -1 or null through the getters, so a partial payload
		// still gives a filled-in element.
		elem.setId(getIntJsonParam(jsonObj, "id"));
		elem.setName(getStringJsonParam(jsonObj, "name"));
		elem.setFamilyId(getIntJsonParam(jsonObj, "family_id"));
		elem.setDisplayName(getStringJsonParam(jsonObj, "display_name"));
		elem.setDisplayMailAddress(getStringJsonParam(jsonObj, "display_mail_address"));
		elem.setText(getStringJsonParam(jsonObj, "text"));
		elem.setName(getStringJsonParam(jsonObj, "name"));
		elem.setUrl(getStringJsonParam(jsonObj, "url"));
		elem.setFacebookAccount(getStringJsonParam(jsonObj, "facebook_account"));
		elem.setTwitter(getStringJsonParam(jsonObj, "twitter_account"));
		elem.setGooglePlusAccount(getStringJsonParam(jsonObj, "google_plus_account"));
		elem.setLocation(getStringJsonParam(jsonObj, "location"));
		// image is a nested object whose id and thumbnail URL build the TmUserImage; if it isn't
		// an object, getJSONObject throws, the error is logged, and the image stays unset.
		if (!jsonObj.isNull("image")) {
			try {
				final JSONObject json = jsonObj.getJSONObject("image");
				elem.setImage(TmUserImage.Companion.create(
						getIntJsonParam(json, "id"),
						getStringJsonParam(json, "image_url_thumbnail")
				));
			} catch (JSONException e) {
				LogUtil.stackTrace(e);
			}
		}
		elem.setPremiumType(getStringJsonParam(jsonObj, "premium_type"));
		elem.setText(getStringJsonParam(jsonObj, "text"));
		elem.setStatus(getIntJsonParam(jsonObj, "status"));
		elem.setParentId(getIntJsonParam(jsonObj, "parent_id"));
		elem.setPositionTitle(getStringJsonParam(jsonObj, "position_title"));
		elem.setLanguage(getStringJsonParam(jsonObj, "language"));
		elem.setSelectedLanguage(getStringJsonParam(jsonObj, "selected_language"));
		elem.setSelectedBrowseType(getIntJsonParam(jsonObj, "selected_browse_type"));
		elem.setGroupId(getIntJsonParam(jsonObj, "mGroupId"));
		elem.setAuthorityToGroup(getStringJsonParam(jsonObj, "mAuthorityToGroup"));
		// Limit and current-count pairs are copied as-is; any missing count becomes -1.
		elem.setLimitGroupCount(getIntJsonParam(jsonObj, "limit_group_count"));
		elem.setLimitRoomCount(getIntJsonParam(jsonObj, "limit_room_count"));
		elem.setLimitGroupGuestCount(getIntJsonParam(jsonObj, "limit_group_guest_count"));
		elem.setCurrentGroupGuestCount(getIntJsonParam(jsonObj, "current_group_guest_count"));
		elem.setLimitGroupMemberCount(getIntJsonParam(jsonObj, "limit_group_member_count"));
		elem.setCurrentGroupMemberCount(getIntJsonParam(jsonObj, "current_group_member_count"));
		elem.setLimitLimitedContentCount(getIntJsonParam(jsonObj, "limit_limited_content_count"));
		elem.setCurrentLimitedContentCount(getIntJsonParam(jsonObj, "current_limited_content_count"));
		elem.setLimitContentCount(getIntJsonParam(jsonObj, "limit_content_count"));
		elem.setLimitContentCountPerMonth(getIntJsonParam(jsonObj, "limit_content_count_per_month"));
		elem.setCurrentContentCount(getIntJsonParam(jsonObj, "current_content_count"));
		elem.setCurrentContentCountPerMonth(getIntJsonParam(jsonObj, "current_content_count_per_month"));
		elem.setLimitVideoCount(getIntJsonParam(jsonObj, "limit_video_count"));
		elem.setCurrentVideoCount(getIntJsonParam(jsonObj, "current_video_count"));
		elem.setLimitAudioCount(getIntJsonParam(jsonObj, "limit_audio_count"));
		elem.setCurrentAudioCount(getIntJsonParam(jsonObj, "current_audio_count"));

		return elem;
	}
}
