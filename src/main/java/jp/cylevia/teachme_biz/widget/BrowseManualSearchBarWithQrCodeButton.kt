/*
 * Inflates a search field with a QR-code button and a cancel button, and keeps exactly one of the
 * two buttons visible depending on whether the field has focus. Gaining focus shows the soft
 * keyboard and the cancel button. Losing focus hides the keyboard and brings back the QR button.
 * Releasing Enter stores the typed text through BrowseListDao's shared instance, hides the
 * keyboard and reports the text. Pressing Back or tapping cancel clears the field and reports a
 * cancel. All callbacks go through one optional SearchListener, so events that arrive before
 * setListener are skipped.
 */
package jp.cylevia.teachme_biz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import jp.cylevia.teachme_biz.communication.v1.content.BrowseListDao
import jp.cylevia.teachme_biz.databinding.BrowseManualSearchBarBinding

class BrowseManualSearchBarWithQrCodeButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Attaches the inflated layout to this view. It is declared above the init block, so it
     * already exists when the listeners are installed there.
     */
    private val binding = BrowseManualSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: SearchListener? = null

    init {
        binding.editTextSearchKey.apply {
            setOnFocusChangeListener { v, b ->
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (b) {
                    inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                }
                // The buttons swap places: with focus (b = true) the QR button is GONE and the
                // cancel button is VISIBLE, and without focus it is the reverse.
                binding.qrCodeButton.setVisibility(if (b) View.GONE else View.VISIBLE)
                binding.searchCancelButton.setVisibility(if (b) View.VISIBLE else View.GONE)
            }
            setOnKeyListener { v, _, event ->
                when {
                    // Enter is handled only on key release, so one press runs the search once even
                    // though both down and up events arrive. Returning true consumes the event.
                    event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                        // Requests focus for the container. Where this takes focus away from the
                        // text field, the focus listener above hides the keyboard and swaps the
                        // buttons back.
                        this@BrowseManualSearchBarWithQrCodeButton.requestFocus()

                        // The same text is read again for the listener, so the stored key and the
                        // reported key are identical.
                        BrowseListDao.getInstance().setSearchKey(binding.editTextSearchKey.text.toString())
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                        listener?.onSearchExecuted(binding.editTextSearchKey.text.toString())
                        true
                    }
                    // Back is handled on key press, unlike Enter. Consuming it keeps the press
                    // from reaching anything else while the field receives the key events.
                    event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK -> {
                        cancel(v)
                        true
                    }
                    else -> false
                }
            }
        }
        binding.qrCodeButton.setOnClickListener { _ -> listener?.onQrCodeButtonClicked() }
        binding.searchCancelButton.setOnClickListener { v -> cancel(v) }
    }

    /**
     * v is either the text field (Back key) or the cancel button (click). Both are in the same
     * window, so either token works for hiding the keyboard. The text is always cleared, but the
     * key stored in BrowseListDao is not touched here.
     */
    private fun cancel(v: View) {
        binding.editTextSearchKey.text.clear()
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)

        listener?.onSearchCanceled()
    }


    /**
     * Only one listener is held, and setting a new one replaces the previous one.
     */
    fun setListener(listener: SearchListener) {
        this.listener = listener
    }

    interface SearchListener {
        fun onQrCodeButtonClicked()
        fun onSearchExecuted(key: String)
        fun onSearchCanceled()
    }
}
