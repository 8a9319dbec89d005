/*
 * Holds a user set as Gson reads it from JSON: id, name, text, image, authority string, image id,
 * and content and user counts. The copy constructor copies only the id, name and text, plus a new
 * image built from the source image's id and thumbnail URL; the authority, image id and counts
 * stay at their defaults. getUserSetType turns the authority string into a UserSetType.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import jp.cylevia.teachme_biz.model.constant.UserSetType;

public class UserSet implements Serializable {

	@SerializedName("id")
	private int id;
	@SerializedName("name")
	private String name;
	@SerializedName("text")
	private String text;
	@SerializedName("image")
	private TmUserSetImage image;
	@SerializedName("authority_to_group")
	private String authorityToGroup;
	@SerializedName("image_id")
	private Integer imageId;
	@SerializedName("published_contents_count")
	private int publishedContentsCount;
	@SerializedName("edit_contents_count")
	private int editContentsCount;
	@SerializedName("users_count")
	private int userCount;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public TmUserSetImage getImage() {
		return image;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImage(TmUserSetImage image) {
		this.image = image;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public UserSet() {}

	public UserSet(final UserSet userSet) {
		this.id = userSet.getId();
		this.name = userSet.getName();
		this.text = userSet.getText();
		if(userSet.getImage() != null) {
			// Makes a new image object instead of sharing the source's; when the source has no
			// image, the copy's image stays null.
			this.image = new TmUserSetImage(userSet.getImage().getId(), userSet.getImage().getThumbnailUrl());
		}
	}

	public static class CreateUserSetItem extends UserSet {

		/**
		 * A single shared instance whose fields all keep their defaults.
		 */
		public static final UserSet.CreateUserSetItem INSTANCE = new UserSet.CreateUserSetItem() ;
	}

	/**
	 * ユーザーセットの種類を取得
	 * @return ユーザーセットの種類
	 * */
	public UserSetType getUserSetType() {
		return UserSetType.fromCode(authorityToGroup);
	}
}
