/*
 * One playback speed option: its rate, display label and whether it is currently selected.
 */
package jp.cylevia.teachme_biz.controller.media.model

data class VideoSpeed(val speed: Float, val speedName: String, val selected: Boolean) {
    companion object
}
