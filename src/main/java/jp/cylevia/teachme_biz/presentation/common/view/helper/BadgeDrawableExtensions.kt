/*
 * Sets a Material BadgeDrawable on an ImageView, with a count shown at the view's top-end corner.
 */
package jp.cylevia.teachme_biz.presentation.common.view.helper

import android.graphics.Rect
import android.view.Gravity
import android.widget.ImageView
import com.google.android.material.badge.BadgeDrawable

/**
 * バッジを[ImageView]に適用する
 *
 * @param view バッジ適用先
 * @param count バッジに表示する件数 0以下の場合はバッジを表示しない
 */
fun BadgeDrawable.applyTo(
    view: ImageView,
    count: Int,
) {

    val shouldBeVisible = 0 < count
    // For a count of 0 or -3, the badge is hidden, but it is still set as the view's drawable
    // below, replacing the current image. For a count of 5, it shows 5.
    this.setVisible(shouldBeVisible, false)
    if (shouldBeVisible) {
        // バッジに数値をセット
        this.number = count
        // バッジのサイズをDrawingRectと同一にする
        this.bounds = Rect().also {
            view.getDrawingRect(it)
        }
        // バッジの座標をviewに合わせて更新する
        this.updateBadgeCoordinates(view, null)
        // バッジの位置を右上にする
        this.badgeGravity = Gravity.TOP or Gravity.END
    }
    // view自身にバッジを描画
    view.setImageDrawable(this)
}
