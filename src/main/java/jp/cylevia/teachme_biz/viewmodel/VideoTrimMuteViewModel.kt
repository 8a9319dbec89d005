/*
 * Backs a video trim and mute screen: it holds the editing, playing, mute and audio flags the view
 * binds to, and turns user actions into calls on a VideoTrimMuteViewModelCallback. Encoding and
 * transcoding run as Rx streams subscribed on the io scheduler and observed on the main thread.
 * Their subscriptions share one CompositeDisposable, which onCleared and cancelTranscode clear.
 * Progress from these streams passes through returnProgressCallback. The marking path instead
 * hands this object to IMarkingVideoEncodeUseCase as a VideoEncoder.Listener, so its results
 * return through onProgress, onDone and onError. setCallback, setVideoPath and setEditVideoInfo
 * must run before the other methods.
 */
package jp.cylevia.teachme_biz.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.util.Pair
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.controller.videoedit.EditVideoModelMapper
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils
import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder
import jp.cylevia.teachme_biz.controller.videoedit.IVideoMetadataRetriever
import jp.cylevia.teachme_biz.controller.videoedit.IVideoTranscoder
import jp.cylevia.teachme_biz.controller.videoedit.VideoEncoder
import jp.cylevia.teachme_biz.controller.videotrimmute.IMarkingVideoEncodeUseCase
import jp.cylevia.teachme_biz.model.modelobject.CutVideoItem
import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel
import jp.cylevia.teachme_biz.model.modelobject.TMVideo
import jp.cylevia.teachme_biz.util.AnalyticsWrapper
import java.io.File
import kotlin.math.roundToInt

