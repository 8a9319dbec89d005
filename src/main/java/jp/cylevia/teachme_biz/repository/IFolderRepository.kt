/*
 * Declares folder access in two styles: refresh calls that return a Single of raw Gson JSON, and
 * synchronous lookups that return folder lists built with an Android Context, or a nullable folder
 * or subfolder found by id.
 */
package jp.cylevia.teachme_biz.repository

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Single
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.SubFolder

interface IFolderRepository {
    fun refreshRoomRepository(): Single<JsonObject>

    fun refreshRoomRepositoryNoBlocking(): Single<JsonElement>

    fun loadFoldersWithoutLibrary(context: Context): List<Folder>

    fun searchFoldersWithoutLibrary(context: Context, keyword: String): List<Folder>

    fun findSubfolderById(subfolderId: Int): SubFolder?

    fun findById(folderId: Int): Folder?
}
