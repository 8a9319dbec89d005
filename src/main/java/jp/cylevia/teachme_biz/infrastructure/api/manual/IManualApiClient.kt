/*
 * Abstracts fetching a manual list: a fetching condition goes in and the raw collection response
 * comes back.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual

import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition
import jp.cylevia.teachme_biz.infrastructure.api.manual.model.ManualCollectionResponse

interface IManualApiClient {
    suspend fun findManualList(condition: ManualFetchingCondition): ManualCollectionResponse
}
