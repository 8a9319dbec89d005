/*
 * Codec lookup by video file path; VideoEncoderRule treats a null result as unsupported.
 */
package jp.cylevia.teachme_biz.controller.videoedit

interface IVideoMetadataRetriever {
    fun getCodec(videoFilePath: String): String?
}
