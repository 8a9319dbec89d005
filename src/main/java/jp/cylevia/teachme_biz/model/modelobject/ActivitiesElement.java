/*
 * Timeline activity entry that carries user, content, step and owner details, plus an optional
 * list of child activities of the same type. Instances are filled through setters or copied field
 * by field by the copy constructor. Identity rests on the numeric id alone, which both equals and
 * hashCode read. The timestamp is stored already converted for display: setTimestamp turns an ISO
 * UTC string into local "yyyy-MM-dd HH:mm" text, so getTimestamp never returns the raw server
 * value.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

/**
 * タイムライン 基底クラス
 */
public class ActivitiesElement implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * ユーザID
	 */
	private int mUserId;
	/**
	 * ID
	 */
	private int mId = -1;
	/**
	 * コンテンツ ファミリID
	 */
	private int mContentFamilyId = -1;
	/**
	 * ステップ ファミリID
	 */
	private int mStepFamilyId = -1;
	/**
	 * トークン
	 */
	private String mLimitedToken;
	/**
	 * コンテンツタイトル
	 */
	private String mContentTitle = "";
	/**
	 * コンテンツ画像URL
	 */
	private String mContentImageUrl = "";
	/**
	 * アクティビティ対象ID
	 */
	private int mActiveId = -1;
	/**
	 * アクティビティ対象名
	 */
	private String mActiveName = "";
	/**
	 * アクティビティ対象画像URL
	 */
	private String mActiveImageUrl = "";
	/**
	 * アクティビティ オーナーID
	 */
	private int mActiveOwnerId = -1;
	/**
	 * アクティビティ オーナー名
	 */
	private String mActiveOwnerName = "";
	/**
	 * アクティビティ オーナー画像URL
	 */
	private String mActiveOwnerImageUrl = "";
	/**
	 * アクティビティグループ
	 */
	private String mActivityGroup = "";
	/**
	 * アクティビティテキスト
	 */
	private String mActivityText = "";
	/**
	 * 同期ステータス
	 */
	private int mSyncStatus;
	/**
	 * 投稿タイミング
	 */
	private String mTimestamp = "";
	/**
	 * 子アクティビティ数
	 */
	private int mChildCount = 0;
	/**
	 * 子アクティビティ
	 */
	private ArrayList<ActivitiesElement> mChildrenActivities;

	public ActivitiesElement() {

	}

	/**
	 * Copies every field from another instance. The child list is assigned by reference, so both
	 * objects share and mutate the same ArrayList.
	 */
	public ActivitiesElement(ActivitiesElement activities){
		setId(activities.getId());
		setContentFamilyId(activities.getContentFamilyId());
		setStepFamilyId(activities.getStepFamilyId());
		setLimitedToken(activities.getLimitedToken());
		setContentTitle(activities.getContentTitle());
		setContentImageUrl(activities.getContentImageUrl());
		setActiveId(activities.getActiveId());
		setActiveName(activities.getActiveName());
		setActiveImageUrl(activities.getActiveImageUrl());
		setActiveOwnerId(activities.getActiveOwnerId());
		setActiveOwnerName(activities.getActiveOwnerName());
		setActiveOwnerImageUrl(activities.getActiveOwnerImageUrl());
		setActivityGroup(activities.getActivityGroup());
		setActivityText(activities.getActivityText());
		setSyncStatus(activities.getSyncStatus());
		setUserId(activities.getUserId());
		// 既に表示用に整形済みのため、そのままコピーする
		mTimestamp = activities.getTimestamp();
		setChildCount(activities.getChildCount());
		setChildrenActivities(activities.getChildrenActivities());
	}

	/**
	 * Two entries are equal when their ids match, whatever else differs. A null argument yields
	 * false, and so does a non-ActivitiesElement argument, through the caught ClassCastException
	 * rather than an instanceof test. Entries still holding the default id -1 all compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		try {
			ActivitiesElement activitiesElement = (ActivitiesElement)o;
			return (mId == activitiesElement.getId());
		} catch (ClassCastException cce) {
			return false;
		}
	}

	/**
	 * Returns the id directly, so equal entries share a hash code as equals requires.
	 */
	@Override
	public int hashCode() {
		return mId;
	}

	public int getActiveId() {
		return mActiveId;
	}

	public String getActiveImageUrl() {
		return mActiveImageUrl;
	}

	/**
	 * Falls back only when the name was explicitly set to null, since it starts as "". The first
	 * child's owner name is then used, and with no children the result is null.
	 */
	public String getActiveName() {
		if(mActiveName != null) {
			return mActiveName;
		}else if(mChildrenActivities!=null && !mChildrenActivities.isEmpty()) {
			return mChildrenActivities.get(0).getActiveOwnerName();
		}
		return null;
	}

	public int getActiveOwnerId() {
		return mActiveOwnerId;
	}

	public String getActiveOwnerImageUrl() {
		return mActiveOwnerImageUrl;
	}

	public String getActiveOwnerName() {
		return mActiveOwnerName;
	}

	public String getActivityGroup() {
		return mActivityGroup;
	}

	public String getActivityText() {
		return mActivityText;
	}

	public int getChildCount() {
		return mChildCount;
	}

	public ArrayList<ActivitiesElement> getChildrenActivities() {
		return mChildrenActivities;
	}

	public int getContentFamilyId() {
		return mContentFamilyId;
	}

	public String getContentImageUrl() {
		return mContentImageUrl;
	}

	public String getContentTitle() {
		return mContentTitle;
	}

	public int getId() {
		return mId;
	}

	public String getLimitedToken() {
		return mLimitedToken;
	}

	public int getStepFamilyId() {
		return mStepFamilyId;
	}

	public int getSyncStatus() {
		return mSyncStatus;
	}

	public String getTimestamp() {
		return mTimestamp;
	}

	public int getUserId() {
		return mUserId;
	}

	public void setActiveId(int activeId) {
		this.mActiveId = activeId;
	}

	public void setActiveImageUrl(String activiteImageUrl) {
		this.mActiveImageUrl = activiteImageUrl;
	}

	public void setActiveName(String activiteName) {
		this.mActiveName = activiteName;
	}

	public void setActiveOwnerId(int activeOwnerId) {
		this.mActiveOwnerId = activeOwnerId;
	}

	public void setActiveOwnerImageUrl(String activeOwnerImageUrl) {
		this.mActiveOwnerImageUrl = activeOwnerImageUrl;
	}

	public void setActiveOwnerName(String activeOwnerName) {
		this.mActiveOwnerName = activeOwnerName;
	}

	public void setActivityGroup(String activityGroup) {
		this.mActivityGroup = activityGroup;
	}

	public void setActivityText(String activityText) {
		this.mActivityText = activityText;
	}

	public void setChildCount(int childCount) {
		this.mChildCount = childCount;
	}

	public void setChildrenActivities(ArrayList<ActivitiesElement> childrenActivityList) {
		this.mChildrenActivities = childrenActivityList;
	}

	public void setContentFamilyId(int contentFamilyId) {
		this.mContentFamilyId = contentFamilyId;
	}

	public void setContentImageUrl(String contentImageUrl) {
		this.mContentImageUrl = contentImageUrl;
	}

	public void setContentTitle(String contentTitle) {
		this.mContentTitle = contentTitle;
	}

	public void setId(int id) {
		this.mId = id;
	}

	public void setLimitedToken(String limitedToken) {
		this.mLimitedToken = limitedToken;
	}

	public void setStepFamilyId(int stepFamilyId) {
		this.mStepFamilyId = stepFamilyId;
	}

	public void setSyncStatus(int syncStatus) {
		this.mSyncStatus = syncStatus;
	}

	/**
	 * Parses an ISO UTC string of the form yyyy-MM-ddTHH:mm:ssZ and stores it re-rendered as
	 * yyyy-MM-dd HH:mm, dropping the seconds and shifting to the local zone.
	 */
	public void setTimestamp(String timestamp) {
		TimeZone tz = TimeZone.getTimeZone("UTC");   // TimeZoneの取得
		SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // TimeZoneの設定
		DateFormat.setTimeZone(tz);
		try {
			Date d = DateFormat.parse(timestamp);
			// This formatter has no zone set, so it renders in the JVM default zone; a value
			// parsed as 09:30 UTC shows as 18:30 on a UTC+9 device.
			SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			mTimestamp = fmt2.format(d);
			return;
		} catch (ParseException e) {
			LogUtil.stackTrace(e);
		}
	}

	public void setUserId(int userId) {
		this.mUserId = userId;
	}
}
