/*
 * A ConstraintLayout that inflates the base setting-row layout into itself when it is built. It
 * then sets the row's title and bottom separator from the SettingListBasicItemView XML attributes.
 */
package jp.cylevia.teachme_biz.presentation.common.view.component.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.MoleculesSettingListPartsBaseBinding

/**
 * 設定リストのアイテムViewの基本レイアウト
 */
class SettingListBasicItemView(context: Context?, attrs: AttributeSet?) :
    ConstraintLayout(context!!, attrs) {
    /**
     * レイアウトのBinding
     */
    lateinit var binding: MoleculesSettingListPartsBaseBinding

    /**
     * The layout is inflated with this view as parent and attachToRoot set to true, so it becomes
     * a child of this view.
     */
    init {
        context?.let { context ->
            binding = DataBindingUtil.inflate<MoleculesSettingListPartsBaseBinding>(
                LayoutInflater.from(context),
                R.layout.molecules_setting_list_parts_base,
                this, // parent
                true
            )
            // A missing title attribute leaves the layout's own text as it is. A missing
            // bottom_separator defaults to false, which makes the separator GONE.
            context.obtainStyledAttributes(attrs, R.styleable.SettingListBasicItemView).also {
                // タイトルを設定
                it.getString(R.styleable.SettingListBasicItemView_title)?.let { title ->
                    binding.operativePropertyViewTitle.text = title
                }

                // 有効な場合にSeparatorを表示
                val enabledBottomSeparator =
                    it.getBoolean(R.styleable.SettingListBasicItemView_bottom_separator, false)
                binding.bottomSeparator.visibility =
                    if (enabledBottomSeparator) View.VISIBLE else View.GONE

                // Recycling the TypedArray releases it, so both attributes must be read before
                // this call.
                it.recycle()
            }
        }
    }
}
