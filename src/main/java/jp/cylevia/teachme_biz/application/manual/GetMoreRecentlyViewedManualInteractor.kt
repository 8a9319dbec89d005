/*
 * Serves the use case's parameterless execute through the shared recently viewed fetch, asking for
 * a larger first page of 50 manuals.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection

class GetMoreRecentlyViewedManualInteractor(
    repository: IManualRepository
) : GetMoreRecentlyViewedManualUseCase,
    AbstractGetRecentlyViewedManualInteractor(
        repository = repository
    )
{
    override suspend fun execute(): ManualCollection {
        return super.execute(perPage = 50)
    }
}
