/*
 * Declares a suspending fetch that turns a ManualFetchingCondition into a ManualCollection, so it
 * runs inside a coroutine.
 */
package jp.cylevia.teachme_biz.domain.manual.repository

import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection
import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition

interface IManualRepository {
    suspend fun fetchManualCollection(condition: ManualFetchingCondition): ManualCollection
}
