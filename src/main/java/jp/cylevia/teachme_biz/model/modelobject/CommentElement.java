/*
 * User comment entry holding author ids and names, text, an avatar image and an update time. The
 * time is set from an ISO UTC string and read back as local "yyyy/MM/dd HH:mm" text, so the stored
 * Date is never exposed directly.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import java.util.TimeZone;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

public class CommentElement implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * ID
	 */
	private int id = -1;
	/**
	 * オーナーID
	 */
	private int owner_id = -1;
	/**
	 * コメントユーザ名
	 */
	private String name = "";
	/**
	 * コメントユーザ表示名
	 */
	private String display_name = "";
	/**
	 * コメント更新日付
	 */
	private Date update_time = null;
	/**
	 * コメントユーザサムネイルエレメント
	 */
	private TmCommonImage image = null;
	/**
	 * ファミリID
	 */
	private int familyId = -1;
	/**
	 * コメントテキスト
	 */
	private String text = "";


	public String getDisplayName() {
		// Prefers the display name when it is non-empty. A null or "" display name falls back to
		// name, which may itself be empty or null.
		if(display_name != null && display_name.length() > 0){
			return display_name;
		}
		return name;
	}

	public int getFamilyId() {
		return familyId;
	}

	public int getId() {
		return id;
	}

	public TmCommonImage getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public int getOwnerId() {
		return owner_id;
	}

	public String getText() {
		return text;
	}

	public String getUpdateTime() {
		String strUpdateTime = "";
		// Renders in the JVM default zone; an unset time gives "" instead of null.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		if(update_time != null) {
			strUpdateTime = sdf.format(update_time);
		}
		return strUpdateTime;
	}

	public void setDisplayName(String display_name) {
		this.display_name = display_name;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(TmCommonImage image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwnerId(int owner_id) {
		this.owner_id = owner_id;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUpdateTime(String updateTime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			// An unparsable string is only logged and leaves any earlier time in place, so
			// getUpdateTime then still returns the previous value or "".
			this.update_time = format.parse(updateTime);
		} catch (ParseException e) {
			LogUtil.stackTrace(e);
		}
	}
}
