/*
 * Extends the common contents element with a manual's own data and sends most room, event,
 * approval, publish and counter reads and writes through the Family object held by the base class.
 * Setters create a Family before writing, and where needed a Folder or a one-element Event list
 * too. Most getters return a fallback such as -1, 0, null, false or PUBLISHED when that object is
 * missing. Every approval check goes through the private hasApprovalStatus, so contents with no
 * approval status count as editable, movable and deletable. Equality and hash code use only
 * getId().
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.cylevia.teachme_biz.controller.util.EntityUtils;
import jp.cylevia.teachme_biz.domain.ManualCover;
import jp.cylevia.teachme_biz.domain.ManualSummary;
import jp.cylevia.teachme_biz.domain.ManualSummaryImage;

/**
 * コンテンツの実体データ
 *
 */
public class TeachmeContents extends ContentsElement {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts at 0 and changes only through setStepCount and the increment and decrement methods;
	 * nothing here bounds it, so decrementing at 0 gives -1.
	 */
	@SerializedName("step_count")
	private int stepCount = 0;
	private String searchId;
	/** Good Job数 */
	@SerializedName("has_good_job")
	private int hasGoodJob = 0;
	
	/** ブックマークしたかどうか */
	@SerializedName("has_bookmark")
	private int hasBookmark = 0;
	
	/**
	 * Raw label string: hasNewLabel and hasUpdateLabel compare it with "new" and "update", and
	 * toManualSummary passes it on unchanged.
	 */
	@SerializedName("content_labels")
	private String contentLabel;
	
	@SerializedName("progress")
	private RecieverProgress.Progress progress;
	
	@SerializedName("has_published_revision_history")
	private boolean hasRevisionHistory;
	private boolean isRequiredApproval;
 	/**
	 * @return id
	 */
	public int getRoomId() {
		// Prefers the id of the Family's room object; when only the Family exists its own room id
		// is used, and with no Family the result is -1.
		if (getFamily() != null && getFamily().getRoom() != null) {
	 		return getFamily().getRoom().getId();
		}
		
		if (getFamily() != null) {
			return getFamily().getRoomId();
		}
		
		return -1;
	}
	
	/**
	 * フォルダID設定.
	 * @param id セットする id
	 */
	public void setRoomId(int id) {
		// Builds any missing Family and Folder first, so the id always lands on Family.getRoom(),
		// which getRoomId reads first.
		if (this.getFamily() == null) {
			this.setFamily(new Family());
		}
		
		if (this.getFamily().getRoom() == null) {
			this.getFamily().setRoom(new Folder());
		}
		
		this.getFamily().getRoom().setId(id);
	}
	
	/**
	 * ステータス取得.
	 *
	 * @return status ステータス
	 */
	public int getRoomStatus() {
		if (getFamily() != null && getFamily().getRoom() != null) {
			return getFamily().getRoom().getStatus();
		}
		return -1;
	}
	
	/**
	 *
	 * @param id イベントID
	 */
	public void setEventId(int id) {
		if (this.getFamily() == null) {
			this.setFamily(new Family());
		}

		// When the Family has no events, a list holding one new Event is created; only the first
		// event's id is set here, and getEventId reads the same index.
		if (getFamily().getEvents() == null || getFamily().getEvents().isEmpty()) {
			ArrayList<Event> list = new ArrayList<Event>();
			list.add(new Event());
			getFamily().setEvents(list);
		}

		getFamily().getEvents().get(0).setId(id);
	}

	public int getEventId() {
		if (getFamily() != null && getFamily().getEvents() != null && !getFamily().getEvents().isEmpty()) {
			return getFamily().getEvents().get(0).getId();
		}
		return -1;
	}

	/**
	 * ステータス設定.
	 *
	 * @param status セットするステータス
	 */
	public void setRoomStatus(int status) {
		if (this.getFamily() == null) {
			this.setFamily(new Family());
		}
		
		if (this.getFamily().getRoom() == null) {
			this.getFamily().setRoom(new Folder());
		}
		
		this.getFamily().getRoom().setStatus(status);
	}

	/**
	 * 編集者数取得.
	 *
	 * @return 編集者数
	 */
	public int getEditorsSize() {
		// Without a Family the editor count is 0; setEditorsSize creates the Family, so a later
		// read returns the stored value.
		if (this.getFamily() != null) {
			return this.getFamily().getEditorsSize();
		}
		return 0;
	}

	/**
	 * @param editorsSize セットする編集者数
	 */
	public void setEditorsSize(int editorsSize) {
		if (this.getFamily() == null) {
			this.setFamily(new Family());
		}
		this.getFamily().setEditorsSize(editorsSize);
	}

	/**
	 * @return hasGoodJob
	 */
	public int getHasGoodJob() {
		return hasGoodJob;
	}

