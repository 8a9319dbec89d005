/*
 * Builds an AlertDialog around a DatePicker with Decide, Clear and Cancel buttons. The picker can
 * be limited by an optional start and end date and can open on an optional initial date.
 * setListener, setAvailableDate and setInitialValue only store values, and onCreateDialog reads
 * them, so they take effect only if called before the dialog is created. Decide reports the picked
 * year, month and day, and Clear reports a clear. On wider screens the window width is adjusted to
 * fit the picker once the dialog is shown.
 */
package jp.cylevia.teachme_biz.widget

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import jp.cylevia.teachme_biz.R
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

class ClearableDatePickerDialogFragment : DialogFragment() {

    interface EventListener {
        /**
         * monthOfYear comes from DatePicker.month, which is zero-based (January is 0), the same as
         * Calendar.MONTH.
         */
        fun onSelectedAt(
                year: Int,
                monthOfYear: Int,
                dayOfMonth: Int
        )

        fun onClearClicked()
    } // class EventListener

    /**
     * Assigned in onCreateDialog and read later by the show listener and the button handlers.
     */
    private lateinit var datePicker: DatePicker
    private var listener: EventListener? = null
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var currentCalendar: Calendar? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme is set on the host context before inflation so that the inflated picker picks
        // up this style.
        context?.setTheme(R.style.TeachmeBiz_DatePickerDialog)
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_clearable_date_picker, null, false)
        // The !! throws if the layout has no view with this id.
        datePicker = content.findViewById(R.id.date_picker)!!
        startDate?.let { datePicker.setMinDate(it.timeInMillis) }
        // When no end date is given, the maximum is the current time, so future dates cannot be
        // picked. When no start date is given, no minimum is set.
        datePicker.setMaxDate(endDate?.timeInMillis ?: Date().time)
        // The initial date is applied after the bounds. Calendar.MONTH is zero-based, which
        // matches what updateDate expects.
        currentCalendar?.let {
            datePicker.updateDate(
                    it.get(Calendar.YEAR),
                    it.get(Calendar.MONTH),
                    it.get(Calendar.DAY_OF_MONTH)
            )
        }

        val dialog = AlertDialog.Builder(requireContext())
                .setView(content)
                .setPositiveButton(R.string.decision_button) { _, _ ->
                    listener?.onSelectedAt(datePicker.year, datePicker.month, datePicker.dayOfMonth)
                }
                .setNeutralButton(R.string.clear_button) { _, _ ->
                    listener?.onClearClicked()
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()
        adjustLayoutToDialogIfNeeded(dialog)
        return dialog
    }

    // margin未設定があるのでコンテンツの横幅を取得してレイアウト情報を調整する
    private fun adjustLayoutToDialogIfNeeded(dialog: AlertDialog) {
        val dpWidth =
                (resources.displayMetrics.widthPixels / resources.displayMetrics.density).roundToInt()
        if (dpWidth > 360) {
            dialog.setOnShowListener {
                val window = dialog.window
                val wmlp = WindowManager.LayoutParams()
                wmlp.copyFrom(window?.attributes)
                wmlp.width = (datePicker.width + 24 * resources.displayMetrics.density).toInt()
                wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window?.attributes = wmlp
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


    fun setListener(listener: EventListener) {
        this.listener = listener
    }

    /**
     * A null start date means no minimum, and a null end date falls back to the current time.
     */
    fun setAvailableDate(startDate: Calendar?, endDate: Calendar?) {
        this.startDate = startDate
        this.endDate = endDate
    }

    /**
     * Null leaves the picker on its own default date.
     */
    fun setInitialValue(targetCalendar: Calendar?) {
        this.currentCalendar = targetCalendar
    }
}
