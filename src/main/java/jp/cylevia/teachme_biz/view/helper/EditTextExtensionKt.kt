/*
 * Adds an Enter-key hook to EditText that runs the callback once per press, on the key-down event
 * only.
 */
@file:JvmName("EditTextExtensionKt")

package jp.cylevia.teachme_biz.view.helper

import android.view.KeyEvent
import android.widget.EditText

fun EditText.setOnEnterKeyListener(listener: () -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // Returning true consumes the Enter press, while other keys return false so normal
            // handling continues.
            return@setOnKeyListener listener.invoke().let { true }
        }
        false
    }
}
