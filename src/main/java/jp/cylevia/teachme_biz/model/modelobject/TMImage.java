/*
 * Holds an image's server id, its display, thumbnail and original URLs, and optional in-memory
 * bytes for the image and for its original, read either by Gson through the annotated keys or by
 * parseJson. The need* predicates combine these fields to tell callers whether bytes must be
 * uploaded, downloaded or cached.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import android.webkit.URLUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class TMImage implements Serializable {
	private static final long serialVersionUID = 1L;

    private static final String PARSE_ID = "id";
    private static final String PARSE_URL = "url";
    private static final String PARSE_THUMBNAIL_URL = "thumbnail_url";
    private static final String PARSE_THUMBNAIL_URL2 = "url_thumbnail";
    private static final String PARSE_ORIGIN_URL = "url_origin";

	@SerializedName(PARSE_ID)
	private int mId = -1;

	private byte[] mBinary = null;

	private byte[] mOriginBinary = null;

	@SerializedName(PARSE_URL)
	private String mUrl = "";

	/**
	 * Gson reads "url_thumbnail" into mThumbnailUrl and "thumbnail_url" into mThumbnailUrl2, while
	 * parseJson writes either key into mThumbnailUrl; getThumbnailUrl checks mThumbnailUrl first.
	 */
	@SerializedName(PARSE_THUMBNAIL_URL2)
	private String mThumbnailUrl = "";

	@SerializedName(PARSE_THUMBNAIL_URL)
	private String mThumbnailUrl2;

	@SerializedName(PARSE_ORIGIN_URL)
	private String mOriginUrl = "";

    /**
     * コンストラクタ
     */
    public TMImage() {
    }

    public TMImage(String url) {
		mUrl = url;
	}

    /**
     * コンストラクタ
     */
   	public TMImage(int id, String url, byte[] binary) {
   		mId = id;
       	mUrl = url;
       	mBinary = binary;
   	}

   	/**
   	 * Copies the id, URL and thumbnail, and shares the same binary array reference; the origin URL
   	 * and origin bytes keep their defaults.
   	 */
   	public TMImage(TMImage image) {
		mId = image.getId();
		mUrl = image.getUrl();
		mThumbnailUrl = image.getThumbnailUrl();
		mBinary = image.getBinary();
	}

   	public TMImage(String url, byte[] binary) {
		mUrl = url;
		mBinary = binary;
	}

   	private static boolean isValidUrl(String url) {
        // True only for non-empty http or https URLs, as judged by URLUtil.isNetworkUrl.
        return !Strings.isNullOrEmpty(url) && URLUtil.isNetworkUrl(url);
    }

    public byte[] getBinary(){
    	return mBinary;
    }

    /**
	 * 深いコピーを行う。
	 * @return コピーされたインスタンス
	 */
	public TMImage getDeepCopy() {
		// Byte arrays are duplicated with Arrays.copyOf, so edits to one instance's bytes do not
		// reach the other; mThumbnailUrl2 is not copied.
		TMImage image = new TMImage();

        if (this.mBinary != null) {
        	image.setBinary(Arrays.copyOf(this.mBinary, this.mBinary.length));
        }

        if (this.mOriginBinary != null) {
        	image.setOriginBinary(Arrays.copyOf(this.mOriginBinary, this.mOriginBinary.length));
        }

        image.setId(mId);
        image.setThumbnailUrl(mThumbnailUrl);
        image.setUrl(mUrl);
        image.setOriginUrl(mOriginUrl);

        return image;
    }


    public int getId() {
		return mId;
	}

    public byte[] getOriginBinary() {
    	return this.mOriginBinary;
    }

    public String getOriginUrl() {
    	return Strings.nullToEmpty(this.mOriginUrl);
    }

    public String getThumbnailUrl() {
    	// Falls back to the second thumbnail field and finally to "", so callers never receive
    	// null.
    	if (!Strings.isNullOrEmpty(mThumbnailUrl))
    		return mThumbnailUrl;
    	if (!Strings.isNullOrEmpty(mThumbnailUrl2))
    		return mThumbnailUrl2;
        return "";
    }

    public String getUrl() {
        return Strings.nullToEmpty(mUrl);
    }

    public boolean hasBinary() {
    	return (mBinary != null);
    }

    public boolean needCache() {
    	return this.needCache(this.getUrl());
    }

    public boolean needCacheOrigin() {
    	return this.needCache(this.getOriginUrl());
    }

    public boolean needImageDownloading() {
    	// True for an image with an id of 0 or more and a URL whose bytes are not loaded yet; the
    	// default id of -1 makes it false.
    	return (this.getId() >= 0 && !this.getUrl().isEmpty() && this.getBinary() == null);
    }

    public boolean needOriginImageDownloading() {
    	return (this.getId() >= 0 && !this.getOriginUrl().isEmpty() && this.getOriginBinary() == null);
    }

    public boolean needUpload() {
    	// True when non-empty bytes are held and mUrl is not an http or https URL, so a path like
    	// "img.jpg" with bytes gives true.
    	return (mBinary != null && mBinary.length > 0 && !isValidUrl(mUrl));
    }

	public void parseJson(JSONObject json) {
		if (json == null) {
			return;
		}

		try {
			// Only keys that are present and non-null overwrite fields, so the other values stay
			// as they were; a type error is logged, and fields set before it stay set.
			if (!json.isNull(PARSE_ID)) {
				setId(json.getInt(PARSE_ID));
			}
			if (!json.isNull(PARSE_URL)) {
				setUrl(json.getString(PARSE_URL));
			}
			if (!json.isNull(PARSE_THUMBNAIL_URL)) {
				setThumbnailUrl(json.getString(PARSE_THUMBNAIL_URL));
			}
			else if (!json.isNull(PARSE_THUMBNAIL_URL2)) {
				setThumbnailUrl(json.getString(PARSE_THUMBNAIL_URL2));
			}

			if (!json.isNull(PARSE_ORIGIN_URL)) {
				setOriginUrl(json.getString(PARSE_ORIGIN_URL));
			}
		}
		catch (JSONException je) {
			LogUtil.stackTrace(je);
		}
	}

    public void setBinary(byte[] binary){
    	mBinary = binary;
    }
    
    public void setId(int id) {
		this.mId = id;
	}

    public void setOriginBinary(byte[] binary) {
    	this.mOriginBinary = binary;
    }

    public void setOriginUrl(String originUrl) {
    	this.mOriginUrl = originUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
		this.mThumbnailUrl = thumbnailUrl;
	}

    public void setUrl(String url) {
		this.mUrl = url;
	}

    private boolean needCache(String url) {
    	// Non-empty strings that URLUtil.isValidUrl rejects, such as a plain file path, need
    	// caching; an empty URL never does.
    	return (url.length() > 0 && !URLUtil.isValidUrl(url));
    }
}
