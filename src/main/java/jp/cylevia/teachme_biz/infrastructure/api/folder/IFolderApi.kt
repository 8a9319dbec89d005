/*
 * Declares the Retrofit endpoints for folders under api/v2: all folders, the current user's
 * folders filtered by status, and one folder's detail by id. Each returns the raw Response, so
 * callers check the status code themselves.
 */
package jp.cylevia.teachme_biz.infrastructure.api.folder

import jp.cylevia.teachme_biz.infrastructure.api.folder.model.FolderCollectionResponse
import jp.cylevia.teachme_biz.infrastructure.api.folder.model.FolderDetailResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IFolderApi {
    // フォルダ一覧を取得
    @GET("api/v2/rooms")
    suspend fun fetchAllFolders(): Response<FolderCollectionResponse>

    // マイフォルダ一覧取得
    // status[] にフォルダ種別（limited / public / support など）を指定する
    @GET("api/v2/users/myself/rooms")
    suspend fun fetchMyFolders(
        @Query("status[]") status: List<String>
    ): Response<FolderCollectionResponse>

    // フォルダ詳細情報を取得
    @GET("api/v2/rooms/{id}")
    suspend fun fetchFolder(@Path("id") folderId: Long): Response<FolderDetailResponse>
}
