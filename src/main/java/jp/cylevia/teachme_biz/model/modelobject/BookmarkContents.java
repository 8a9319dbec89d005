/*
 * Bookmarked content entry that extends the base content element with a bookmark position, a kind
 * and a selection flag. It also holds offline-cache details: cache flags, cache size, and manual
 * update and cache times. Identity follows the inherited id, since equals and hashCode both read
 * getId(). Two bookmarks with the same id therefore match regardless of position, type or cache
 * state.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BookmarkContents extends ContentsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * ブックマークのコンテンツタイプ
	 */
	public static final int BOOKMARK_TYPE_CONTENT = 0;
	/**
	 * ブックマークのユーザータイプ
	 */
	public static final int BOOKMARK_TYPE_USER = 1;

	/**
	 * コンテンツタイトル
	 */
	private String mContentTitle = "";
	/**
	 * ブックマークNo
	 */
	private int mPosition = -1;
	/**
	 * ブックマークタイプ
	 */
	private int mType = BOOKMARK_TYPE_CONTENT;
	/**
	 * ブックマークのチェック状態
	 */
	private boolean mCheckState = false;
	/**
	 * キャッシュ済みかどうかのフラグ
	 */
	private boolean mIsCached = false;
	/**
	 * Tracks video caching separately from mIsCached, so a bookmark can be marked cached while its
	 * video is not.
	 */
	private boolean mIsVideoCached = false;
	/**
	 * コンテンツの手動アップデート日時
	 */
	@SerializedName("family_real_lastpublish")
	private Date mManualUpdateDatetime;
	/**
	 * コンテンツの手動キャッシュ日時
	 */
	private Date mManualCacheDatetime;
	/**
	 * キャッシュサイズ
	 */
	private long mCacheSize;
	/**
	 * 動画を含むコンテンツかどうかのフラグ
	 */
	private boolean mHasVideo = false;

	public BookmarkContents() {
		super();
	}

	public long getCacheSize() {
		return mCacheSize;
	}

	public boolean getCheckState() {
		return mCheckState;
	}

	public String getContentTitle() {
		return mContentTitle;
	}

	public Date getManualCacheDatetime() {
		return mManualCacheDatetime;
	}

	public Date getManualUpdateDatetime() {
		return mManualUpdateDatetime;
	}

	public int getPosition() {
		return mPosition;
	}

	public int getType() {
		return mType;
	}

	public boolean isCached() {
		return mIsCached;
	}

	public boolean isVideoCached() {
		return mIsVideoCached;
	}

	public boolean isHasVideo() {
		return mHasVideo;
	}

	public void setCacheSize(long cacheSize) {
		this.mCacheSize = cacheSize;
	}

	public void setCheckState(boolean checkState) {
		this.mCheckState = checkState;
	}

	public void setContentTitle(String mContentTitle) {
		this.mContentTitle = mContentTitle;
	}

	public void setIsCached(boolean isCached) {
		this.mIsCached = isCached;
	}

	/**
	 * Takes a boxed Boolean that is unboxed on assignment, so passing null throws
	 * NullPointerException.
	 */
	public void setIsVideoCached(Boolean isVideoCached) {
		this.mIsVideoCached = isVideoCached;
	}

	public void setManualCacheDatetime(Date manualCacheDatetime) {
		this.mManualCacheDatetime = manualCacheDatetime;
	}

	public void setManualUpdateDatetime(Date manualUpdateDatetime) {
		this.mManualUpdateDatetime = manualUpdateDatetime;
	}

	public void setPosition(int position) {
		this.mPosition = position;
	}

	public void setType(int type) {
		this.mType = type;
	}

	public void setHasVideo(boolean hasVideo) {
		this.mHasVideo = hasVideo;
	}

	/**
	 * Accepts subclasses too, because instanceof is used; any other type or null yields false.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof BookmarkContents && getId() == ((BookmarkContents) o).getId();
	}

	/**
	 * Returns the id so that hash codes agree with equals.
	 */
	@Override
	public int hashCode() {
		return getId();
	}
}
