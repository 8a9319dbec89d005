/*
 * Plays a local video file and lets the user pick a time range on VideoRangeSelectionView. It
 * hands that range, the path and any TMVideo to VideoTrimMuteViewModel, which does the encoding
 * and reports back through the VideoTrimMuteViewModelCallback methods here. The ViewModel's
 * isEditing flag decides where player position updates go: to the simple seek bar while
 * previewing, and to the trimming view while editing. Play, stop and drag callbacks from the range
 * view drive the player directly. Encoding progress shows first in an indeterminate dialog and
 * then in a 0–100 bar, and each completion callback ends the activity with RESULT_OK and an
 * Intent.
 */
package jp.cylevia.teachme_biz.controller.videoedit

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import dagger.android.AndroidInjection

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ActivityVideoTrimMuteBinding
import jp.cylevia.teachme_biz.model.modelobject.TMVideo
import jp.cylevia.teachme_biz.util.SnapshotUtil
import jp.cylevia.teachme_biz.view.VideoMode
import jp.cylevia.teachme_biz.view.VideoRangeSelectionView
import jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModel
import jp.cylevia.teachme_biz.viewmodel.VideoTrimMuteViewModelCallback

import net.protyposis.android.mediaplayer.MediaPlayer
import net.protyposis.android.mediaplayer.UriSource

import java.io.File

/**
 * 動画のプレビューとトリミング・消音の画面.
 *
 * Started with a local video path only (a newly picked or captured video: preview, then "add"
 * converts it to the upload resolution), or with the element's TMVideo (trim / mute an existing
 * video; a video with markings is trimmed together with its markings). The result is the path of
 * the new file ([RESULT_VIDEO_PATH]) or, for a marked video, the new TMVideo ([RESULT_TM_VIDEO]).
 */
