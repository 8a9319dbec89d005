/*
 * Declares one asynchronous search that turns search criteria and an isLibrary flag into a manual
 * summary list.
 */
package jp.cylevia.teachme_biz.repository

import io.reactivex.Single
import jp.cylevia.teachme_biz.model.modelobject.SearchCriteria
import jp.cylevia.teachme_biz.model.modelobject.TeachmeManualSummaryList

interface IBrowseManualRepository {
    fun search(criteria: SearchCriteria,isLibrary:Boolean):Single<TeachmeManualSummaryList>
}
