/*
 * Trims a TMVideo to a selected range in two stages. execute cuts the span into one file in the
 * background and reports progress on the main thread. On completion, encodeMarkingVideo builds an
 * edited copy that points at that file, with its markings clipped to the range. If no markings
 * remain, the trimmed file is the result; otherwise the encoder runs a second pass into a uniquely
 * named file under the encoded directory.
 */
package jp.cylevia.teachme_biz.controller.videotrimmute

import android.content.Context
import android.util.Pair

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import jp.cylevia.teachme_biz.controller.videoedit.EditVideoModelMapper
import jp.cylevia.teachme_biz.controller.videoedit.EditVideoPresenter
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils
import jp.cylevia.teachme_biz.controller.videoedit.IVideoEncoder
import jp.cylevia.teachme_biz.controller.videoedit.VideoEncoder
import jp.cylevia.teachme_biz.model.modelobject.CutVideoItem
import jp.cylevia.teachme_biz.model.modelobject.TMVideo

class MarkingVideoEncodeUseCase(private val context: Context) : IMarkingVideoEncodeUseCase {
    override fun execute(video: TMVideo,
                         withAudio: Boolean,
                         selectionRange: Pair<Long, Long>,
                         listener: VideoEncoder.Listener,
                         videoEncoder: IVideoEncoder): Disposable {
        val outputTrimmingVideoFilePath = FileUtils.getOutputTrimmingVideoFilePath(context)
        val start = selectionRange.first
        val end = selectionRange.second
        val videoItem = CutVideoItem(start.toLong(), end.toLong(), outputTrimmingVideoFilePath)

        videoEncoder.withAudio(withAudio)

        // Progress arrives as a percent and is passed on as a fraction, so 50 becomes 0.5;
        // disposing the returned Disposable cancels the encoder.
        return videoEncoder.encodeVideos(listOf(videoItem))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnDispose { videoEncoder.cancel() }
            .subscribe(
                { progress -> listener.onProgress(progress.toFloat() / 100) },
                { error -> listener.onError(error) },
                {
                    val videoSavePath = videoItem.videoSavePath
                    encodeMarkingVideo(video, selectionRange, listener, videoEncoder, videoSavePath)
                }
            )
    }

    @Throws(IOException::class)
    fun encodeMarkingVideo(
        video: TMVideo,
        selectionRange: Pair<Long, Long>,
        listener: VideoEncoder.Listener,
        videoEncoder: IVideoEncoder,
        videoSavePath: String
    ) {
        // Works on a deep copy, so the caller's video keeps its original source and markings.
        val videoReplication = video.deepCopy
        videoReplication.baseVideoEntity.urlOrigin = videoSavePath
        val start = selectionRange.first
        val end = selectionRange.second
        videoReplication.trimMarkings(start, end)
        videoEncoder.setVideoPath(videoSavePath)
        val eCutVideoPath = File(FileUtils.getEncodedDir(context), FileUtils.getUniqueName()).absolutePath
        val cutModel = EditVideoModelMapper.transForm(videoReplication)
        // With no markings left there is nothing more to encode, so the trimmed clip is reported
        // as done without a second pass.
        if (videoReplication.videoMarkingEntity.isNullOrEmpty()) {
            cutModel.editVideoUrl = videoSavePath
            listener.onDone(cutModel)
            return
        }
        // The copy's model is prepared before it is handed to the encoder, which then writes to
        // eCutVideoPath and reports through listener.
        EditVideoPresenter.prepare(context, cutModel, null)
        videoEncoder.setup(eCutVideoPath, cutModel, listener)
        videoEncoder.encodeMarkingVideo()
    }
}
