/*
 * Implements the revision contract over TeachmeBizClient: each method makes one client call keyed
 * by familyId and converts the Retrofit Response. Reads pass the response through
 * convertResponseToSingle, which yields the body or throws. Writes flatMap it through
 * convertResponseToCompletable, which completes or emits an error. In both helpers, a failed HTTP
 * status is classified by a new RevisionExceptionHandler from the status code and error body, so
 * the error types callers see depend on that handler.
 */
package jp.cylevia.teachme_biz.repository

import io.reactivex.Completable
import io.reactivex.Single
import jp.cylevia.teachme_biz.common_api.exception.ApiV2CommonException
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient
import jp.cylevia.teachme_biz.controller.exception.RevisionExceptionHandler
import jp.cylevia.teachme_biz.model.modelobject.RevisionHistories
import jp.cylevia.teachme_biz.model.modelobject.RevisionStatus
import retrofit2.Response

/**
 * Holds only the client; findAll passes null as the status filter, where findAllPublished passes
 * RevisionStatus.PUBLISHED.
 */
class RevisionRepository(val teachmeBizClient: TeachmeBizClient
) : IRevisionRepository {

    /**
     * マニュアルfamilyIdに対する公開済みリビジョンの履歴を取得
     *
     * @param familyId マニュアルのfamilyId
     * @return 公開リビジョン一覧
     */
    override fun findAllPublished(
            familyId: Int
    ): Single<RevisionHistories> =
            teachmeBizClient.getRevisionByStatus(familyId, RevisionStatus.PUBLISHED)
                    .map { convertResponseToSingle(it) }

    /**
     * マニュアルfamilyIdに対するリビジョンの履歴を取得
     *
     * @param familyId マニュアルのfamilyId
     * @return リビジョン一覧
     */
    override fun findAll(
            familyId: Int,
    ): Single<RevisionHistories> =
            teachmeBizClient.getRevisionByStatus(familyId, null)
                    .map { convertResponseToSingle(it) }

    /**
     * マニュアルfamilyIdに対するリビジョンのサブリビジョンを作成
     *
     * @param familyId マニュアルのfamilyId
     * @param description 書き込む変更の内容
     * @return サブリビジョンの作成処理
     */
    override fun saveDraft(
            familyId: Int,
            description: String,
    ): Completable =
            teachmeBizClient.saveRevisionDraft(familyId, description).flatMapCompletable { convertResponseToCompletable(it) }


    /**
     * マニュアルfamilyIdに対するリビジョンを承認リクエストに申請
     *
     * @param familyId マニュアルのfamilyId
     * @param description 申請の内容
     * @return 承認リクエストの申請処理
     */
    override fun applicateApprovalWorkflow(
            familyId: Int,
            description: String,
    ): Completable =
            teachmeBizClient.applicateApprovalRequest(familyId, description).flatMapCompletable { convertResponseToCompletable(it) }

    /**
     * マニュアルfamilyIdに対するリビジョンの承認リクエストを取り消す
     *
     * @param familyId マニュアルのfamilyId
     * @return 取り消し処理
     */
    override fun cancelApprovalWorkflow(
            familyId: Int,
    ):Completable =
            teachmeBizClient.cancelApprovalRequest(familyId).flatMapCompletable { convertResponseToCompletable(it) }


    /**
     * Unwraps a response for the read methods. It runs inside Single.map, so anything thrown here
     * reaches subscribers as an onError signal rather than escaping the call.
     */
    fun <T> convertResponseToSingle(response: Response<T>): T =
        when (response) {
            else -> {
                // Retrofit counts codes 200 to 299 as successful; any other code, such as 404,
                // goes to the handler with its error body.
                when (response.isSuccessful) {
                    true ->
                        when (val obj = response.body()) {
                            // A success status with no body, such as 204, cannot yield a
                            // RevisionHistories, so it becomes UnexpectedException instead of a
                            // null.
                            null -> throw ApiV2CommonException.UnexpectedException()
                            else -> obj
                        }
                    else ->
                        throw RevisionExceptionHandler().classifyErrorResponse(
                            response.code(),
                            response.errorBody()
                        )
                }
            }
        }

    /**
     * Unlike convertResponseToSingle, this never reads the body, so a success with an empty body
     * is accepted. A failure is not thrown; the classified error is passed to Completable.error.
     */
    fun <T> convertResponseToCompletable(response: Response<T>): Completable =
        when (response) {
            else -> {
                // Uses the same 200 to 299 split as convertResponseToSingle, so both helpers
                // classify a given failure code the same way.
                when (response.isSuccessful) {
                    true -> Completable.complete()
                    else ->
                        Completable.error(
                    RevisionExceptionHandler().classifyErrorResponse(
                            response.code(),
                            response.errorBody()
                        )
                    )
                }
            }
        }



}
