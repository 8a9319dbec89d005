/*
 * Builds the seven fixed playback speeds and flags the one exactly equal to the current speed.
 */
package jp.cylevia.teachme_biz.controller.media.model

object VideoSpeedListFactory {
    fun create(currentVideoSpeed: Float): List<VideoSpeed> {
        return listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f).map {
            // The label prints the float as is, so 1.0f becomes "1.0x".
            VideoSpeed(
                it,
                "${it}x",
                currentVideoSpeed == it
            )
        }
    }
}
