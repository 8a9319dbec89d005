/*
 * Defines the sync-status filters as FilterItem entries. Each gives condition text on syncStatus,
 * along with label and icon resources.
 */
package jp.cylevia.teachme_biz.controller.edit.list.filter

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.filter.FilterItem
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus

enum class SyncFilterType: FilterItem {
    ALL {
        override val selectCondition: String
            get() = ""
        override fun getStringId(): Int =
            R.string.all
        override fun getDrawableId(): Int =
            R.drawable.sync_all
    },
    SYNCHRONIZED {
        override val selectCondition: String
            get() = "syncStatus=${SyncStatus.SYNCED.value}"
        override fun getStringId(): Int =
            R.string.sync_filter_synced
        override fun getDrawableId(): Int =
            R.drawable.sync_synced
    },
    UNSYNCHRONIZED {
        // Uses <> against the same SYNCED value that SYNCHRONIZED matches with =, so these two
        // entries select complementary sets of syncStatus values.
        override val selectCondition: String
            get() = "syncStatus<>${SyncStatus.SYNCED.value}"
        override fun getStringId(): Int =
            R.string.sync_filter_unsync
        override fun getDrawableId(): Int =
            R.drawable.sync_unsync
    };
    abstract val selectCondition: String
}
