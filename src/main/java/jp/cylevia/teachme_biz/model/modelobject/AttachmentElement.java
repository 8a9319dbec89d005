/*
 * Attachment on a content item that points either at another TeachMe content or at a web page. It
 * holds server-side fields mapped by Gson, plus local-only dates, sync state and a local id.
 * getAttachmentType decides the kind from target_id and url. Equality prefers the server id and
 * falls back to the local id for items not yet synced. The text getters turn null into "".
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import jp.cylevia.teachme_biz.controller.util.Strings;

/**
 * 添付.
 */
public class AttachmentElement implements Serializable, ContentsListItem {
	/**
	 * 添付タイプ：TeacheMeコンテンツ.
	 */
	public static final int TYPE_TM_CONTENT = 1;
	/**
	 * 添付タイプ：Webページ.
	 */
	public static final int TYPE_WEB = 2;
	/**
	 * 添付リンクタイプ名：TeachMeコンテンツ
	 */
	public static final String LINK_TYPE_NAME_CONTENT = "content";
	/**
	 * 添付リンクタイプ名：Webページ
	 */
	public static final String LINK_TYPE_NAME_URL = "url";

	private static final long serialVersionUID = 1L;
	@SerializedName("id")
	private int id = -1;
	@SerializedName("owner_id")
	private int owner_id = -1;
	@SerializedName("target_id")
	private int target_id = -1;
	@SerializedName("image_id")
	private int image_id = -1;
	@SerializedName("title")
	private String title = "";
	@SerializedName("text")
	private String text = "";
	@SerializedName("url")
	private String url = "";
	@SerializedName("position")
	private int position;
	@SerializedName("origin_title")
	private String originTitle = "";
	@SerializedName("image")
	private TMImage image = null;
	private Date createDate;
	private Date updateDate;
	private Date syncDate;
	/**
	 * New attachments start unsynced with local id -1, which equals treats as invalid.
	 */
	private SyncStatus syncStatus = SyncStatus.NO_SYNC;
	private int localId = -1;

	/**
	 * Uses server ids when both are non-negative, otherwise local ids when both are non-negative,
	 * and otherwise returns false. So id 5 against an unsaved element with id -1 and localId 3 is
	 * unequal even if their content matches.
	 */
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof AttachmentElement)) {
			return false;
		}
		AttachmentElement attachmentElement = (AttachmentElement)o;
		// 双方のIDが有効な場合はIDで比較
		if (id >= 0 && attachmentElement.id >= 0) {
			return id == attachmentElement.id;
		}
		// 双方のローカルIDが有効な場合はローカルIDで比較
		if (localId >= 0 && attachmentElement.localId >= 0) {
			return localId == attachmentElement.localId;
		}
		return false;
	}

	/**
	 * 種別取得
	 * @return 種別
	 */
	public int getAttachmentType() {
		// A positive target id wins, so the content type is returned even when a url is also set.
		if (target_id > 0) {
			return TYPE_TM_CONTENT;
		}
		// A url needs more than 10 characters to count as a web link; shorter, empty or null urls
		// fall through to the content type.
		if (url != null && url.length() > 10) {
			return TYPE_WEB;
		}
		return TYPE_TM_CONTENT;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public int getId() {
		return id;
	}

	/**
	 * 画像取得
	 * @return TMImage
	 */
	public TMImage getImage() {
		// A fresh empty TMImage is returned when none is set, but it is not stored, so changes
		// made to it are lost on the next call.
		return (image == null) ? new TMImage() : image;
	}

	public int getImageId() {
		return image_id;
	}

	/**
	 * 内部インデックス取得
	 * @return 内部インデックス
	 */
	public int getLinkIndex() {
		// The link index is the position field, read from the JSON key position.
		return position;
	}

	/**
	 * ローカルID取得
	 * @return ローカルID
	 */
	public int getLocalId() {
		return localId;
	}

	/**
	 * 元タイトル取得
	 * @return 元タイトル
	 */
	public String getOriginTitle() {
		return Strings.nullToEmpty(originTitle);
	}

	public int getOwnerId() {
		return owner_id;
	}

	public Date getSyncDate() {
		return syncDate;
	}

	public SyncStatus getSyncStatus() {
		return syncStatus;
	}

	public int getTargetId() {
		return target_id;
	}

	/**
	 * 本文取得
	 * @return 本文
	 */
	public String getText() {
		return Strings.nullToEmpty(text);
	}

	/**
	 * タイトル取得
	 * @return タイトル
	 */
	public String getTitle() {
		if (title == null) {
			return "";
		}
		return title;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public String getUrl() {
		return Strings.nullToEmpty(url);
	}

	@Override
	public int hashCode() {
		// equals() may match on either the server id or the local id, so no field-based hash is consistent with it
		return 0;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(TMImage image) {
		this.image = image;
	}

	public void setImageId(int imageId) {
		this.image_id = imageId;
	}

	public void setLinkIndex(int linkIndex) {
		this.position = linkIndex;
	}

	public void setLocalId(int localId) {
		this.localId = localId;
	}

	public void setOriginTitle(String title) {
		this.originTitle = title;
	}

	public void setOwnerId(int owner_id) {
		this.owner_id = owner_id;
	}

	public void setSyncDate(Date syncDate) {
		this.syncDate = syncDate;
	}

	public void setSyncStatus(SyncStatus syncStatus) {
		this.syncStatus = syncStatus;
	}

	public void setTargetId(int targetId) {
		this.target_id = targetId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
