/*
 * Checks video size and duration against fixed limits, scales oversized videos down, converts time
 * units, and inspects a media URI with a short-lived MediaPlayer. Acceptance in validateVideoSize
 * uses a 1920x1080 pixel area and a 20-minute cap. Scaling in needsConvert and
 * getAppropriateResolution uses tighter per-side limits, so an accepted video can still need
 * scaling.
 */
package jp.cylevia.teachme_biz.controller.videoedit

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

import app.media.Range

import kotlin.math.roundToInt

object VideoUtil {
    private const val VIDEO_RESOLUTION_LANDSCAPE_WIDTH_LIMIT = 1280
    private const val VIDEO_RESOLUTION_LANDSCAPE_HEIGHT_LIMIT = 1080
    private const val VIDEO_RESOLUTION_PORTRAIT_WIDTH_LIMIT = 1080

    private const val VIDEO_RESOLUTION_WIDTH_LIMIT = 1920
    private const val VIDEO_RESOLUTION_HEIGHT_LIMIT = 1080
    private const val VIDEO_DURATION_LIMIT_IN_MILLIS = 1200000L

    /**
     * Compares pixel area, not each side, so 1080x1920 passes just as 1920x1080 does; a duration
     * of 1200000 ms passes and 1200001 fails.
     */
    fun validateVideoSize(width: Int, height: Int, durationInMillis: Long): Boolean =
        width * height <= VIDEO_RESOLUTION_WIDTH_LIMIT * VIDEO_RESOLUTION_HEIGHT_LIMIT &&
                durationInMillis <= VIDEO_DURATION_LIMIT_IN_MILLIS

    fun needVideoDurationWarning(durationInMillis: Long): Boolean =
        durationInMillis > VIDEO_DURATION_LIMIT_IN_MILLIS

    fun needsConvert(width: Int, height: Int): Boolean =
        width > VIDEO_RESOLUTION_LANDSCAPE_WIDTH_LIMIT ||
                height > VIDEO_RESOLUTION_LANDSCAPE_HEIGHT_LIMIT

    fun getAppropriateResolution(width: Int, height: Int): Range =
        if (!needsConvert(width, height)) {
            Range(width, height)
        } else {
            // A landscape video wider than 1280 has its long side capped at 1280; every other
            // oversized case (portrait, square, or only too tall) is capped at 1080.
            val max = if (width > VIDEO_RESOLUTION_LANDSCAPE_WIDTH_LIMIT && width > height) {
                VIDEO_RESOLUTION_LANDSCAPE_WIDTH_LIMIT
            } else {
                VIDEO_RESOLUTION_PORTRAIT_WIDTH_LIMIT
            }
            // The long side becomes max and the other side keeps the ratio: 1920x1080 gives
            // 1280x720, and 1080x1920 gives 608x1080 because 607.5 rounds up.
            if (width > height) {
                Range(max, (height.toFloat() * max / width).roundToInt())
            } else {
                Range((width.toFloat() * max / height).roundToInt(), max)
            }
        }

    fun convertMicroSecToMilliSec(microSec: Long): Long = microSec / 1000
    fun convertMilliSecToMicroSec(milliSec: Long): Long = milliSec * 1000

    /**
     * The range is half-open: left is excluded and right is included.
     */
    fun isInRange(position: Int, left: Int, right: Int): Boolean = left < position && position <= right

    /**
     * True if the video is longer than one second or has any audio track; each helper opens and
     * releases its own MediaPlayer.
     */
    fun validateVideoForTrimMute(context: Context, uri: Uri): Boolean =
        getVideoDurationInMillis(context, uri) > 1000L || hasAudio(context, uri)

    fun getVideoDurationInMillis(context: Context, uri: Uri): Int {
        val mp = MediaPlayer.create(context, uri)
        val duration = mp.duration
        mp.release()
        return duration
    }

    fun hasAudio(context: Context, uri: Uri): Boolean =
        MediaPlayer.create(context, uri).let { mp ->
            try {
                mp.trackInfo
                    .any { it.trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO }
            } finally {
                mp.release()
            }
        }
}
