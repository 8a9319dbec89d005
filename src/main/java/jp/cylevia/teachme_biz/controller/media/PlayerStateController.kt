/*
 * Shows a loading spinner while the player prepares and reacts to player events. show() opens the
 * dialog, which is dismissed once playback reaches the ready state or when the player reports an
 * error. An error is also logged. If the context is an Activity, the error is answered with an
 * alert through MessageUtil.alertFinish.
 */
package jp.cylevia.teachme_biz.controller.media

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.exception.ExoplayerPlaybackNullException
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.controller.util.MessageUtil
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

/**
 * プレイヤーの状態を制御するイベント処理
 */
class PlayerStateController(
    private val context: Context
) : Player.EventListener, Player.Listener {

    /**
     * Created along with the controller, so one dialog instance is reused for every show and
     * dismiss.
     */
    private var progressDialog = ProgressDialog(context).apply {
        setMessage(context.resources.getText(R.string.progress_message_loading))
        setProgressStyle(ProgressDialog.STYLE_SPINNER)
    }

    fun show() {
        progressDialog.show()
    }

    override fun onPlaybackStateChanged(state: Int) {
        // 3: ready to play
        if (state == 3) {
            progressDialog.dismiss()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        LogUtil.stackTrace(error ?: ExoplayerPlaybackNullException())
        progressDialog.dismiss()

        (context as? Activity)?.let {
            MessageUtil.getInstance().alertFinish(
                it, it.getString(R.string.video_alert_transcoding)
            )
        }
    }
}
