/*
 * Shows a settings row that can be marked as chosen. It reuses the shared list item layout, hides
 * the image, edit arrow and value text, and takes its label from the item_label_text attribute.
 * Callers toggle the check mark with select and unselect.
 */
package jp.cylevia.teachme_biz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ListItemButtonBinding

class SelectableSettingListItemButton(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {
    /**
     * Declared before the init block, so the bound views already exist when init hides them.
     */
    val binding =
        ListItemButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.itemImage.visibility = View.GONE
        binding.editableImage.visibility = View.GONE
        binding.itemValueText.visibility = View.GONE

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SelectableSettingListItemButton)

        typedArray.getString(
            R.styleable.SelectableSettingListItemButton_item_label_text
        )?.let {
            binding.itemLabelText.text = it
        }
        typedArray.recycle()
    }

    fun select() {
        binding.checkMark.visibility = View.VISIBLE
    }

    fun unselect() {
        binding.checkMark.visibility = View.GONE
    }
}
