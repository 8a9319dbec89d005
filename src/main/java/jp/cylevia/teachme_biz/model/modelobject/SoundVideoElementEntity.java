/*
 * Holds a single mute flag for a video's sound. getDeepCopy returns a new instance with the same
 * flag, which copies all of its state because the flag is its only field.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import java.io.Serializable;

public class SoundVideoElementEntity implements Serializable {
	private static final long serialVersionUID = 6624869097318085283L;

	private boolean mMute;

	public boolean isMute() {
		return mMute;
	}

	public void setMute(boolean mute) {
		mMute = mute;
	}

	/**
	 * クラスをディープコピーして返す
	 *
	 * @return SoundVideoElementEntity
	 */
	public SoundVideoElementEntity getDeepCopy() {
		SoundVideoElementEntity deepCopy = new SoundVideoElementEntity();
		deepCopy.setMute(this.isMute());
		return deepCopy;
	}
}
