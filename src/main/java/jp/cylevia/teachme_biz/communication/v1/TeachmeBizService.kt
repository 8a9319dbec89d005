package jp.cylevia.teachme_biz.communication.v1

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import jp.cylevia.teachme_biz.controller.user.UserElement
import jp.cylevia.teachme_biz.infra.model.UserPasswordResponse
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.RevisionHistories
import jp.cylevia.teachme_biz.model.modelobject.TMVideo
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContentList
import jp.cylevia.teachme_biz.model.modelobject.TeachmeManualSummaryList
import jp.cylevia.teachme_biz.model.modelobject.browse.comment.Comment
import jp.cylevia.teachme_biz.model.modelobject.edit.EditableContentsResponse
import jp.cylevia.teachme_biz.model.modelobject.login.GroupEntryResponse
import jp.cylevia.teachme_biz.model.modelobject.login.LoginResponse
import jp.cylevia.teachme_biz.model.modelobject.task.TaskSet
import jp.cylevia.teachme_biz.model.modelobject.video.VideoUploadInfo
import jp.cylevia.teachme_biz.training_api.model.JsonWebTokenResponse

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * TeachmeBizに接続するためのAPIインターフェース
 */
interface TeachmeBizService {
    @FormUrlEncoded
    @PUT("api/v1/fcm_tokens/set_token")
    fun sendFcmToken(
        @Field("token") token: String,
        @Field("locale") locale: String
    ): Single<JsonElement>

    /**
     * Unlike most calls here, this suspends and returns the decoded TaskSet directly, so with
     * Retrofit a non-2xx status surfaces as an HttpException rather than a Response to inspect.
     */
    @GET("api/v1/tasks")
    suspend fun fetchTasks(): TaskSet

    @PUT("api/v1/tasks/{id}/close")
    @FormUrlEncoded
    fun closeTask(
        @Path("id") taskId: Int,
        @Field("authenticity_token") token: String
    ): Single<JsonElement>

    /**
     * The room list is returned as a raw JsonElement, so its shape is not checked when the
     * response is converted.
     */
    @GET("api/v1/rooms")
    fun getRooms(): Single<JsonElement>

    /**
     * page is a String, so the caller formats the number itself; every entry in options is added
     * as another query parameter alongside page.
     */
    @GET("api/v1/top/index.json")
    fun getTopIndex(
        @Query("page") page: String,
        @QueryMap options: Map<String, String>
    ): Single<TeachmeContentList>

    /**
     * The result is wrapped in Response so the caller can read the status code and error body of a
     * rejected login. other_device_uuid is the same field name that check_session later queries
     * for this device.
     */
    @FormUrlEncoded
    @POST("api/v1/do_quick_check_in")
    fun login(
        @Field("group_name") group: String,
        @Field("name_or_address") userId: String,
        @Field("password") password: String,
        @Field("device_token") deviceToken: String,
        @Field("other_device_uuid") uuid: String
    ): Single<Response<LoginResponse>>

    /**
     * ログアウト APIV1
     * @return 処理結果
     */
    @POST("api/v1/do_logout")
    fun logout(): Single<String>

    /**
     * SAMLログイン
     * @param samlResponse SAMLレスポンス
     * @param deviceToken FireBaseDeviceToken
     * @param uuid デバイスUUID
     * @return [Response]<[LoginResponse]>
     */
    @FormUrlEncoded
    @POST("api/v1/saml")
    fun loginUsedSingleSignOn(
        @Field("SAMLResponse") samlResponse: String,
        @Field("device_token") deviceToken: String,
        @Field("other_device_uuid") uuid: String
    ): Single<Response<LoginResponse>>

    /**
     * ライブラリ一覧を取得
     * @return JSON RX Single
     */
    @GET("api/v1/library_clones")
    fun getLibraries(
        @Query("authenticity_token")
        token: String,
        @Query("type") type: Int
    ): Single<JsonElement>

    /**
     * タスク見る
     * @param taskId タスクID
     * @param token Token
     * @return JSONのレスポンス
     */
    @GET("api/v1/tasks/{id}")
    fun getTaskById(
        @Path("id") taskId: Int,
        @Query("authenticity_token") token: String
    ): Observable<TaskResponse>

    /**
     * タスクを取得
     * @param taskToken タスクトークン
     * @param authToken 認証トークン
     * @return JSONのレスポンス
     */
    @GET("api/v1/t/{task_token}")
    fun getTaskByToken(
        @Path("task_token") taskToken: String,
        @Query("authenticity_token") authToken: String
    ): Observable<TaskResponse>

