/*
 * Inflates a search field with a cancel button and forwards focus changes, searches and cancels to
 * optional listeners. Focus shows or hides the soft keyboard and the cancel button, unless the
 * button has been pinned visible. Releasing Enter stores the text through BrowseListDao's shared
 * instance, hides the keyboard and reports the text. Back or the cancel button runs cancel, which
 * clears the text only when keepKeyword is off. getText, setText and setHint give callers direct
 * access to the field.
 */
package jp.cylevia.teachme_biz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import jp.cylevia.teachme_biz.communication.v1.content.BrowseListDao
import jp.cylevia.teachme_biz.databinding.CommonSearchBarBinding

class CommonSearchBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Attached to this view and created before the init block that installs the listeners.
     */
    private val binding = CommonSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: SearchListener? = null
    private var focusListener: FocusListener? = null

    /**
     * Both flags start false and are set only by the enable methods below. No method turns them
     * back off.
     */
    private var cancelButtonAlwaysVisible = false
    private var keepKeyword = false

    init {
        binding.editTextSearchKey.apply {
            setOnFocusChangeListener { v, b ->
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (b) {
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)
                } else {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                // For example, an unfocused field with cancelButtonAlwaysVisible set still gives
                // VISIBLE.
                binding.searchCancelButton.visibility = if (b || cancelButtonAlwaysVisible) View.VISIBLE else View.GONE
                // The focus listener is notified after the keyboard and the button have already
                // been updated.
                focusListener?.onFocusChanged(b)
            }
            setOnKeyListener { v, _, event ->
                when {
                    // Handled on release so a single press searches once. Focus is not moved here,
                    // so the cancel button keeps the state focus gives it.
                    event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                        BrowseListDao.getInstance().setSearchKey(binding.editTextSearchKey.text.toString())
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                        listener?.onSearchExecuted(binding.editTextSearchKey.text.toString())
                        true
                    }
                    // Handled on key press and consumed.
                    event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK -> {
                        cancel(v)
                        true
                    }
                    else -> false
                }
            }
        }
        binding.searchCancelButton.setOnClickListener { v -> cancel(v) }
    }

    private fun cancel(v: View) {
        // With keepKeyword set, the current text survives a cancel.
        if (!keepKeyword) {
            binding.editTextSearchKey.text.clear()
        }
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)

        // This is reported whether or not the text was cleared.
        listener?.onSearchCanceled()
    }

    fun setListener(listener: SearchListener?) {
        this.listener = listener
    }

    fun enableCancelButtonAlwaysVisible() {
        cancelButtonAlwaysVisible = true
        // The button is shown right away, because otherwise the focus listener would only update
        // it on the next focus change.
        binding.searchCancelButton.visibility = View.VISIBLE
    }

    fun enableKeepKeyword() {
        keepKeyword = true
    }

    fun setFocusListener(focusListener: FocusListener) {
        this.focusListener = focusListener
    }

    fun getText(): String {
        // Returns an empty string when the editable is null.
        return binding.editTextSearchKey.text?.toString() ?: ""
    }

    fun setText(text: CharSequence?) {
        // Setting text does not store a search key or notify the search listener.
        binding.editTextSearchKey.setText(text)
    }

    fun setHint(@StringRes resId: Int) {
        binding.editTextSearchKey.setHint(resId)
    }

    interface SearchListener {
        fun onSearchExecuted(key: String)
        fun onSearchCanceled()
    }

    interface FocusListener {
        fun onFocusChanged(hasFocus: Boolean)
    }

}
