/*
 * Contract for a one-shot fetch of recently updated manuals, taking no arguments.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection

interface GetRecentlyUpdatedManualUseCase {
    suspend fun execute(): ManualCollection
}
