/*
 * Plays the URL given in the intent with ExoPlayer, using the locally cached file when one exists
 * on disk. The speed button opens SpeedControlDialogFragment, and the chosen speed comes back
 * through onVideoSpeedChanged. Speed and position are written in onSaveInstanceState and read in
 * onCreate before the player is built, so a recreated screen resumes at the same point and rate.
 * onDestroy detaches and releases the player.
 */
package jp.cylevia.teachme_biz.controller.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.io.File
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.media.model.VideoSpeed
import jp.cylevia.teachme_biz.controller.util.CacheFileUtils
import jp.cylevia.teachme_biz.databinding.ActivityVideoPlayerBinding

/**
 * ステップの動画（MP4）を再生する画面。再生速度を変えられる。
 */
class VideoPlayerActivity : AppCompatActivity(), SpeedControlDialogFragment.OnVideoSpeedChangedListener {

    private lateinit var binding: ActivityVideoPlayerBinding
    private var player: SimpleExoPlayer? = null
    private var speedButton: TextView? = null

    /**
     * Kept across a configuration change, with the playback position.
     */
    var currentSpeed: Float = 1.0f
        private set
    /**
     * Read only when the player is built. After that it serves as the fallback value to save when
     * there is no player.
     */
    private var playbackPosition: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player)
        // This must run before initializePlayer, which applies these two values to the new player.
        savedInstanceState?.let {
            currentSpeed = it.getFloat(KEY_SPEED, 1.0f)
            playbackPosition = it.getLong(KEY_POSITION, 0L)
        }
        initializePlayer()
        initializeSpeedController()
    }

    private fun initializePlayer() {
        // A missing extra becomes an empty string, so the calls below get a non-null value.
        val url = intent.getStringExtra(EXTRA_URL) ?: ""
        // A video saved for offline reading (CacheFileUtils.makeContentFileCache) plays from its file.
        val cached = CacheFileUtils.getInstance().getCache(url, this).localFilePath?.let { File(it) }
        val stateController = PlayerStateController(this)
        player = SimpleExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.addListener(stateController as Player.Listener)
            // The file check matters because a recorded cache path whose file is gone would fail
            // to play. In that case the remote URL is streamed instead.
            it.setMediaItem(if (cached?.isFile == true) MediaItem.fromUri(Uri.fromFile(cached)) else MediaItem.fromUri(url))
            it.setPlaybackParameters(PlaybackParameters(currentSpeed))
            // The seek is set before prepare, so loading starts from the restored position. A
            // fresh screen seeks to 0.
            it.seekTo(playbackPosition)
            it.playWhenReady = true
            // With playWhenReady set, playback begins on its own once prepare has buffered enough.
            it.prepare()
        }
        // The loading spinner stays until the player is ready.
        stateController.show()
    }

    private fun initializeSpeedController() {
        speedButton = binding.playerView.findViewById(R.id.video_speed_button)
        // The click only forwards the activity to the companion function, which opens the speed
        // sheet.
        speedButton?.setOnClickListener { view -> `initializeSpeedController$lambda_5`(this, view) }
        // The label shows the restored speed from the start, for example 1.5 after a rotation, and
        // not only after a change.
        showSpeed()
    }

    private fun showSpeed() {
        speedButton?.text = getString(R.string.video_speed_button_format, currentSpeed)
    }

    override fun onVideoSpeedChanged(videoSpeed: VideoSpeed) {
        currentSpeed = videoSpeed.speed
        // The safe call skips this after onDestroy has nulled the player. The label below is still
        // updated.
        player?.setPlaybackParameters(PlaybackParameters(currentSpeed))
        showSpeed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat(KEY_SPEED, currentSpeed)
        // The player's live position is saved. Only when there is no player does the last stored
        // value stand in.
        outState.putLong(KEY_POSITION, player?.currentPosition ?: playbackPosition)
    }

    override fun onDestroy() {
        // The view drops the player before it is released, so the view never holds a released
        // player.
        binding.playerView.player = null
        player?.release()
        // After this, every player?. call in this class does nothing.
        player = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val KEY_SPEED = "key_video_speed"
        private const val KEY_POSITION = "key_video_position"

        /**
         * This is the only place shown that sets EXTRA_URL. Without the extra, initializePlayer
         * falls back to an empty string.
         */
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, VideoPlayerActivity::class.java).putExtra(EXTRA_URL, url)
        }

        /**
         * Speed button: the speed choices open as a bottom sheet.
         */
        @JvmStatic
        fun `initializeSpeedController$lambda_5`(activity: VideoPlayerActivity, view: View) {
            // The current speed is passed along when the sheet is opened.
            SpeedControlDialogFragment.show(activity.supportFragmentManager, activity.currentSpeed)
        }
    }
}
