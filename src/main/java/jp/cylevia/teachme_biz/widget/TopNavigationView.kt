/*
 * Draws the app's top bar: a primary-colored, raised ConstraintLayout whose title comes from the
 * title_text XML attribute and can later be replaced with setTitle.
 */
package jp.cylevia.teachme_biz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ViewTopNavigationBinding
import jp.cylevia.teachme_biz.ui.dpToPx

class TopNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding =
        ViewTopNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.base_primary))
        // The elevation is given as 8 dp and converted to pixels for the device density.
        elevation = context.dpToPx(8).toFloat()
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.TopNavigationView, 0, 0)

        typedArray.getString(R.styleable.TopNavigationView_title_text)?.let {
            binding.titleView.text = it
        }
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        binding.titleView.text = title
    }
}