	/**
	 * @param hasGoodJob hasGoodJob
	 */
	public void setHasGoodJob(String hasGoodJob) {
		try {
			// Example traces: null, the literal "null" and "0" give 0, and "3" gives 3. For "abc",
			// parseInt throws and the catch also gives 0. A negative number such as "-1" is stored
			// as is.
			if (hasGoodJob == null || hasGoodJob.equals("null") || Integer.parseInt(hasGoodJob) == 0) {
				this.hasGoodJob = 0;
			}
			else {
				this.hasGoodJob = Integer.parseInt(hasGoodJob);
			}
		} catch (NumberFormatException e) {
			this.hasGoodJob = 0;
		}
	}

	/**
	 * @return hasBookMark
	 */
	public Integer getHasBookmark() {
		return hasBookmark;
	}


	/**
	 * @return progression
	 */
	public RecieverProgress.Progress getProgress() {
		return progress;
	}


	/**
	 * 現在の確認ステータスを取得する.
	 *
	 * @return 確認ステータス
	 */
	public ApprovalStatus getApprovalStatus() {
		if (getFamily() == null) {
			return null;
		}
		return getFamily().getApprovalStatus();
	}

	/**
	 * 確認ステータスをセットする.
	 *
	 * @param approvalStatus 確認ステータス
	 */
	public void setApprovalStatus(ApprovalStatus approvalStatus) {
		if (this.getFamily() == null) {
			this.setFamily(new Family());
		}
		this.getFamily().setApprovalStatus(approvalStatus);
	}

	/**
	 * 編集可能がどうかを判定.
	 *
	 * @return 編集可能な場合 true
	 */
	public boolean isEditable() {
		// True when there is no approval status, or when the status is NORMAL or REJECTED. With no
		// Family, hasApprovalStatus is false, so the short circuit returns true before getFamily()
		// is dereferenced.
		return !hasApprovalStatus() ||
				getFamily().getApprovalStatus() == ApprovalStatus.NORMAL ||
				getFamily().getApprovalStatus() == ApprovalStatus.REJECTED;
	}

	/**
	 * 確認状態であるかどうかを判定.
	 * @return 確認状態であれば true
	 */
	public boolean isInReview() {
		return hasApprovalStatus() && getFamily().getApprovalStatus() == ApprovalStatus.IN_REVIEW;
	}

	/**
	 * 移動可能かどうかを判定.
	 *
	 * @return 移動可能であれば true
	 */
	public boolean canMoveFolder() {
		// Only NORMAL, or no status, allows a move, so REJECTED contents are editable but not
		// movable.
		return !hasApprovalStatus() || getFamily().getApprovalStatus() == ApprovalStatus.NORMAL;
	}

	/**
	 * コンテンツの確認しない設定への切り替えが可能かどうかを判定.
	 *
	 * @return 切り替え可能であれば true
	 */
	public boolean canCancelApproval() {
		return hasApprovalStatus() && getFamily().getApprovalStatus() == ApprovalStatus.APPROVED;
	}

	/**
	 * 確認否認→確認申請へのに戻る(申請取消)が可能かどうかを判定.
	 *
	 * @return true:申請取消が可能な場合
	 */
	public boolean canCancelRequestFromMenu() {
		return hasApprovalStatus() && getFamily().getApprovalStatus() == ApprovalStatus.REJECTED;
	}

	/**
	 * @return 削除チェックボックスの表示可否
	 */
	public boolean canDelete() {
		// Deletion follows exactly the rule for moving, so a change to canMoveFolder changes this
		// too.
		return canMoveFolder();
	}

	/**
	 * コンテンツの確認ステータスを持っているかどうかを判定する.
	 *
	 * @return 確認ステータスを持っていれば true
	 */
	private boolean hasApprovalStatus() {
		return getFamily() != null && getFamily().getApprovalStatus() != null;
	}

    /**
     * @param folder セットするfolder
     */
    @Deprecated
    public void setRoom(Folder folder) {
		if (this.getFamily() == null) {
			this.setFamily(new Family());
		}
    	this.getFamily().setRoom(folder);
	}

    /**
     * @return ショールームかどうか
     */
    @Deprecated
    public boolean isShowroom() {
		if (getFamily() != null && getFamily().getRoom() != null) {
			return getFamily().getRoom().isShowroom();
		}
		return false;
    }

	/**
	 * @return 同期しない状態かどうか
	 */
	public boolean isNoSync() {
		return getSyncStatus() == SyncStatus.NO_SYNC;
	}

	/**
	 * @return Folder Object or null
	 */
    @Deprecated
	public Folder getRoom() {
		if (getFamily() != null && getFamily().getRoom() != null) {
			return getFamily().getRoom();
		}
		return null;
	}

