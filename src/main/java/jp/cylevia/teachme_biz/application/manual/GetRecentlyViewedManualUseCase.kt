/*
 * Contract for a one-shot fetch of recently viewed manuals, taking no arguments.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection

interface GetRecentlyViewedManualUseCase {
    suspend fun execute(): ManualCollection
}
