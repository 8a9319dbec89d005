/*
 * Pull-to-refresh layout whose spinner uses the app's blue color, set once when the view is built.
 */
package jp.cylevia.teachme_biz.view

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import jp.cylevia.teachme_biz.R

class TmSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    init {
        setColorSchemeResources(R.color.blue)
    }
}
