/*
 * Builds the revision screen's data for one family by combining its revision history with the
 * folder data. Single.zip subscribes to both repository Singles and runs the BiFunction only after
 * both succeed. The BiFunction picks out the draft text, the approver name for the given folder
 * and the published revisions. If either source fails, the returned Single fails and the
 * BiFunction does not run.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import com.google.gson.JsonElement

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.Objects

import jp.cylevia.teachme_biz.controller.edit.property.revision.FolderFormatter
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.Revisions
import jp.cylevia.teachme_biz.model.modelobject.RevisionHistories
import jp.cylevia.teachme_biz.model.modelobject.RevisionStatus
import jp.cylevia.teachme_biz.repository.IFolderRepository
import jp.cylevia.teachme_biz.repository.IRevisionRepository

class GetAllRevisionsUseCase(
    private val repository: IRevisionRepository,
    private val folderRepository: IFolderRepository,
    private val folderFormatter: FolderFormatter
) : IGetAllRevisionsUseCase {
    /**
     * 指定したfolderの公開履歴と下書きを取得する
     */
    override fun execute(familyId: Int, folderId: Int): Single<Revisions> {
        val revisionsSource = repository.findAll(familyId)
        val foldersSource = folderRepository.refreshRoomRepositoryNoBlocking()
        // Both sources are checked before combining. The messages name them by their position in
        // the zip call at the end.
        Objects.requireNonNull(revisionsSource, "source1 is null")
        Objects.requireNonNull(foldersSource, "source2 is null")
        // 履歴とフォルダ情報の両方が揃ったら、下書き・承認者名・公開履歴をまとめる
        val zipper = BiFunction { revisionHistories: RevisionHistories, foldersJson: JsonElement ->
            val draft =
                revisionHistories.revisions.firstOrNull { revision ->
                    revision.status == RevisionStatus.DRAFT
                }
            // The folder JSON is turned back into a string for the formatter, which looks up
            // folderId in it.
            val approverName = folderFormatter.extractApproverNameFromJson(
                foldersJson.toString(),
                folderId
            )
            val published = revisionHistories.revisions.filter { revision ->
                revision.status == RevisionStatus.PUBLISHED
            }
            // Only the first DRAFT revision in list order is used, and its description is null
            // when no draft exists. The published list keeps the order the repository returned.
            Revisions(
                draft?.description,
                approverName,
                published
            )
        }
        // The source order matches the zipper's parameters: histories first, folders second.
        return Single.zip(revisionsSource, foldersSource, zipper)
    }
}
