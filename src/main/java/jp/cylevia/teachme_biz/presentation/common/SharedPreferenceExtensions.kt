/*
 * Builds a property delegate that stores a SortTypeIndex as an Int under one preference key, so a
 * delegated property reads and writes it directly.
 */
package jp.cylevia.teachme_biz.presentation.common

import android.content.SharedPreferences
import jp.cylevia.teachme_biz.presentation.common.model.SortTypeIndex
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.sortTypeIndex(): ReadWriteProperty<Any, SortTypeIndex> = object : ReadWriteProperty<Any, SortTypeIndex> {
    // If the key was never written, SortTypeIndex.DEFAULT.value is read and wrapped.
    override fun getValue(thisRef: Any, property: KProperty<*>): SortTypeIndex =
        getInt("manual_sort_type", SortTypeIndex.DEFAULT.value).let(::SortTypeIndex)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: SortTypeIndex) {
        // apply() saves in the background and does not report failures.
        edit().putInt("manual_sort_type", value.value).apply()
    }
}