    /**
     * ビデオの登録
     * @param videoUrl s3 ビデオURL
     * @param options [Map] key-value
     * @return [Single]<[Response]<[TMVideo]>>
     */
    @FormUrlEncoded
    @POST("api/v1/videos/s3_uploaded")
    fun uploadVideoUrl(
        @Field("key") videoUrl: String,
        @FieldMap options: Map<String, String>
    ): Single<Response<TMVideo>>

    /**
     * 動画ファイルS3アップロード用の情報を取得する
     * @return [Single]<[Response]<[VideoUploadInfo]>>
     */
    @POST("api/v1/videos/upload_url")
    fun getVideoUploadInfo(): Single<Response<VideoUploadInfo>>

    /**
     * コメントを取得
     * @param familyId
     * @return JSONのレスポンス
     */
    @GET("api/v1/comments.json")
    fun getComments(@Query("family_id") familyId: Int): Single<JsonArray>

    /**
     * コメントを追加
     * @param familyId
     * @param comment テキスト
     * @return 追加されたコメント
     */
    @FormUrlEncoded
    @POST("api/v1/comments")
    fun addComment(
        @Field("comment[family_id]") familyId: Int, @Field("comment[text]") comment: String
    ): Single<Comment>

    /**
     * グッジョブを取得
     * @param familyId
     * @return JSONのレスポンス
     */
    @GET("api/v1/good_jobs.json/")
    fun getGoodJobs(@Query("family_id") familyId: Int): Single<JsonArray>

    /**
     * The created good job comes back as an untyped JsonObject. removeGoodJob deletes by
     * good_job_id, not family id, so that id has to be read from a response.
     */
    @FormUrlEncoded
    @POST("api/v1/good_jobs")
    fun addGoodJob(@Field("good_job[family_id]") familyId: Int): Single<JsonObject>

    /**
     * グッジョブを削除
     * @param goodJobId グッジョブID
     * @return 　処理結果
     */
    @DELETE("api/v1/good_jobs/{good_job_id}")
    fun removeGoodJob(@Path("good_job_id") goodJobId: Int): Single<String>

    /**
     * コメントを削除
     * @param commentId コメントID
     * @return 処理結果
     */
    @DELETE("api/v1/comments/{comment_id}")
    fun removeComment(@Path("comment_id") commentId: Int): Single<Response<String>>

    /**
     * Returns the Response itself rather than UserElement, so a non-2xx status does not throw
     * here; TeachmeBizClientKt.fetchUser checks the code and hands the error body to the V2
     * handler.
     */
    @GET("api/v2/users/{user_id}")
    suspend fun fetchUser(@Path("user_id") userId: Int): Response<UserElement>

    /**
     * ユーザーパスワードを変更する
     */
    @FormUrlEncoded
    @PUT("api/v1/users/{user_id}/account_update")
    fun changeUserPassword(
        @Path("user_id") userId: Int,
        @Query("authenticity_token") authenticityToken: String,
        @Field("user[name]") userName: String,
        @Field("user[mail_address]") mailAddress: String,
        @Field("current_password") oldPassword: String,
        @Field("user[password]") newPassword: String,
        @Field("user[password_confirmation]") newPasswordConfirm: String
    ): Single<Response<UserPasswordResponse>>

    /**
     * 参照できるフォルダを取得します。
     * @param folderId フォルダID
     * @return [Single]<[Folder]>
     */
    @GET("api/v2/rooms/{id}")
    fun getFolder(@Path("id") folderId: Int): Single<Folder>

    /**
     * グループ登録情報取得API
     * @param groupId グループID
     * @return [Single]<[Response]<[GroupEntryResponse]>>
     */
    @GET("api/v2/groups/entry")
    fun fetchGroupEntryInformation(@Query("id") groupId: Int): Single<Response<GroupEntryResponse>>

    /**
     * グループ登録情報取得API
     * @param groupName グループ名
     * @return [Single]<[Response]<[GroupEntryResponse]>>
     */
    @GET("api/v2/groups/entry")
    fun fetchGroupEntryInformation(@Query("name") groupName: String): Single<Response<GroupEntryResponse>>

    /**
     * 現在のjwtの有効性確認、再発行
     * @return [Single]<[Response]<[JsonWebTokenResponse]>
     */
    @GET("api/v2/jwt/refresh")
    fun refreshJwt(): Single<Response<JsonWebTokenResponse>>

    /**
     * ユーザー編集可能マニュアル一覧を取得します。
     * @param userId ユーザーID
     * @param perPage １ページに表示する件数
     * @param type ライブラリタイプ
     * @param page ページ
     * @return GETリクエスト処理
     */
    @GET("api/v1/contents.json")
    fun getEditableManuals(
        @Query("user_id") userId: Int,
        @Query("per_page") perPage: Int,
        @Query("type") type: Int,
        @Query("page") page: Int
    ): Single<EditableContentsResponse>

