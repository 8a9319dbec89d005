/*
 * Crops a bitmap to its centered square, then paints that square through a shader as an
 * anti-aliased circle on a new bitmap, recycling the input and the crop.
 */
package jp.cylevia.teachme_biz.ui.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Transform an image to be a circle
 */
class CircleTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // Takes the shorter side; a 300×200 source gives size 200, x 50, y 0.
        val size: Int = source.width.takeIf { it < source.height } ?: source.height

        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return source itself when nothing is cropped, so source is recycled
        // only when a copy was made.
        if (squared != source) {
            source.recycle()
        }

        val result = Bitmap.createBitmap(size, size, source.config!!)

        val canvas = Canvas(result)

        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.MIRROR, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        squared.recycle()
        return result
    }

    override fun key(): String = "circle"
}
