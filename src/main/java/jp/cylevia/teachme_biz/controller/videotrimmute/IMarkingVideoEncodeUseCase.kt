/*
 * Declares the one operation that trims a TMVideo to a selected range and re-encodes it, returning
 * a Disposable through which the caller can stop the work.
 */
package jp.cylevia.teachme_biz.controller.videotrimmute

import android.util.Pair

import io.reactivex.disposables.Disposable

import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder
import jp.cylevia.teachme_biz.controller.videoedit.VideoEncoder
import jp.cylevia.teachme_biz.model.modelobject.TMVideo

interface IMarkingVideoEncodeUseCase {
    fun execute(video: TMVideo,
                withAudio: Boolean,
                selectionRange: Pair<Long, Long>,
                listener: VideoEncoder.Listener,
                videoEncoder: IVideoEncoder): Disposable
}
