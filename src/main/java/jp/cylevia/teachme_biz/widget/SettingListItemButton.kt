/*
 * Builds a configurable settings row from the list_item_button layout, driven by XML attributes
 * that the init block reads once. The attributes decide whether the row shows a leading image, a
 * label, a value text, a description, a trailing arrow, or a switch in place of the value and
 * arrow. After construction, callers change the value text, description, image and switch state
 * through the setters, and setEditable and setEnabled adjust the arrow, clickability and label
 * color. The switch setters work only on rows declared with is_switched_off, because only then is
 * the switch looked up.
 */
package jp.cylevia.teachme_biz.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.cylevia.teachme_biz.R

class SettingListItemButton(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {

    /**
     * Stays null unless is_switched_off is true, so setChecked and setOnCheckedChangeListener
     * throw on any other row.
     */
    private var switchButton: Switch? = null
    private val title: TextView
    private val description: TextView
    val imageView: ImageView
    private val rightArrow : View

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.list_item_button, this)
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.SettingListItemButton)
        // Must be assigned before the setEditable call below, which reads it.
        rightArrow = rootView.findViewById(R.id.editable_image)!!
        setEditable(typedArray.getBoolean(R.styleable.SettingListItemButton_is_editable, false))
        imageView = findViewById(R.id.item_image)!!
        // A zero resource id means no item_image was given, and the image view is hidden instead.
        if (typedArray.getResourceId(R.styleable.SettingListItemButton_item_image, 0) != 0) {
            imageView.setImageResource(
                typedArray.getResourceId(
                    R.styleable.SettingListItemButton_item_image,
                    R.drawable.common_noimage_list
                )
            )
            // Falls back to 80 raw pixels when image_width is unset or not positive; a set value
            // is converted to whole pixels.
            val imageWidth =
                if (typedArray.getDimension(R.styleable.SettingListItemButton_image_width, 0f) > 0) typedArray.getDimensionPixelSize(
                    R.styleable.SettingListItemButton_image_width,
                    0
                ) else 80
            val imageHeight =
                if (typedArray.getDimension(R.styleable.SettingListItemButton_image_height, 0f) > 0) typedArray.getDimensionPixelSize(
                    R.styleable.SettingListItemButton_image_height,
                    0
                ) else 80
            // The new params replace the layout's own, so its margins are copied over and vertical
            // centering is set again; -1 is RelativeLayout's TRUE value.
            val layoutParams = LayoutParams(imageWidth, imageHeight)
            layoutParams.setMargins(
                (imageView.layoutParams as MarginLayoutParams).leftMargin,
                (imageView.layoutParams as MarginLayoutParams).topMargin,
                (imageView.layoutParams as MarginLayoutParams).rightMargin,
                (imageView.layoutParams as MarginLayoutParams).bottomMargin
            )
            layoutParams.addRule(CENTER_VERTICAL, -1)
            imageView.layoutParams = layoutParams
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            imageView.visibility = View.GONE
        }
        if (typedArray.getString(R.styleable.SettingListItemButton_item_label_text) != null) {
            (rootView.findViewById<View>(R.id.item_label_text) as TextView).text = typedArray.getString(
                R.styleable.SettingListItemButton_item_label_text
            )
        }
        // The value text is what setText changes, while the label keeps its attribute text.
        title = rootView.findViewById(R.id.item_value_text)!!
        if (typedArray.getString(R.styleable.SettingListItemButton_value_text) != null) {
            title.text = typedArray.getString(R.styleable.SettingListItemButton_value_text)
        }
        // A switched-off row hides the value text and arrow and shows the switch in their place.
        if (typedArray.getBoolean(R.styleable.SettingListItemButton_is_switched_off, false)) {
            title.visibility = View.GONE
            rightArrow.visibility = View.GONE
            switchButton = rootView.findViewById(R.id.switch_button)
            switchButton!!.visibility = View.VISIBLE
        }
        description = rootView.findViewById(R.id.item_description_text)!!
        if (typedArray.getString(R.styleable.SettingListItemButton_description_text) != null) {
            description.visibility = View.VISIBLE
            description.text = typedArray.getString(R.styleable.SettingListItemButton_description_text)
        }
        typedArray.recycle()
    }

    fun setChecked(isChecked: Boolean) {
        switchButton!!.isChecked = isChecked
    }

    fun setDescription(text: String) {
        description.visibility = View.VISIBLE
        description.text = text
    }

    /**
     * A non-editable row keeps the arrow's slot as an invisible preference_margin-wide gap so the
     * text stays in place; clickability follows the same flag.
     */
    fun setEditable(editable: Boolean) {
        if (!editable) {
            rightArrow.visibility = View.INVISIBLE
            rightArrow.layoutParams.width =
                resources.getDimensionPixelSize(R.dimen.preference_margin)
        } else {
            rightArrow.visibility = View.VISIBLE
            rightArrow.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        isClickable = editable
    }

    /**
     * Besides the usual View enabled state, this greys out only the label text when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (findViewById<View>(R.id.item_label_text) as TextView).setTextColor(
            ContextCompat.getColor(
                context,
                if (enabled) R.color.gray_55 else R.color.gray_ac
            )
        )
    }

    fun setImageBitmap(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        switchButton!!.setOnCheckedChangeListener(listener)
    }

    fun setText(text: CharSequence) {
        title.text = text
    }

    fun setText(text: String) {
        title.text = text
    }

    fun setText(id: Int) {
        title.setText(id)
    }
}
