package jp.cylevia.teachme_biz.manual.edit.detail.repository

import io.reactivex.Completable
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
        return teachmeBizClientKt.fetchBrowseManualsByIds(familyIds = ids, numOfResult = numOfResult).contentList.map {
            Manual(
                id = ManualId(it.family!!.id.toLong()),
                title = it.cover.title,
                explanation = it.cover.text,
                imageThumbnailUrl = it.cover.image?.thumbnailUrl,
            )
        }
    }

    // A forbidden response fails the result; any other response completes it
    override fun unpublish(familyId: Int): Completable = teachmeBizClient.unpublish(familyId)
        .flatMapCompletable { response ->
            if (response.code() != HttpStatus.SC_FORBIDDEN) Completable.complete() else Completable.error(HttpException())
        }
}
