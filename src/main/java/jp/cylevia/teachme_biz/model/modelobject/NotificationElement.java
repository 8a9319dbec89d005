/*
 * Plain holder for one notification setting: a key, a display name, an enabled flag and a changed
 * flag. The setters do not touch the changed flag, so callers must set it themselves when they
 * alter the enabled state.
 */
package jp.cylevia.teachme_biz.model.modelobject;

/**
 * 通知設定データ用オブジェクト 通知設定一覧を取得する際に使用する
 * 
 */
public class NotificationElement {
	private static final String TAG = "NotificationElement";
	private boolean mEnable;
	private boolean mChanged;
	private String mKey;
	private String mName;

	public String getKey() {
		return mKey;
	}

	public String getName() {
		return mName;
	}

	public boolean isChanged() {
		return mChanged;
	}

	public boolean isEnable() {
		return mEnable;
	}

	public void setChanged(boolean changed) {
		mChanged = changed;
	}

	public void setEnable(boolean enable) {
		mEnable = enable;
	}

	public void setKey(String key) {
		mKey = key;
	}

	public void setName(String name) {
		mName = name;
	}
}
