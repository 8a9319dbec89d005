/*
 * Contract for fetching more recently viewed manuals in one call, with no arguments.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection

interface GetMoreRecentlyViewedManualUseCase {
    suspend fun execute(): ManualCollection
}
