/*
 * Image button that calls an optional read listener before whatever click listener it is given.
 */
package jp.cylevia.teachme_biz.controller.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

class ActivityNavigationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatImageButton(context, attrs, defStyleAttr) {
    private var onReadListener: OnReadListener? = null

    /**
     * MARK AS READを行い、渡されたリスナーを呼ぶ
     *
     * @param listener タップ時に呼ばれるリスナー
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Each listener passed in is wrapped, so onRead fires first on every tap. A null listener
        // still installs the wrapper, so the read callback keeps firing.
        super.setOnClickListener { view ->
            onReadListener?.onRead()
            listener?.onClick(view)
        }
    }

    /**
     * Can be set before or after setOnClickListener, because the wrapper reads the field at tap
     * time.
     */
    fun setOnReadListener(l: OnReadListener) {
        onReadListener = l
    }

    interface OnReadListener {
        fun onRead()
    }
}
