/*
 * Shows an empty-list image and message, and lets the emptyText and emptyImage XML attributes
 * replace the layout defaults. @JvmOverloads provides the constructors needed from code and from
 * XML inflation.
 */
package jp.cylevia.teachme_biz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ViewListEmptyBinding

class ListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr)
{

    private val binding = ViewListEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Only values set on the view or its style attribute set are read; the default style
        // arguments are 0.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ListEmptyView, 0, 0)
        // When an attribute is absent, the layout's own text or image stays.
        a.getString(R.styleable.ListEmptyView_emptyText)?.let {
            binding.emptyTextView.text = it
        }
        a.getDrawable(R.styleable.ListEmptyView_emptyImage)?.let {
            binding.emptyImageView.setImageDrawable(it)
        }
        // The typed array is released after both reads.
        a.recycle()
    }
}
