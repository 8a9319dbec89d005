/*
 * Decides whether the top navigation and its search bar are shown by matching a screen label
 * against localized resource strings, so callers must pass the exact text those resources resolve
 * to.
 */
package jp.cylevia.teachme_biz.presentation

import android.content.Context
import jp.cylevia.teachme_biz.R

class TopNavigationStateManager(context: Context) {

    private val homeLabel: String = context.getString(R.string.home_title)
    private val folderLabel: String = context.getString(R.string.common_all_folders)

    /**
     * Resolved once at construction with the given context's locale; the list holds both
     * search-bar labels, so needDisplaySearchBar true implies needDisplay true.
     */
    private val rootTopNavigationLabels: List<String> =
        listOf(
            R.string.home_title,
            R.string.common_all_folders,
            R.string.mycontent_tab,
            R.string.common_task,
            R.string.common_my_courses
        ).map {
            context.getString(it)
        }

    fun needDisplay(newLabel: String): Boolean {
        return rootTopNavigationLabels.contains(newLabel)
    }

    fun needDisplaySearchBar(newLabel: String): Boolean {
        return newLabel == homeLabel || newLabel == folderLabel
    }
}
