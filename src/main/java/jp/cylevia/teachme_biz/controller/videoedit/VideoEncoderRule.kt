/*
 * Accepts a video for encoding only when a codec is found, the codec is not "hevc", and the path
 * does not contain Extension.ThreeGP's string.
 */
package jp.cylevia.teachme_biz.controller.videoedit

import jp.cylevia.teachme_biz.controller.util.Extension

/**
 * 動画のエンコードが可能かどうかをチェックする
 */
class VideoEncoderRule(private val retriever: IVideoMetadataRetriever) {

    companion object {
        // videoのエンコードに使用できないcodec
        private val UNSUPPORTED_CODECS = listOf("hevc")
    }

    fun support(videoFilePath: String): Boolean {
        val codec = retriever.getCodec(videoFilePath) ?: return false

        // Codec matching is exact and case-sensitive, and the extension test matches anywhere in
        // the path, not only at the end.
        return validateExtension(videoFilePath) && validateCodec(codec)
    }

    private fun validateCodec(codec: String): Boolean {
        return !UNSUPPORTED_CODECS.contains(codec)
    }

    private fun validateExtension(path: String): Boolean {
        return !path.contains(Extension.ThreeGP.string)
    }
}
