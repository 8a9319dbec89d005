/*
 * Routes a manual search either to the library DAO or to the manual search API, depending on
 * isLibrary. Both paths return the same Single type.
 */
package jp.cylevia.teachme_biz.repository

import android.content.Context
import io.reactivex.Single
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient
import jp.cylevia.teachme_biz.communication.v1.content.BrowseListDao
import jp.cylevia.teachme_biz.model.modelobject.SearchCriteria
import jp.cylevia.teachme_biz.model.modelobject.TeachmeManualSummaryList

class BrowseManualRepository(
    private val apiClient: TeachmeBizClient,
    private val browseListDao: BrowseListDao,
    private val context: Context
) : IBrowseManualRepository {

    override fun search(criteria: SearchCriteria, isLibrary: Boolean): Single<TeachmeManualSummaryList> {
        return if (isLibrary) {
            // Only the keyword and the page reach the DAO. The keyword is set as DAO state before
            // the fetch call rather than being passed to it.
            browseListDao.setSearchKey(criteria.keyword)
            browseListDao.fetchLibraryManualSummaryList(criteria.page, context)
        } else {
            apiClient.searchManual(criteria)
        }
    }
}
