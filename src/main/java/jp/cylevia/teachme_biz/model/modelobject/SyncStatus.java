/*
 * Maps each sync state to the integer stored for it and back, and says per constant whether the
 * data counts as local: NO_SYNC, NEED_SYNC and SYNC_FAILED answer true, while SYNCED and
 * NEED_DOWNLOAD answer false.
 */
package jp.cylevia.teachme_biz.model.modelobject;

public enum SyncStatus {

	NO_SYNC(0) {
		@Override
		public boolean isLocal() {
			return true;
		}
	},

	SYNCED(1) {
		@Override
		public boolean isLocal() {
			return false;
		}
	},

	NEED_SYNC(2) {
		@Override
		public boolean isLocal() {
			return true;
		}
	},

	SYNC_FAILED(3) {
		@Override
		public boolean isLocal() {
			return true;
		}
	},

	NEED_DOWNLOAD(4) {
		@Override
		public boolean isLocal() {
			return false;
		}
	},
	;

	public static SyncStatus getSyncStatus(int value) {
		switch (value) {
		case 0:
			return NO_SYNC;
		case 1:
			return SYNCED;
		case 2:
			return NEED_SYNC;
		case 3:
			return SYNC_FAILED;
		case 4:
			return NEED_DOWNLOAD;
		default:
			// Any unknown code, such as 7 or -1, falls back to NO_SYNC, so decoding never returns
			// null.
			return NO_SYNC;
		}
	}

	private int mValue = 0;

	public int getValue() {
		return mValue;
	}

	SyncStatus(int value) {
		mValue = value;
	}

	/**
	 * ローカルで管理するデータかどうか
	 */
	public abstract boolean isLocal();
}