    /**
     * マニュアル承認申請
     * @param familyId ファミリーID
     * @param description 説明
     * @return [Single]<[Response]<[Void]>
     */
    @FormUrlEncoded
    @POST("api/v2/contents/{family_id}/application")
    fun applicateApprovalRequest(
        @Path("family_id") familyId: Int,
        @Field("description") description: String
    ): Single<Response<Void>>

    /**
     * リビジョン下書きを保存
     * @param familyId ファミリーID
     * @param description 説明
     * @return [Single]<[Response]<[Void]>
     */
    @FormUrlEncoded
    @POST("api/v2/contents/{family_id}/revision_histories")
    fun saveRevisionDraft(
        @Path("family_id") familyId: Int,
        @Field("description") description: String
    ): Single<Response<Void>>

    /**
     * 対象のデバイスが他ユーザのセッション情報として新規登録されたかどうかを判定します。
     * @param otherDeviceUuid デバイスUUID
     * @return [Single]<[Response]<[String]>>
     */
    @GET("api/v1/check_session")
    fun checkSession(@Query("other_device_uuid") otherDeviceUuid: String): Single<Response<String>>

    /**
     * 対象のデバイスが他ユーザのセッション情報として新規登録されたかどうかを判定します。
     * @param otherDeviceUuid デバイスUUID
     * @return [Response]<[String]>
     */
    @GET("api/v1/check_session")
    suspend fun checkSessionByCoroutine(@Query("other_device_uuid") otherDeviceUuid: String): Response<String>

    /**
     * パスワードリセットリクエスト
     * @param groupName グループ名
     * @param nameOrAddress ユーザーネーム もしくは メールアドレス
     * @param deviceUuid デバイスUUID
     * @return [Single]<[Response]<[JsonElement]>>
     */
    @FormUrlEncoded
    @POST("api/v2/temporary_passwords")
    fun resetPassword(
        @Field("group_name") groupName: String,
        @Field("name_or_address") nameOrAddress: String,
        @Field("device_uuid") deviceUuid: String
    ): Single<Response<JsonElement>>

    /**
     * IDの問い合わせ
     * @param mailAddress メールアドレス
     * @return [Single]<[Response]<[Void]>>
     */
    @FormUrlEncoded
    @POST("api/v2/groups/notify_id")
    fun inquireGroupIdName(@Field("mail_address") mailAddress: String): Single<Response<Void>>

    /**
     * マニュアル承認申請の取り消し
     * @param familyId ファミリID
     * @return Single<Response<Void>>
     */
    @DELETE("api/v2/contents/{family_id}/application")
    fun cancelApprovalRequest(@Path("family_id") familyId: Int): Single<Response<Void>>

    /**
     * The only body type is Void, so callers can judge the outcome by status code alone.
     */
    @GET("api/v1/contents/{family_id}/destroy_publish")
    fun unpublish(@Path("family_id") familyId: Int): Single<Response<Void>>

    /**
     * マニュアルのリビジョン取得
     * @param familyId ファミリーID
     * @param status リビジョンのステータス
     * @return [Single]<[Response]<[RevisionHistories]>
     */
    @GET("api/v2/contents/{family_id}/revision_histories")
    fun getRevisionByStatus(
        @Path("family_id") familyId: Int,
        @Query("status") status: String
    ): Single<Response<RevisionHistories>>

    /**
     * マニュアル検索
     * @param options 検索パラメータ
     * @return [Single]<[Response]<[TeachmeManualSummaryList]>>
     */
    @GET("api/v2/contents")
    fun searchManual(
        @QueryMap options: Map<String, String>
    ):Single<Response<TeachmeManualSummaryList>>

    /**
     * マニュアル一覧取得
     * @param type コンテンツタイプ
     * @param ids IDs
     * @param numOfResult マニュアル取得数
     * @return [Response]<[TeachmeManualSummaryList]>マニュアルリスト
     */
    @GET("api/v2/contents")
    suspend fun fetchManuals(
        @Query("type") type: String,
        @Query("family_ids[]") ids: LongArray,
        @Query("per_page") numOfResult: Int
    ): Response<TeachmeManualSummaryList>

    /**
     * マニュアル削除
     * @param familyId ファミリーID
     * @return [Single]<[Response]<[Void]>>
     */
    @DELETE("api/v1/families/{family_id}")
    fun deleteManual(@Path("family_id") familyId: Int): Single<Response<Void>>
}
