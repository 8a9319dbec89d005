package jp.cylevia.teachme_biz.repository

import io.reactivex.Completable
import io.reactivex.Single
import jp.cylevia.teachme_biz.model.modelobject.RevisionHistories

/**
 * Every method is keyed by the manual's familyId, not a revision id. Reads return Single of
 * RevisionHistories; draft and approval-workflow writes return Completable with no result value.
 */
interface IRevisionRepository {
    /**
     * マニュアルfamilyIdに対する公開済みリビジョンの履歴を取得
     *
     * @param familyId マニュアルのfamilyId
     * @return 公開リビジョン一覧
     */
    fun findAllPublished(familyId: Int): Single<RevisionHistories>

    /**
     * マニュアルfamilyIdに対するリビジョンの履歴を取得
     *
     * @param familyId マニュアルのfamilyId
     * @return リビジョン一覧
     */
    fun findAll(familyId: Int): Single<RevisionHistories>

    /**
     * マニュアルfamilyIdに対するリビジョンのサブリビジョンを作成
     *
     * @param familyId マニュアルのfamilyId
     * @param description 書き込む変更の内容
     * @return サブリビジョンの作成処理
     */
    fun saveDraft(familyId: Int, description: String): Completable

    /**
     * マニュアルfamilyIdに対するリビジョンを承認リクエストに申請
     *
     * @param familyId マニュアルのfamilyId
     * @param description 申請の内容
     * @return 承認リクエストの申請処理
     */
    fun applicateApprovalWorkflow(familyId: Int, description: String): Completable

    /**
     * マニュアルfamilyIdに対するリビジョンの承認リクエストを取り消す
     *
     * @param familyId マニュアルのfamilyId
     * @return 取り消し処理
     */
    fun cancelApprovalWorkflow(familyId: Int): Completable
}
