/*
 * Serializable video reference holding an id and three alternative URLs, which Gson reads from
 * url_mp4, url_mp4_transcoded and url_origin; a copy method duplicates them.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseVideoEntity implements Serializable {
	/**
	 * Marks an id that is not yet assigned; new instances start with it.
	 */
	public static final int DEFAULT_ID = -1;

	@SerializedName("id")
	private int id = DEFAULT_ID;
	@SerializedName("url_mp4")
	private String urlMp4;
	@SerializedName("url_mp4_transcoded")
	private String urlMp4Transcoded;
	@SerializedName("url_origin")
	private String urlOrigin;

	public int getId() {
		return id;
	}
	public String getUrlMp4() {
		return urlMp4;
	}
	public String getUrlMp4Transcoded() {
		return urlMp4Transcoded;
	}
	public String getUrlOrigin() {
		return urlOrigin;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setUrlMp4(String urlMp4) {
		this.urlMp4 = urlMp4;
	}
	public void setUrlMp4Transcoded(String urlMp4Transcoded) {
		this.urlMp4Transcoded = urlMp4Transcoded;
	}
	public void setUrlOrigin(String urlOrigin) {
		this.urlOrigin = urlOrigin;
	}

	/**
	 * Entity内の情報をdeepcopyし、オブジェクトを返します
	 *
	 * @return deepcopyされたBaseVideoEntity
	 */
	public BaseVideoEntity getDeepCopy(){
		// Builds a fresh entity with the same id and new String copies of each URL. A null URL is
		// left unset, so the copy keeps null.
		BaseVideoEntity entity =new BaseVideoEntity();
		entity.setId(getId());
		if(getUrlMp4()!= null) {
			entity.setUrlMp4(new String(getUrlMp4()));
		}
		if(getUrlMp4Transcoded()!= null) {
			entity.setUrlMp4Transcoded(new String(getUrlMp4Transcoded()));
		}
		if(getUrlOrigin()!= null) {
			entity.setUrlOrigin(new String(getUrlOrigin()));
		}
		return entity;
	}
}