class VideoTrimMuteViewModel(
        private val context: Context,
        private val videoEncoder: IVideoEncoder,
        private val sharedPreferences: SharedPreferences,
        private val videoTranscoder: IVideoTranscoder,
        private val videoMetadataRetriever: IVideoMetadataRetriever,
        private val useCase: IMarkingVideoEncodeUseCase
        ) : ViewModel(), VideoEncoder.Listener {

    /**
     * Every use dereferences this with !!, so any reporting method throws until setCallback has
     * run.
     */
    private var callback: VideoTrimMuteViewModelCallback? = null

    // 編集対象の動画情報
    private lateinit var tmVideo: TMVideo
    val isEditing: ObservableField<Boolean> = ObservableField()
    val isPlaying: ObservableField<Boolean> = ObservableField()
    val isMute: ObservableField<Boolean> = ObservableField()
    /**
     * Set from outside; the default of 0 counts as shorter than the one-second minimum.
     */
    var videoDurationMilliSec: Long = 0
    /**
     * init gives this no value, so toggleMute throws on hasAudio.get()!! until it is set.
     */
    val hasAudio: ObservableField<Boolean> = ObservableField()

    private val compositeDisposable = CompositeDisposable()
    // 変換後の保存先パス
    private val savePath: String
    /**
     * Set by decideTranscodeType and read by sendCancelEvent to measure the time until cancel.
     */
    private var encodeStartTimeMilliSec: Long = 0
    /**
     * True from the start of a trim or transcode until the first positive progress value arrives.
     */
    private var encodePreparing: Boolean = false
    /**
     * Analytics category for the cancel event; it stays null until an encode or transcode starts.
     */
    private var encodeCategory: String? = null

    /**
     * Read by the encode paths and by showTranscodeError, so setVideoPath must come first.
     */
    private lateinit var baseVideoPath: String

    init {
        isEditing.set(false)
        isPlaying.set(false)
        isMute.set(false)
        // Computed once per ViewModel, so every transcodeVideo call writes to the same path.
        savePath = File(FileUtils.getVideoTrimTempDir(context), FileUtils.getUniqueName()).path
    }

    fun setCallback(callback: VideoTrimMuteViewModelCallback) {
        this.callback = callback
    }

    fun setVideoPath(videoPath: String) {
        baseVideoPath = videoPath
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions runs their doOnDispose handlers, which cancel the encoder or
        // transcoder.
        compositeDisposable.clear()
    }

    override fun onProgress(progress: Float) {
        // Scales a fraction to a percentage: 0.456 becomes 45.6 and rounds to 46.
        callback!!.onUpdateVideoMarkingProgress((progress * 100).roundToInt())
    }

    override fun onDone(model: EditVideoModel) {
        // Needs tmVideo from setEditVideoInfo; the view is finalized before it receives the
        // result.
        val video = EditVideoModelMapper.transformForTrimMute(tmVideo, model)
        callback!!.onFinalizeEncode()
        callback!!.onCompleteTrimMuteMarkingVideo(video)
    }

    override fun onError(e: Throwable) {
        LogUtil.stackTrace(e)
        callback!!.onFinalizeEncode()
        callback!!.onError(R.string.video_edit_error_encode_message)
    }

    // 動画情報をviewModelに持つ
    fun setEditVideoInfo(video: TMVideo) {
        this.tmVideo = video
    }

    fun showPopupIfFirstTime() {
        // Defaults to true, so only the first call on fresh preferences shows the popup.
        if (sharedPreferences.getBoolean("is_first_display", true)) {
            callback!!.showFirstTimePopupIfNeeded()

            sharedPreferences.edit().putBoolean("is_first_display", false).apply()
        }
    }

    fun terminateFirstTimePopup() {
        callback!!.terminateFirstTimePopup()
    }

    fun startEdit() {
        isEditing.set(true)

        terminateFirstTimePopup()

        // A clip under one second gets the trimming view without the frame strip.
        if (underMinimumVideoDuration()) {
            callback!!.showTrimmingViewWithoutFrame()
        } else {
            callback!!.showTrimmingView()
        }

        // アナリティクス
        AnalyticsWrapper.sendEvent(context, "\u52d5\u753b\u9078\u629e\u6642\u306e\u30d7\u30ec\u30d3\u30e5\u30fc", "\u30bf\u30c3\u30d7", "\u7de8\u96c6\u30dc\u30bf\u30f3")
    }

    fun underMinimumVideoDuration(): Boolean {
        // For example, 999 ms returns true and 1000 ms returns false.
        return videoDurationMilliSec < 1000L
    }

    fun cancelEdit() {
        isEditing.set(false)
        callback!!.onEditCancel()
    }

    fun decideTranscodeType() {
        // アナリティクス用にエンコードにかかった時間を計る
        encodeStartTimeMilliSec = System.currentTimeMillis()

        // Without editing, only the resolution changes; while editing, the mute flag picks between
        // trimming with or without audio.
        if (!isEditing.get()!!) {
            callback!!.onDecidedOnlyResolution()

            // アナリティクス
            AnalyticsWrapper.sendEvent(context, "\u52d5\u753b\u9078\u629e\u6642\u306e\u30d7\u30ec\u30d3\u30e5\u30fc", "\u30bf\u30c3\u30d7", "\u8ffd\u52a0\u30dc\u30bf\u30f3")

        } else {
            // アナリティクス
            AnalyticsWrapper.sendEvent(context, "\u30c8\u30ea\u30df\u30f3\u30b0\u30fb\u6d88\u97f3", "\u30bf\u30c3\u30d7", "\u8ffd\u52a0\u30dc\u30bf\u30f3")

            if (isMute.get()!!) {
                callback!!.onDecidedTrimWithoutAudio()

                // アナリティクス
                AnalyticsWrapper.sendEvent(context, "\u30c8\u30ea\u30df\u30f3\u30b0\u30fb\u6d88\u97f3", "\u8ffd\u52a0", "\u97f3\u58f0\u306a\u3057\u52d5\u753b")

            } else {
                callback!!.onDecidedTrimWithAudio()
            }

        }
    }

    // トリミングと音声消去を行う
    fun executeTrimMute(selectionRange: Pair<Long, Long>) {
        // Lets returnProgressCallback report the end of encoder setup on the first positive
        // progress value.
        encodePreparing = true
        encodeCategory = "\u30c8\u30ea\u30df\u30f3\u30b0\u30fb\u6d88\u97f3"

        val outputTrimmingVideoFilePath = FileUtils.getOutputTrimmingVideoFilePath(context)
        val cutVideo = CutVideoItem(selectionRange.first, selectionRange.second, outputTrimmingVideoFilePath)
        videoEncoder.setVideoPath(baseVideoPath)
        // Audio is kept only when isMute holds false.
        videoEncoder.withAudio(isMute.get() == false) // 消音チェック時はfalse, 非チェック時はtrue
        // Work runs on io and emissions reach the main thread. doOnTerminate runs before the
        // downstream complete or error, so onFinalizeEncode comes before onTrimMuteCompleted or
        // onError. Disposal cancels the encoder.
        val disposable = videoEncoder.encodeVideos(listOf(cutVideo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { callback!!.beforeInitializeEncoder() }
                .doOnDispose { videoEncoder.cancel() }
                .doOnTerminate { callback!!.onFinalizeEncode() }
                .subscribe(
                        { t: Int -> returnProgressCallback(t) },
                        { e: Throwable -> showError(e) },
                        { callback!!.onTrimMuteCompleted(cutVideo.videoSavePath) }
                )

        compositeDisposable.add(disposable)
    }

    // トリミングと音声消去を行う
    fun executeTrimMuteMarkingVideo(selectionRange: Pair<Long, Long>) {
        // 元動画がある場合
        if (tmVideo.baseVideoEntity != null) {
            // This path does not set encodePreparing; its progress and result arrive through the
            // Listener methods of this object.
            callback!!.onStartTrimMuteMarkingVideo()
            videoEncoder.setVideoPath(baseVideoPath)
            val disposable = useCase.execute(tmVideo, isMute.get() == false, selectionRange, this, videoEncoder)

            compositeDisposable.add(disposable)
        }
        // 元動画が無い場合
        else {
            // マーキング無しの通常トリミング
            executeTrimMute(selectionRange)
        }
    }

    fun cancelTranscode() {
        // Clearing also disposes the subscriptions, which runs their doOnDispose cancel handlers.
        if (videoEncoder.isProcessing) {
            videoEncoder.cancel()
        }
        compositeDisposable.clear()
        sendCancelEvent()
    }

    // 動画形式に変換
    fun transcodeVideo(videoFilePath: String) {
        encodePreparing = true
        encodeCategory = "\u52d5\u753b\u9078\u629e\u6642\u306e\u30d7\u30ec\u30d3\u30e5\u30fc"
        // Completion reports the fixed savePath, not the input path.
        val disposable = videoTranscoder.transcodeAsObservable(videoFilePath, savePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { callback!!.beforeInitializeEncoder() }
                .doOnTerminate { callback!!.onFinalizeEncode() }
                .doOnDispose { videoTranscoder.cancel() }
                .subscribe(
                        { it: Int -> returnProgressCallback(it) },
                        { e: Throwable -> showTranscodeError(e) },
                        { callback!!.onTranscodeCompleted(savePath) })
        compositeDisposable.add(disposable)
    }

    fun returnProgressCallback(t: Int) {
        // 準備中に最初の進捗が来たらエンコーダの初期化完了を通知する
        if (t > 0 && encodePreparing) {
            encodePreparing = false
            callback!!.afterInitializeEncoder()
        } else {
            callback!!.onUpdateProgress(t)
        }
    }

    fun showError(e: Throwable) {
        LogUtil.stackTrace(e)
        callback!!.onError(R.string.error_video_encode)
    }

    fun showTranscodeError(e: Throwable) {
        // Logs the codec of baseVideoPath, so setVideoPath must have run or the lateinit read
        // throws.
        LogUtil.log("video codec is ${videoMetadataRetriever.getCodec(baseVideoPath)}")

        LogUtil.stackTrace(e)
        callback!!.onError(R.string.video_edit_error_convert_message)
    }

    fun sendCancelEvent(){
        // Measured from the last decideTranscodeType call.
        val encodeTime = System.currentTimeMillis() - encodeStartTimeMilliSec
        // アナリティクス
        AnalyticsWrapper.sendEvent(context, encodeCategory, "\u52d5\u753b\u66f8\u304d\u51fa\u3057", "\u30ad\u30e3\u30f3\u30bb\u30eb\u307e\u3067\u306e\u30a8\u30f3\u30b3\u30fc\u30c9\u6642\u9593", encodeTime)
    }

    fun playVideo() {
        isPlaying.set(true)
        callback!!.onClickSeekBarPlay()
    }

    fun pauseVideo() {
        isPlaying.set(false)
        callback!!.onClickSeekBarPause()
    }

    fun toggleMute() {
        // Flips mute only when audio exists; the analytics event is sent in either case.
        if (hasAudio.get()!!) {
            isMute.set(isMute.get() == false)
        } else {
            callback!!.onError(R.string.video_error_no_audio)
        }

        // アナリティクス
        AnalyticsWrapper.sendEvent(context, "\u30c8\u30ea\u30df\u30f3\u30b0\u30fb\u6d88\u97f3", "\u30bf\u30c3\u30d7", "\u97f3\u58f0\u30dc\u30bf\u30f3")
    }
}
