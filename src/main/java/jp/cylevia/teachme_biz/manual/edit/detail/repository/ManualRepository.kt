package jp.cylevia.teachme_biz.manual.edit.detail.repository

import d6.b_2
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt
import jp.cylevia.teachme_biz.training.domain.model.Manual
import jp.cylevia.teachme_biz.training.domain.model.ManualId
import org.apache.http.HttpException
import org.apache.http.HttpStatus

class ManualRepository(
    private val teachmeBizClient: TeachmeBizClient,
    private val teachmeBizClientKt: TeachmeBizClientKt
) : IManualRepository {

    override suspend fun findManualsByIds(ids: LongArray, numOfResult: Int): List<Manual> {
        return teachmeBizClientKt.fetchBrowseManualsByIds(manualFamilyIds = ids, limit = numOfResult).contentList.map {
            Manual(
                id = ManualId(it.family!!.id),
                title = it.cover.title,
                description = it.cover.text,
                thumbnailUrl = it.cover.image?.thumbnailUrl,
            )
        }
    }

    // A forbidden response fails the result; any other response completes it
    override fun unpublish(familyId: Int): b_2 = teachmeBizClient.unpublish(familyId)
        .g { response ->
            if (response.code() != HttpStatus.SC_FORBIDDEN) m6.b_2.a else m6.c_2(HttpException())
        }
}
