/*
 * Read-only entry for one user of a user set, filled by Gson from the id, display_name, text and
 * image keys. The class has no setters, so in this class the values arrive only through
 * deserialization.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ユーザーセットのユーザーのデータ
 *
 */
public class UserSetUser implements Serializable {

	@SerializedName("id")
	private int id;
	@SerializedName("display_name")
	private String displayName;
	@SerializedName("text")
	private String text;
	@SerializedName("image")
	private TmUserImage image;

	public String getDisplayName() {
		return displayName;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public TmUserImage getImage() {
		return image;
	}

}
