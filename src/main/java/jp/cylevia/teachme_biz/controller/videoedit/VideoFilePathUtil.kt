/*
 * Recognizes video paths by a case-insensitive .mp4, .mov or .3gp suffix, so clip.MOV qualifies.
 */
package jp.cylevia.teachme_biz.controller.videoedit

object VideoFilePathUtil {

    private fun isValidExtension(videoFilePath: String, ext: String): Boolean {
        return videoFilePath.endsWith(suffix = ext, ignoreCase = true)
    }

    fun isVideoFilePath(path: String): Boolean {
        return isValidExtension(path, ".mp4") || isValidExtension(path, ".mov") || isValidExtension(path, ".3gp")
    }
}