class VideoTrimMuteActivity : AppCompatActivity(), VideoTrimMuteViewModelCallback,
    VideoRangeSelectionView.InitListener, VideoRangeSelectionView.ClickListener,
    VideoRangeSelectionView.TouchPositionChangeListener {

    /**
     * Set by AndroidInjection.inject in onCreate, which must run before viewModel is created from
     * it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the isEditing, isPlaying and hasAudio flags read throughout this class, and calls back
     * into this activity.
     */
    lateinit var viewModel: VideoTrimMuteViewModel

    lateinit var binding: ActivityVideoTrimMuteBinding

    /**
     * Either the path extra or, without it, the TMVideo's edit URL; the player, the duration probe
     * and the timeline thumbnails all read this file.
     */
    private lateinit var videoPath: String

    /**
     * Non-null only when opened for an existing element; it changes back handling, starts editing
     * at once and selects the marking path in executeTrimMute.
     */
    private var tmVideo: TMVideo? = null

    /**
     * Lazy, so the dialog is built only when first touched; loadingDialogShown records that, so
     * onDestroy and dismissDialogs can check isShowing without building it.
     */
    private val loadingDialog by lazy {
        ProgressDialog(this).apply {
            setMessage(getString(R.string.progress_message_processing))
            setCancelable(false)
        }
    }

    /**
     * Also lazy; progressDialogShown guards each later access the same way.
     */
    private val progressDialog by lazy { HorizontalProgressDialogFactory(this).invoke() }

    companion object {
        const val EXTRA_VIDEO_PATH = "video_path"
        const val EXTRA_TM_VIDEO = "tm_video"
        const val RESULT_VIDEO_PATH = "video_path"
        const val RESULT_TM_VIDEO = "tm_video"
        private const val STATE_CURRENT_POSITION = "current_position"

        // 編集できる動画の長さの上限 (VideoUtil と同じ 20 分)
        private const val MAXIMUM_CUT_VIDEO_DURATION_IN_MILLIS = 1200000L

        /** Preview of a new local video; "add" converts it to the upload resolution. */
        @JvmStatic
        fun createIntent(context: Context, videoPath: String): Intent =
            Intent(context, VideoTrimMuteActivity::class.java).putExtra(EXTRA_VIDEO_PATH, videoPath)

        /** Trim / mute of an element's video, already downloaded to its edit URL. */
        @JvmStatic
        fun createIntent(context: Context, video: TMVideo): Intent =
            Intent(context, VideoTrimMuteActivity::class.java)
                .putExtra(EXTRA_VIDEO_PATH, video.videoEditUrl)
                .putExtra(EXTRA_TM_VIDEO, video)

        /** The player is prepared: show the length, go back to the saved position. */
        @JvmStatic
        fun `initVideoView$lambda_2`(activity: VideoTrimMuteActivity, videoPath: String,
                                     savedInstanceState: Bundle?, mediaPlayer: MediaPlayer) {
            // The seek bar works in milliseconds, so a duration of 90000 ms gives a bar from 0 to
            // 90000, and a drag to 45000 seeks to 45 s.
            val duration = activity.viewModel.videoDurationMilliSec
            activity.binding.simpleSeekBar.max = duration.toInt()
            activity.binding.durationTimeTextView.text = SnapshotUtil.convertMilliSecToText(duration)
            // After a recreation, playback resumes at the position stored by onSaveInstanceState;
            // on a fresh start it begins at 0.
            val position = savedInstanceState?.getInt(STATE_CURRENT_POSITION, 0) ?: 0
            activity.binding.videoView.seekTo(position)
            activity.updateCurrentTime(position.toLong())
            activity.binding.trimmingView.setDurationInMillis(duration)

            // Only on the first creation, so a recreation with a TMVideo does not call startEdit
            // again and only runs the first-time popup check.
            if (activity.tmVideo != null && savedInstanceState == null) {
                // トリミング・消音から開いた場合はすぐに編集を始める
                activity.viewModel.startEdit()
            } else {
                activity.viewModel.showPopupIfFirstTime()
            }
        }

        /** OK on the confirmation for a video with markings. */
        @JvmStatic
        fun `showTrimMuteExistingVideoConfirmDialog$lambda_16`(activity: VideoTrimMuteActivity,
                                                              selectionRange: Pair<Long, Long>,
                                                              dialog: DialogInterface, which: Int) {
            // Runs the trim and mute that also cuts the markings; its progress arrives through
            // onStartTrimMuteMarkingVideo and onUpdateVideoMarkingProgress.
            activity.viewModel.executeTrimMuteMarkingVideo(selectionRange)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Comes before super.onCreate so viewModelFactory is set before anything else in the
        // activity uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_trim_mute)
        viewModel = ViewModelProvider(this, viewModelFactory).get(VideoTrimMuteViewModel::class.java)
        // The callback is registered before the ViewModel calls below, so callbacks they cause
        // reach this activity.
        viewModel.setCallback(this)
        binding.setViewModel(viewModel)

        tmVideo = intent.getSerializableExtra(EXTRA_TM_VIDEO) as TMVideo?
        videoPath = intent.getStringExtra(EXTRA_VIDEO_PATH) ?: tmVideo!!.videoEditUrl
        viewModel.setVideoPath(videoPath)
        tmVideo?.let { viewModel.setEditVideoInfo(it) }

        val uri = Uri.fromFile(File(videoPath))
        // Duration and audio presence are read from the file itself before the views are set up,
        // so initTrimmingView below already has the length.
        viewModel.videoDurationMilliSec = VideoUtil.getVideoDurationInMillis(this, uri).toLong()
        viewModel.hasAudio.set(VideoUtil.hasAudio(this, uri))

        binding.editButton.setOnClickListener { viewModel.startEdit() }
        // In preview mode the ViewModel decides how to convert, and it answers through one of the
        // onDecided callbacks.
        binding.addButton.setOnClickListener { viewModel.decideTranscodeType() }
        // Hidden until showFirstTimePopupIfNeeded makes it visible.
        binding.editExplanationView.visibility = View.GONE

        // The trimming view is set up before the player so that its duration and listeners are in
        // place when the prepared callback and position updates arrive.
        initTrimmingView()
        initSeekBar()
        initVideoView(videoPath, savedInstanceState)
    }

    private fun initVideoView(videoPath: String, savedInstanceState: Bundle?) {
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            `initVideoView$lambda_2`(this, videoPath, savedInstanceState, mediaPlayer)
        }
        binding.videoView.setOnCurrentPositionChangedListener { positionUs ->
            onVideoPositionChanged(positionUs)
        }
        // At the end of the file, the range view stops its own playback while editing, and the
        // ViewModel pauses while previewing.
        binding.videoView.setOnCompletionListener {
            if (viewModel.isEditing.get() == true) {
                binding.trimmingView.stopVideoIfNeeded()
            } else {
                viewModel.pauseVideo()
            }
        }
        binding.videoView.setVideoSource(UriSource(this, Uri.fromFile(File(videoPath))))
    }

    private fun initTrimmingView() {
        // Kept invisible but still laid out until showTrimmingView or showTrimmingViewWithoutFrame
        // shows it; onEditCancel hides it again.
        binding.trimmingView.visibility = View.INVISIBLE
        binding.trimmingView.setInitListener(this)
        binding.trimmingView.setClickListener(this)
        binding.trimmingView.setTouchPositionChangeListener(this)
        binding.trimmingView.setSendAnalytics(true)
        binding.trimmingView.setMaximumCutVideoDurationInMillis(MAXIMUM_CUT_VIDEO_DURATION_IN_MILLIS)
        binding.trimmingView.setDurationInMillis(viewModel.videoDurationMilliSec)
    }

    private fun initSeekBar() {
        binding.simpleSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; progress set from onVideoPositionChanged comes back with
                // fromUser false, so it does not seek the player a second time.
                if (fromUser) {
                    binding.videoView.seekTo(progress)
                    updateCurrentTime(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Grabbing the bar pauses playback, and letting go of it does not resume.
                if (viewModel.isPlaying.get() == true) {
                    viewModel.pauseVideo()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    private fun onVideoPositionChanged(positionUs: Long) {
        // The player reports positions in microseconds, while the views here work in milliseconds.
        val positionMilliSec = VideoUtil.convertMicroSecToMilliSec(positionUs)
        if (viewModel.isEditing.get() == true) {
            binding.trimmingView.setLoadingVideoComplete()
            binding.trimmingView.moveSeekBar(positionUs)
            // Stops playback of the selection once the position passes the end of the chosen
            // range.
            if (binding.trimmingView.isPlaying() && binding.trimmingView.reachFrameEnd(positionMilliSec)) {
                binding.trimmingView.stopVideo()
            }
        } else {
            binding.simpleSeekBar.progress = positionMilliSec.toInt()
            updateCurrentTime(positionMilliSec)
        }
    }

    fun updateCurrentTime(positionMilliSec: Long) {
        binding.currentTimeTextView.text = SnapshotUtil.convertMilliSecToText(positionMilliSec)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved in milliseconds and read back in the prepared callback.
        outState.putInt(STATE_CURRENT_POSITION, binding.videoView.currentPosition)
    }

    override fun onPause() {
        super.onPause()
        if (viewModel.isPlaying.get() == true) {
            viewModel.pauseVideo()
        }
        // Also stops any playback started from the range view.
        binding.trimmingView.stopVideoIfNeeded()
    }

    override fun onDestroy() {
        binding.trimmingView.release()
        // Dialogs still showing are dismissed before the window goes away; the flag check keeps an
        // unused lazy dialog from being created here.
        if (loadingDialogShown && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (progressDialogShown && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // An existing video opens straight into editing, so there is no preview to return to; in
        // that case back leaves with RESULT_CANCELED, as it does from the preview.
        if (viewModel.isEditing.get() == true && tmVideo == null) {
            // 編集中はプレビューに戻る
            viewModel.cancelEdit()
        } else {
            setResult(Activity.RESULT_CANCELED)
            super.onBackPressed()
        }
    }

    private var loadingDialogShown = false
    private var progressDialogShown = false

    private fun showProgressDialog() {
        progressDialogShown = true
        // Reset on each show, because the same dialog serves both the transcode and the marking
        // run.
        progressDialog.progress = 0
        progressDialog.max = 100
        progressDialog.show()
    }

    private fun dismissDialogs() {
        if (loadingDialogShown && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (progressDialogShown && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Every successful path ends here; the caller reads RESULT_VIDEO_PATH or RESULT_TM_VIDEO.
     */
    private fun finishWithResult(data: Intent) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /** A video with markings: the markings are cut together with the video. */
    private fun showTrimMuteExistingVideoConfirmDialog(selectionRange: Pair<Long, Long>) {
        // Cancel only closes the dialog and keeps the selection.
        AlertDialog.Builder(this)
            .setMessage(R.string.video_trim_mute_marking_confirm_message)
            .setPositiveButton(R.string.ok_button) { dialog, which ->
                `showTrimMuteExistingVideoConfirmDialog$lambda_16`(this, selectionRange, dialog, which)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun executeTrimMute() {
        // Playback of the selection is stopped before anything is run.
        binding.trimmingView.stopVideoIfNeeded()
        val selectionRange = binding.trimmingView.selectionRange
        // Checked before the confirmation, so a range over the limit never reaches the ViewModel.
        if (binding.trimmingView.overMaximumCutVideoDurationInMillis()) {
            onError(R.string.video_edit_limit)
            return
        }
        // Both null and false take the plain trim path.
        if (tmVideo?.hasBaseVideo() == true) {
            showTrimMuteExistingVideoConfirmDialog(selectionRange)
        } else {
            viewModel.executeTrimMute(selectionRange)
        }
    }

    // ------ VideoTrimMuteViewModelCallback ------

    override fun beforeInitializeEncoder() {
        // Set before show so that cleanup knows the lazy dialog now exists.
        loadingDialogShown = true
        loadingDialog.show()
    }

    override fun afterInitializeEncoder() {
        // Swaps the indeterminate dialog for the 0–100 bar once the encoder is ready.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        showProgressDialog()
    }

    override fun showFirstTimePopupIfNeeded() {
        binding.editExplanationView.visibility = View.VISIBLE
    }

    override fun terminateFirstTimePopup() {
        binding.editExplanationView.visibility = View.GONE
    }

    override fun showTrimmingView() {
        // Both ways into editing pause the player and clear isPlaying, so the preview controls do
        // not keep a playing state.
        binding.videoView.pause()
        viewModel.isPlaying.set(false)
        binding.trimmingView.visibility = View.VISIBLE
        binding.trimmingView.setMode(VideoMode())
        // The thumbnails come from the same file the player shows.
        binding.trimmingView.loadTimelineImagesIfNeeded(videoPath)
    }

    override fun showTrimmingViewWithoutFrame() {
        binding.videoView.pause()
        viewModel.isPlaying.set(false)
        binding.trimmingView.visibility = View.VISIBLE
        // Same as showTrimmingView, except that the range frame is hidden instead of set to video
        // mode.
        binding.trimmingView.hideFrame()
        binding.trimmingView.loadTimelineImagesIfNeeded(videoPath)
    }

    override fun onUpdateProgress(t: Int) {
        // Without the flag, this access would build the lazy dialog.
        if (progressDialogShown) {
            progressDialog.progress = t
        }
    }

    override fun onFinalizeEncode() {
        // Closes whichever of the two dialogs is open.
        dismissDialogs()
    }

    override fun onEditCancel() {
        binding.trimmingView.stopVideoIfNeeded()
        // Resets the chosen range and hides the time balloon, so a later edit starts anew.
        binding.trimmingView.resetVideoRange()
        binding.trimmingView.visibility = View.INVISIBLE
        binding.timeBalloonTextView.hideIfNeeded(true)
    }

    /**
     * Both choices lead to the same limit check and dispatch in executeTrimMute.
     */
    override fun onDecidedTrimWithoutAudio() {
        executeTrimMute()
    }

    override fun onDecidedTrimWithAudio() {
        executeTrimMute()
    }

    /**
     * Converts the whole file; no range is read.
     */
    override fun onDecidedOnlyResolution() {
        binding.videoView.pause()
        viewModel.isPlaying.set(false)
        viewModel.transcodeVideo(videoPath)
    }

    override fun onClickSeekBarPlay() {
        binding.videoView.start()
    }

    override fun onClickSeekBarPause() {
        binding.videoView.pause()
    }

    /**
     * Shown on top of any open dialog, without closing the progress dialogs.
     */
    override fun onError(message: Int) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok_button, null)
            .show()
    }

    /**
     * Preview result: the path of the converted file.
     */
    override fun onTranscodeCompleted(path: String) {
        finishWithResult(Intent().putExtra(RESULT_VIDEO_PATH, path))
    }

    override fun onStartTrimMuteMarkingVideo() {
        showProgressDialog()
    }

    /**
     * A trim without markings also returns only a path.
     */
    override fun onTrimMuteCompleted(path: String) {
        finishWithResult(Intent().putExtra(RESULT_VIDEO_PATH, path))
    }

    override fun onUpdateVideoMarkingProgress(progress: Int) {
        if (progressDialogShown) {
            progressDialog.progress = progress
        }
    }

    /**
     * With markings, the new TMVideo is returned instead of a path.
     */
    override fun onCompleteTrimMuteMarkingVideo(video: TMVideo) {
        finishWithResult(Intent().putExtra(RESULT_TM_VIDEO, video))
    }

    // ------ VideoRangeSelectionView listeners ------

    override fun onInitCompleted() {
        // Once the range view is ready, its range starts from a reset state.
        binding.trimmingView.resetVideoRange()
    }

    /**
     * Any failure in the range view is shown with the thumbnail error message.
     */
    override fun onError(throwable: Throwable) {
        onError(R.string.video_edit_error_get_image)
    }

    /**
     * Playback of the selection begins at its start time, in milliseconds.
     */
    override fun onClickPlay(startTime: Int) {
        binding.videoView.seekTo(startTime)
        binding.videoView.start()
    }

    override fun onClickStop() {
        binding.videoView.pause()
    }

    override fun onPositionChangeStart() {
        binding.videoView.pause()
    }

    /**
     * While a handle is dragged, the balloon follows it and the player shows the frame under it.
     */
    override fun onCurrentPositionChanged(target: View?, milliSec: Int, seek: Boolean) {
        binding.timeBalloonTextView.show(target, milliSec, seek)
        binding.videoView.seekTo(milliSec)
    }

    override fun onPositionChangeFinished(milliSec: Int, seek: Boolean) {
        // The balloon is kept when seek is true and hidden otherwise.
        binding.timeBalloonTextView.hideIfNeeded(!seek)
        binding.videoView.seekTo(milliSec)
    }
}
