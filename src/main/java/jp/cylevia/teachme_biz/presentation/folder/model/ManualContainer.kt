/*
 * Base for row models that show a published manual count, which it formats into the localized
 * count string resource using the default locale.
 */
package jp.cylevia.teachme_biz.presentation.folder.model

import android.content.Context
import jp.cylevia.teachme_biz.R

abstract class ManualContainer(
    private val publishedManualCount: Int
) {
    fun getPublishedManualCountText(context: Context): String {
        return String.format(
            context.getString(R.string.common_manual_count_title_format),
            publishedManualCount
        )
    }
}
