/*
 * Reads the codec name with FFmpegMediaMetadataRetriever; one retriever instance is reused, and
 * each call first sets its data source to the given path.
 */
package jp.cylevia.teachme_biz.controller.videoedit

import wseemann.media.FFmpegMediaMetadataRetriever

class VideoMetadataRetriever: IVideoMetadataRetriever {

    private val mediaMetadataRetriever = FFmpegMediaMetadataRetriever()

    override fun getCodec(videoFilePath: String): String? {
        mediaMetadataRetriever.setDataSource(videoFilePath)
        return mediaMetadataRetriever.extractMetadata("video_codec")
    }
}
