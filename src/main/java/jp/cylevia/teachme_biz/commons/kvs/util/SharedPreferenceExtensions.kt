/*
 * Provides property delegates backed by SharedPreferences. Each read queries the store directly,
 * and each write opens an editor and applies it asynchronously, so the delegates hold no cached
 * value. The generic delegate binds one key to a getter and a setter. string builds on that
 * delegate, while loginState maps a stored int to LoginState by itself.
 */
package jp.cylevia.teachme_biz.commons.kvs.util

import android.content.SharedPreferences
import jp.cylevia.teachme_biz.commons.kvs.model.LoginState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private fun <T> SharedPreferences.delegate(
    defaultValue: T,
    key: String,
    getter: SharedPreferences.(String, T) -> T,
    setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
) = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return getter(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        edit().setter(key, value).apply()
    }
}

/**
 * A null from getString becomes an empty string rather than the default, which keeps the
 * delegate's type non-null.
 */
private fun SharedPreferences.getNonNullString(key: String?, defaultValue: String): String = getString(key, defaultValue) ?: ""

fun SharedPreferences.string(defaultValue: String = "", key: String) = delegate(
    defaultValue,
    key,
    { k, d -> getNonNullString(k, d) },
    SharedPreferences.Editor::putString
)


fun SharedPreferences.loginState(): ReadWriteProperty<Any, LoginState> =
    object : ReadWriteProperty<Any, LoginState> {
        override fun getValue(thisRef: Any, property: KProperty<*>): LoginState {
            val value = getInt("group_login_state", 0)
            // Only 1 means LOGIN. A missing key reads as 0, and any other int, e.g. 2, falls to
            // LOGOUT.
            return if (value == 1) {
                LoginState.LOGIN
            } else {
                LoginState.LOGOUT
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: LoginState) {
            val valueInt = if (value == LoginState.LOGIN) 1 else 0
            edit().putInt("group_login_state", valueInt).apply()
        }
    }