	/**
	 * @return ディープコピー
	 */
	@Override
	public TeachmeContents getDeepCopy() {

		return EntityUtils.deepCopy(this);
	}

	/**
	 * @return 公開ステータス
	 */
	public PublishStatus getPublishStatus() {
		if (getFamily() != null) {
			// The Family stores the status as a code, which PublishStatus.fromCode turns back into
			// the enum; contents without a Family report PUBLISHED.
			return PublishStatus.fromCode(getFamily().getPublishStatus());
		}
		return PublishStatus.PUBLISHED;
	}

	/**
	 * 公開ステータスを設定する.
	 *
	 * @param status 公開ステータス
	 */
	public void setPublishStatus(PublishStatus status) {
		if (getFamily() == null) {
			this.setFamily(new Family());
		}

		getFamily().setPublishStatus(status.getCode());
	}

	/**
	 * @return the searchId
	 */
	public String getSearchId() {
		return searchId;
	}

	/**
	 * @param searchId the searchId to set
	 */
	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}

	/**
	 * @return the stepCount
	 */
	public int getStepCount() {
		return stepCount;
	}

	/**
	 * @param stepCount the stepCount to set
	 */
	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}

	public void incrementStepCount() {
		stepCount ++ ;
	}

	public void decrementStepCount() {
		stepCount -- ;
	}


	public void setHasGoodJob(int hasGoodJob) {
		this.hasGoodJob = hasGoodJob;
	}


	@Deprecated
	public void setGJCount(int gjCount) {
		if (getFamily() == null) {
			this.setFamily(new Family());
		}
		this.getFamily().setGoodJobCount(gjCount);
	}


	@Deprecated
	public int getGjCount() {
		// Unlike the other getters, this one, getViewCount and getHasRecord attach a new Family
		// when none exists, so reading them changes the object.
		if (getFamily() == null) {
			this.setFamily(new Family());
		}
		return getFamily().getGoodJobCount();
	}
	@Deprecated
	public void setViewCount(int viewCount) {
		if (getFamily() == null) {
			this.setFamily(new Family());
		}
		getFamily().setAccessCount(viewCount);
	}
	@Deprecated
	public int getViewCount() {
		if (getFamily() == null) {
			this.setFamily(new Family());
		}
		return getFamily().getAccessCount();
	}

	@Deprecated
	public Boolean getHasRecord() {
		if (getFamily() == null) {
			this.setFamily(new Family());
		}
		return getFamily().getHasRecord();
	}

	@Deprecated
	public boolean isEmbedable() {
		return getFamily() != null && getFamily().getRoom() != null &&
				(getFamily().getRoom().isShowroom() || getFamily().getRoom().isSupport());
	}

	public boolean olderThan( TeachmeContents other) {
		// Compares update times in whole seconds by dividing the milliseconds by 1000, so 1500 and
		// 1999 both become 1 and neither is older. If other has no update date the result is
		// false; if only this one lacks a date the result is true.
		return other.getContentUpdateDate() != null
				&& (getContentUpdateDate() == null
				|| (getContentUpdateDate().getTime() / 1000 < other.getContentUpdateDate().getTime() / 1000));
	}

	public boolean isSameGroup(int familyId){
		return getFamily() != null && getFamily().getGroupId() == familyId;
	}

	public boolean hasNewLabel() {
		return "new".equals(this.contentLabel);
	}

	public boolean hasUpdateLabel() {
		return "update".equals(this.contentLabel);
	}

	public ManualSummary toManualSummary() {
		// Builds the summary from the thumbnail URL of getImage(), which must be non-null here. It
		// adds the family id, title, text, label, step count, search id and the Family object
		// itself.
		final ManualSummaryImage image = new ManualSummaryImage(this.getImage().getThumbnailUrl());
		final ManualCover cover = new ManualCover(this.getFamilyId(), this.getTitle(), this.getText(), image);
		return new ManualSummary(this.contentLabel, cover, this.stepCount, this.searchId, this.getFamily());
	}

	public boolean hasRevisionHistory() {
		return hasRevisionHistory;
	}

	public void setHasRevisionHistory(boolean hasRevisionHistory) {
		this.hasRevisionHistory = hasRevisionHistory;
	}

	public boolean isRequiredApproval() {
		return isRequiredApproval;
	}

	public void setRequiredApproval(boolean isRequiredApproval) {
		this.isRequiredApproval = isRequiredApproval;
	}

	@Override
	public int hashCode() {
		// Uses the id as the hash so that it agrees with equals, which compares ids only; two
		// objects with equal ids are equal even when their other fields differ.
		return getId();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof TeachmeContents) {
			return this.getId() == ((TeachmeContents) obj).getId();
		}
		return false;
	}
}
