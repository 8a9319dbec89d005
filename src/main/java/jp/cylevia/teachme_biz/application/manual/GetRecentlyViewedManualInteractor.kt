/*
 * Serves the use case's parameterless execute through the shared recently viewed fetch with a
 * first page of 10 manuals; the larger variant asks for 50.
 */
package jp.cylevia.teachme_biz.application.manual

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection

class GetRecentlyViewedManualInteractor(
    repository: IManualRepository
) : GetRecentlyViewedManualUseCase,
    AbstractGetRecentlyViewedManualInteractor(
        repository = repository
    )
{
    override suspend fun execute(): ManualCollection {
        return super.execute(perPage = 10)
    }
}
