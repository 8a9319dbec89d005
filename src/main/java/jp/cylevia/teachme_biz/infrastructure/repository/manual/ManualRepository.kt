package jp.cylevia.teachme_biz.infrastructure.repository.manual

import jp.cylevia.teachme_biz.domain.manual.repository.IManualRepository
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection
import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition
import jp.cylevia.teachme_biz.infrastructure.api.manual.IManualApiClient

class ManualRepository(
    private val apiClient: IManualApiClient
) : IManualRepository {

    override suspend fun fetchManualCollection(
        condition: ManualFetchingCondition
    ): ManualCollection =
        apiClient.findManualList(condition).toManualCollection()
}
