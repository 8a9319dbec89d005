/*
 * Lists the two sort orders for the edit list. Each one pairs sort expression text with a title
 * string resource and an icon drawable resource.
 */
package jp.cylevia.teachme_biz.controller.edit.list.filter

import jp.cylevia.teachme_biz.R

enum class EditListOrder() {
    /**
     * UPDATE_AT sorts by contentUpdateDateTime descending, so the most recently updated items come
     * first.
     */
    UPDATE_AT {
        override val orderString: String
            get() = "contentUpdateDateTime DESC"
        override val titleResourceId: Int
            get() = R.string.sort_date
        override val imageResourceId: Int
            get() = R.drawable.sort_date
    },

    NAME {
        override val orderString: String
            get() = "title"

        override val titleResourceId: Int
            get() = R.string.sort_name

        override val imageResourceId: Int
            get() = R.drawable.sort_name
    };

    abstract val orderString: String
    abstract val titleResourceId: Int
    abstract val imageResourceId: Int
}
