/*
 * Carries one skin's id, names, type values, layout name and sample image URL, filled either by
 * Gson through the annotated keys or by parseJson with the matching PARSE_ constants, so a key
 * change has to be made in both places. The String overload parses text and hands the result to
 * the JSONObject overload. mText is not part of the JSON and is set only through setText.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Skin Info
 *
 */
public class TMSkin implements Serializable {
	private static final long serialVersionUID = 2739718295603909255L;
	private static final String TAG = "TMSkin";

	private static final String PARSE_ID = "id";
    private static final String PARSE_SKIN_NAME = "skin_name";
    private static final String PARSE_TYPE = "type";
    private static final String PARSE_SKIN_TYPE = "skin_type";
    private static final String PARSE_SKIN_TYPE_NAME = "skin_type_name";
    private static final String PARSE_LAYOUT_NAME = "layout_name";
    private static final String PARSE_THUMBNAIL_URL = "sample_image";

    /**
     * -1 marks a skin whose id was never read; mSkinType defaults to 0 and the string fields
     * default to null.
     */
    @SerializedName("id")
	private int mId = -1;

	@SerializedName("skin_name")
	private String mSkinName = null;

	@SerializedName("type")
	private String mType = null;

	@SerializedName("skin_type")
	private int mSkinType = 0;

	@SerializedName("skin_type_name")
	private String mSkinTypeName = null;

	@SerializedName("layout_name")
	private String mLayoutName = null;

	@SerializedName("sample_image")
	private String mThumbnailUrl = null;

	/**
	 * サンプル表示文字列
	 */
	private String mText;

	/**
	 * スキンIDを取得する。
	 * @return スキンID
	 */
	public int getId() {
		return mId;
	}

	public String getLayoutName() {
		return mLayoutName;
	}

	/**
	 * スキン名を取得する。
	 * @return スキン名
	 */
	public String getSkinName() {
		return mSkinName;
	}

	/**
	 * スキン種別取得
	 */
	public int getSkinType() {
		return mSkinType;
	}

	/**
	 * スキン種別名取得
	 */
	public String getSkinTypeName() {
		return mSkinTypeName;
	}

	public String getText() {
		return mText;
	}

	public String getThumbnailUrl() {
		return mThumbnailUrl;
	}

	public String getType() {
		return mType;
	}

	/**
	 * JSONからのparseを行う。
	 * @param jsonString json文字列
	 */
	public void parseJson(String jsonString){
		// Invalid text is logged and json stays null, so the call below returns without changing
		// any field.
		JSONObject json = null;

		try {
			json = new JSONObject(jsonString);
		} catch (JSONException je) {
			LogUtil.stackTrace(je);
		}

		parseJson(json);
	}

	public void parseJson(JSONObject json) {
		if(json == null){
			return;
		}

		try {
			// Each key is read only when present and non-null, so missing keys keep their earlier
			// values; a value of the wrong type throws JSONException, which is logged and stops
			// the remaining keys from being read.
			if (!json.isNull(PARSE_ID)) {
        		setId(json.getInt(PARSE_ID));
        	}

        	if (!json.isNull(PARSE_SKIN_NAME)) {
        		setSkinName(json.getString(PARSE_SKIN_NAME));
        	}

        	if (!json.isNull(PARSE_TYPE)) {
        		setType(json.getString(PARSE_TYPE));
        	}

        	if (!json.isNull(PARSE_SKIN_TYPE)) {
        		setSkinType(json.getInt(PARSE_SKIN_TYPE));
        	}

        	if (!json.isNull(PARSE_SKIN_TYPE_NAME)) {
        		setSkinTypeName(json.getString(PARSE_SKIN_TYPE_NAME));
        	}

        	if (!json.isNull(PARSE_LAYOUT_NAME)) {
        		setLayoutName(json.getString(PARSE_LAYOUT_NAME));
        	}

        	// The JSON key "sample_image" is stored as the thumbnail URL.
        	if (!json.isNull(PARSE_THUMBNAIL_URL)) {
        		setThumbnailUrl(json.getString(PARSE_THUMBNAIL_URL));
        	}
        } catch(JSONException je){
        	LogUtil.stackTrace(je);
        }
	}

	public void setId(int id) {
		this.mId = id;
	}

	public void setLayoutName(String layoutName) {
		this.mLayoutName = layoutName;
	}

	/**
	 * スキン名を設定する。
	 * @param skinName スキン名
	 */
	public void setSkinName(String skinName) {
		this.mSkinName = skinName;
	}

	/**
	 * スキン種別設定
	 */
	public void setSkinType(int skinType) {
		this.mSkinType = skinType;
	}

	/**
	 * スキン種別名設定
	 */
	public void setSkinTypeName(String skinTypeName) {
		this.mSkinTypeName = skinTypeName;
	}

	public void setText(String text) {
		this.mText = text;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.mThumbnailUrl = thumbnailUrl;
	}

	public void setType(String type) {
		this.mType = type;
	}


}
