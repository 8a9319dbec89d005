/*
 * Lists the view-side hooks VideoTrimMuteViewModel calls for popups, trimming views, playback,
 * encoder setup, progress, errors given as string resource ids, and completion paths.
 */
package jp.cylevia.teachme_biz.viewmodel

import androidx.annotation.StringRes
import jp.cylevia.teachme_biz.model.modelobject.TMVideo

interface VideoTrimMuteViewModelCallback {
    fun beforeInitializeEncoder()
    fun afterInitializeEncoder()
    fun showFirstTimePopupIfNeeded()
    fun terminateFirstTimePopup()
    fun showTrimmingView()
    fun showTrimmingViewWithoutFrame()
    fun onUpdateProgress(t: Int)
    /**
     * Called when an encode or transcode ends, whether it completes or fails, and before the
     * result or error hook.
     */
    fun onFinalizeEncode()
    fun onEditCancel()
    fun onDecidedTrimWithoutAudio()
    fun onDecidedTrimWithAudio()
    fun onDecidedOnlyResolution()
    fun onClickSeekBarPlay()
    fun onClickSeekBarPause()
    fun onError(@StringRes message: Int)
    fun onTranscodeCompleted(path: String)
    fun onStartTrimMuteMarkingVideo()
    fun onTrimMuteCompleted(path: String)
    fun onUpdateVideoMarkingProgress(progress: Int)
    fun onCompleteTrimMuteMarkingVideo(video: TMVideo)
}
