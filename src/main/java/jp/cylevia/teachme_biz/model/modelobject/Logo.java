/*
 * Holds a logo's id, a size string, and separate image URLs for mobile and PC. Gson fills these
 * from the annotated JSON keys, and the class offers getters only.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Logo implements Serializable {
    private static final long serialVersionUID = -5332774136956863164L;

    @SerializedName("id")
    private int mId;
    @SerializedName("size")
    private String mSize;
    @SerializedName("url_for_mobile")
    private String mMobileUrl;
    @SerializedName("url_for_pc")
    private String mPcUrl;

    public int getId() {
        return mId;
    }

    public String getMobileUrl() {
        return mMobileUrl;
    }

    public String getPcUrl() {
        return mPcUrl;
    }

    public String getSize() {
        return mSize;
    }

}
