/*
 * Defines the publish-status filters as FilterItem entries. Each gives condition text built from
 * PublishStatus codes, along with the label and icon resources used to display it.
 */
package jp.cylevia.teachme_biz.controller.edit.list.filter

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.filter.FilterItem
import jp.cylevia.teachme_biz.model.modelobject.PublishStatus

enum class PublishFilterType: FilterItem {
    ALL {
        override val selectCondition: String
            get() = ""
        override fun getStringId(): Int =
            R.string.publish_filter_all
        override fun getDrawableId(): Int =
            R.drawable.publish_all
    },
    PUBLISHED {
        // PUBLISHED and UPDATED also require limitedToken to be empty text. They are wrapped in
        // parentheses so their AND stays grouped if the text is joined with other conditions.
        // UNPUBLISHED checks publishStatus alone.
        override val selectCondition: String
            get() = "(publishStatus=${PublishStatus.PUBLISHED.code} AND limitedToken='')"
        override fun getStringId(): Int =
            R.string.publish_filter_published
        override fun getDrawableId(): Int =
            R.drawable.publish_publish
    },
    UNPUBLISHED {
        override val selectCondition: String
            get() = "publishStatus=${PublishStatus.UNPUBLISHED.code}"
        override fun getStringId(): Int =
            R.string.publish_filter_unpublished
        override fun getDrawableId(): Int =
            R.drawable.publish_unpublish
    },
    UPDATED {
        override val selectCondition: String
            get() = "(publishStatus=${PublishStatus.PUBLISHED_AND_UPDATED.code} AND limitedToken='')"
        override fun getStringId(): Int =
            R.string.publish_filter_updated
        override fun getDrawableId(): Int =
            R.drawable.publish_updated
    };
    /**
     * Each entry overrides this as a getter, so the text is rebuilt from the PublishStatus code on
     * every read.
     */
    abstract val selectCondition: String
}
