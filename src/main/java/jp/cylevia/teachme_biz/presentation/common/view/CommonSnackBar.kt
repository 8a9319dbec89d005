/*
 * Custom bottom bar built on BaseTransientBottomBar with its own item_common_snack_bar layout, a
 * description text and an optional action text. make inflates the layout into the target view,
 * sets the text and duration, makes the bar's own background transparent and stores the new bar in
 * the companion's commonSnackBar. setActionText then shows and wires the action text of the bar
 * held there, so make has to run first. CommonSnackBarCallback fades the description, and the
 * action text when visible, in and out as the bar animates.
 */
package jp.cylevia.teachme_biz.presentation.common.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import jp.cylevia.teachme_biz.R

/**
 * 画面下部に表示するトーストバー
 */
class CommonSnackBar(private val parent: ViewGroup, content: View, callback: ContentViewCallback) :
    BaseTransientBottomBar<CommonSnackBar>(parent, content, callback) {

    companion object {
        /**
         * Holds the bar from the latest make call; each make replaces it, and reading it before
         * any make throws because it is lateinit.
         */
        lateinit var commonSnackBar: CommonSnackBar

        /**
         * スナックバーのインスタンスを取得する
         * @param targetView rootView
         * @param text トーストテキスト
         * @param durationType LENGTH_LONG/LENGTH_SHORT/LENGTH_INDEFINITE
         */
        fun make(targetView: ViewGroup, text: String, durationType: Int): CommonSnackBar {
            val inflater = LayoutInflater.from(targetView.context)
            val view = inflater.inflate(R.layout.item_common_snack_bar, targetView, false)
            val description = view.findViewById<TextView>(R.id.description)
            description?.text = text
            commonSnackBar = CommonSnackBar(targetView, view, CommonSnackBarCallback(view))
            commonSnackBar.apply {
                animationMode = 1
                duration = durationType
                // The action text view is kept on the bar so setActionText can reveal and wire it
                // later.
                actionText = view.findViewById(R.id.action_text)
                this.view.setBackgroundColor(
                    ContextCompat.getColor(
                        targetView.context,
                        R.color.transparent_00
                    )
                )
            }
            return commonSnackBar
        }

        /**
         * スナックバーのインスタンスを取得する
         * @param targetView rootView
         * @param textId トーストテキストのID
         * @param durationType LENGTH_LONG/LENGTH_SHORT/LENGTH_INDEFINITE
         */
        fun make(targetView: ViewGroup, @StringRes textId: Int, durationType: Int): CommonSnackBar {
            val text = targetView.context.getString(textId)
            // Resolves the string resource with the target view's context, then builds the bar
            // exactly as the String overload does.
            return make(targetView, text, durationType)
        }
    }

    private var actionText: TextView? = null

    /**
     * 任意で、バーに付帯するアクションを追加することができる
     * @param actionText アクションテキスト
     * @param action アクションタップ時の動作
     */
    fun setActionText(actionText: String, action: () -> Unit): CommonSnackBar {
        // Writes to the bar stored in commonSnackBar, which is the one make returned when chained
        // directly; if the layout had no action_text view, nothing is set.
        commonSnackBar.actionText?.apply {
            visibility = View.VISIBLE
            text = actionText
            // A tap runs the caller's action first and only then dismisses the bar.
            setOnClickListener {
                action.invoke()
                dismiss()
            }
        }
        return commonSnackBar
    }

    /**
     * 任意で、バーに付帯するアクションを追加することができる
     * @param actionTextId アクションテキストのID
     * @param action アクションタップ時の動作
     */
    fun setActionText(@StringRes actionTextId: Int, action: () -> Unit): CommonSnackBar {
        val actionText = parent.context.getString(actionTextId)
        return setActionText(actionText, action)
    }

    class CommonSnackBarCallback(contentView: View) : ContentViewCallback {

        /**
         * Looks up its own references to the same description and action_text views that make
         * fills, so the fades act on what the bar shows.
         */
        private var description: TextView? = contentView.findViewById(R.id.description)
        private var actionText: TextView? = contentView.findViewById(R.id.action_text)

        override fun animateContentIn(delay: Int, duration: Int) {
            description?.apply {
                // Alpha is reset to 0 first so the fade always starts from invisible, then rises
                // after the given delay over the given duration.
                alpha = 0f
                animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong())
                    .start()
            }
            // The action text is faded only while visible, which setActionText arranges, so a
            // hidden action view is left untouched.
            if (actionText?.visibility == View.VISIBLE) {
                actionText?.apply {
                    alpha = 0f
                    animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong())
                        .start()
                }
            }
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            description?.apply {
                alpha = 1f
                animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong())
                    .start()
            }
            if (actionText?.visibility == View.VISIBLE) {
                actionText?.apply {
                    alpha = 1f
                    animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong())
                        .start()
                }
            }
        }
    }
}
