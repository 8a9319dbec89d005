/*
 * Holds one user record read from JSON with Gson. Each field's @SerializedName gives its
 * snake_case key, and @Expose marks the field for Gson when exposure filtering is on. Gson writes
 * the fields directly, so the getters return whatever the payload held, or null for a missing key.
 * The setters only matter to code that builds or edits a user by hand.
 */
package jp.cylevia.teachme_biz.model.modelobject.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("display_name")
	@Expose
	private String displayName;
	@SerializedName("image_id")
	@Expose
	private Object imageId;
	@SerializedName("image")
	@Expose
	private Object image;
	@SerializedName("text")
	@Expose
	private String text;
	@SerializedName("group_id")
	@Expose
	private Integer groupId;
	@SerializedName("mail_address")
	@Expose
	private String mailAddress;
	@SerializedName("display_mail_address")
	@Expose
	private String displayMailAddress;
	@SerializedName("language")
	@Expose
	private String language;

	/**
	 * Has no setter, so only Gson fills this field.
	 */
	public String getDisplayMailAddress() {
		return displayMailAddress;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public Integer getId() {
		return id;
	}

	public Object getImage() {
		return image;
	}

	public Object getImageId() {
		return imageId;
	}

	public String getLanguage() {
		return language;
	}

	public String getMailAddress() {
		return mailAddress;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImage(Object image) {
		this.image = image;
	}

	public void setImageId(Object imageId) {
		this.imageId = imageId;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setText(String text) {
		this.text = text;
	}
}
