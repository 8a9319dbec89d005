package jp.cylevia.teachme_biz.di

import android.content.Context

import androidx.annotation.StringRes

/**
 * Simple resolver to resolve resource string to instance string
 *
 * @param context context used to resolve resources
 */
class ResourceResolver(private val context: Context) {
    /**
     * Get resource string
     *
     * @param stringResId resource id
     * @return resource string
     */
    fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)
}
