/*
 * Wraps a Retrofit TeachmeBizService in an OkHttp client that stamps every request with app,
 * device, locale and CSRF headers, adds the stored cookie once logged in, and saves Set-Cookie
 * values from a 200 received while logged out. Most public methods forward to the service, and
 * many are first routed through checkSession, which calls the session endpoint with deviceUuid and
 * subscribes to the real request only when that call answers 200 with the body "true". The static
 * parse and check helpers turn raw retrofit2 Responses into bodies or typed exceptions and serve
 * as map or flatMap steps. The Context constructor fills deviceUuid and deviceToken after the
 * service is built; the two-argument constructor leaves both empty.
 */
package jp.cylevia.teachme_biz.communication.v1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.common_api.Timeout;
import jp.cylevia.teachme_biz.common_api.exception.TeachmeException;
import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV2CommonExceptionHandler;
import jp.cylevia.teachme_biz.commons.kvs.Installation;
import jp.cylevia.teachme_biz.commons.kvs.PermanentPreference;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.browse.MaintenanceEvent;
import jp.cylevia.teachme_biz.controller.exception.CommonException;
import jp.cylevia.teachme_biz.controller.exception.GroupEntryExceptionHandler;
import jp.cylevia.teachme_biz.controller.exception.InvalidSessionException;
import jp.cylevia.teachme_biz.controller.exception.WeakPasswordException;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.features.authentication.domain.PasswordResetNotificationRecipient;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.infra.model.UserPasswordResponse;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.RevisionHistories;
import jp.cylevia.teachme_biz.model.modelobject.RevisionStatus;
import jp.cylevia.teachme_biz.model.modelobject.SearchCriteria;
import jp.cylevia.teachme_biz.model.modelobject.TMVideo;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContentList;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeManualSummaryList;
import jp.cylevia.teachme_biz.model.modelobject.browse.comment.Comment;
import jp.cylevia.teachme_biz.model.modelobject.edit.EditableContentsResponse;
import jp.cylevia.teachme_biz.model.modelobject.login.GroupEntryResponse;
import jp.cylevia.teachme_biz.model.modelobject.login.LoginResponse;
import jp.cylevia.teachme_biz.model.modelobject.video.VideoUploadInfo;
import jp.cylevia.teachme_biz.training_api.model.JsonWebTokenResponse;
import jp.cylevia.teachme_biz.util.AppUtil;
import jp.cylevia.teachme_biz.util.LanguageConverter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * teachmeのAPIをRetrofitで繋ぐベースとなるクライアントクラス
 * リクエストのメソッドはこのクライアント以下に作成すること
 */
@Instrumented
public class TeachmeBizClient implements IJsonWebTokenAuthenticator{
    /**
     * Installation id sent with login, password reset and every session check; it stays empty when
     * the two-argument constructor is used.
     */
    public String deviceUuid = "";
    /**
     * Stored device token sent with both login calls; empty unless the Context constructor set it.
     */
    private String deviceToken = "";
    /**
     * Retrofit proxy that every request method here goes through.
     */
    public TeachmeBizService service;

    public TeachmeBizClient(Context context) {
        // Delegates first, so the service exists before the device identifiers are read and
        // assigned.
        this(createOkHttpClient(context), ServerUrlGetter.INSTANCE.getUrl(context));
        deviceUuid = Installation.id(context);
        deviceToken = new PermanentPreference(context).getDeviceToken();
    }

    public TeachmeBizClient(OkHttpClient okHttpClient, String endpointUrl) {
        // Lenient parsing accepts loosely formed JSON, and any field typed as a date is read with
        // this pattern, which ends with a time zone part.
        Gson gson = new GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
        // The RxJava2 adapter lets service methods return Single, Observable and Completable, and
        // the Gson converter built above decodes the bodies.
        service = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(endpointUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(TeachmeBizService.class);
    }

    /**
     * The interceptor reads account state from TMAccountManager on every request, not when the
     * client is built, so logging in or out takes effect without rebuilding the client.
     */
    public static OkHttpClient createOkHttpClient(Context context){
        HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.NONE;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(loggingLevel);
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request   request   = chain.request();
                    // header() replaces any existing value of the same name, so these values
                    // override ones set on the outgoing request.
                    Request.Builder requestBuilder = request.newBuilder()
                            .header("Accept", "application/json")
                            .header("Accept-Language", Locale.getDefault().getLanguage())
                            .header("User-Agent", "jp.cylevia.teachme_android-biz")
                            .header("X-App-Version", "jp.cylevia.teachme_android-biz_" + TMHttpUtil.getVersionName(context))
                            .header("X-Device-Name", Build.DEVICE)
                            .header("X-OS-version", "Android" + "-" + Build.VERSION.RELEASE)
                            .header("X-CSRF-Token", TMAccountManager.getInstance(context).getToken());
                    // The Cookie header is attached only in the logged-in state; before login,
                    // requests go out without one.
                    if (TMAccountManager.getInstance(context).getLoginState().isLogin()) {
                        requestBuilder.header("Cookie", TMAccountManager.getInstance(context).getCookie());
                    }
                    final Request requestWithCookie = requestBuilder.build();
                    try {
                        final Response response = chain.proceed(requestWithCookie);
                        // Non-200 responses are logged but still returned, so Retrofit hands the
                        // code to callers such as parseUserPassword.
                        if (response.code() != 200) {
                            LogUtil.logHttpError(response.request(), response);
                        }
                        // ログイン直後であれば、Cookieをトークンを保存する
                        if (response.code() == 200 && !TMAccountManager.getInstance(context).getLoginState().isLogin()) {
                            // This runs on any 200 received while logged out, not only on the
                            // login call, but saveCookie changes nothing when the response has no
                            // Set-Cookie header.
                            TeachmeBizClient.saveCookie(context, response);
                        }
                        return response;
                      // タイムアウトは繰り返し対応する
                    } catch (SocketTimeoutException e) {
                        LogUtil.logHttpError(requestWithCookie, null);
                        // Retries exactly once with the same request; a timeout on the retry
                        // escapes to the caller, and the retried response skips the status logging
                        // and cookie saving above.
                        return chain.proceed(requestWithCookie);
                    }
                })
                .addNetworkInterceptor(logging)
                .connectTimeout(Timeout.CONNECT.value, Timeout.CONNECT.unit)
                .readTimeout(Timeout.READ.value, Timeout.READ.unit)
                .build();
    }

    /**
     * お気に入りID取得
     * @param goodjobJsonObj
     * @return goodjob id レスポンスが不正な場合は-1を返す
     * @throws Exception
     */
    public static Integer parseGoodJobId(JsonObject goodjobJsonObj) throws Exception {
        // A missing "id" key gives -1, while a present value that is not a number makes getAsInt
        // throw, which becomes the error of addGoodJob's Single.
        JsonElement jsonElement = goodjobJsonObj.get("id");
        return (jsonElement==null) ? -1 : jsonElement.getAsInt();
    }

    /**
     * ユーザーパスワード情報の変更
     * @param response レスポンス
     * @return ユーザーパスワード情報
     * @throws Exception
     */
    public static UserPasswordResponse parseUserPassword(retrofit2.Response<UserPasswordResponse> response) throws Exception {
        // A 408 whose error body mentions "password" becomes WeakPasswordException; any other 408
        // has no break, so it falls into default and throws TeachmeException like every other
        // non-200 code.
        switch (response.code()) {
            case 200:
                return response.body();
            case 408:
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null && responseBody.string().contains("password")) {
                    throw new WeakPasswordException();
                }
            default:
                throw new TeachmeException();
        }
    }

    public static JsonWebTokenResponse parseJsonWebToken(retrofit2.Response<JsonWebTokenResponse> response) throws Exception {
        if (response.code() != 200) {
            // The status code and error text go to ApiV2CommonExceptionHandler, which picks the
            // exception to throw; a 200 returns the decoded token body.
            throw new ApiV2CommonExceptionHandler().classifyErrorResponse(response.code(), response.errorBody().string());
        }
        return response.body();
    }
    
    public static <T> T parseGroupEntry(retrofit2.Response<T> response) throws Exception {
        if (response.code() != 200) {
            // Generic so any group-entry response type can use it; non-200 codes are classified by
            // GroupEntryExceptionHandler from the code and error text.
            throw new GroupEntryExceptionHandler().classifyErrorResponse(response.code(), response.errorBody().string());
        }
        return response.body();
    }

    public static CompletableSource checkGroupIdNameResponse(retrofit2.Response<?> response) throws Exception {
        // Codes other than 200 throw. A 200 gives Completable.complete() whatever the body holds.
        if (response.code() != 200) {
            throw new GroupEntryExceptionHandler().classifyErrorResponse(response.code(), response.errorBody().string());
        }
        return Completable.complete();
    }

    public static PasswordResetNotificationRecipient parseResetRecipient(retrofit2.Response<JsonElement> response) throws Exception {
        JsonElement jsonElement = response.body();
        // Any non-200 fails with password_reset_failure whatever the body holds.
        if (response.code() != 200) {
            throw new CommonException(R.string.password_reset_failure);
        }
        // On 200, a primitive body such as a string or number means the notice goes to the user;
        // an object, array, JSON null or missing body means the group owner.
        if (jsonElement != null && jsonElement.isJsonPrimitive()) {
            return PasswordResetNotificationRecipient.MYSELF;
        } else {
            return PasswordResetNotificationRecipient.GROUP_OWNER;
        }
    }

    /**
     * レスポンスヘッダのクッキーを保存する
     */
    public static void saveCookie(Context context, Response response) {
     // レスポンスヘッダからtokenを取得
        List<String> caughtHeaderStrings = response.headers("Set-Cookie");
        // No Set-Cookie header leaves the stored cookie untouched.
        if (caughtHeaderStrings.isEmpty()) {
            return;
        }
        // Keeps only the name=value part of each header and joins them with "; ", so "a=1; Path=/"
        // and "b=2; HttpOnly" become "a=1; b=2", the form the interceptor later sends as Cookie.
        String cookie = caughtHeaderStrings.stream().map(s -> s.split(";")[0]).collect(Collectors.joining("; "));
        // Stored under "cookie" in the private "account" preferences; apply writes asynchronously,
        // and the same value is also set on TMAccountManager, which the interceptor reads the
        // cookie from.
        SharedPreferences pref = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("cookie", cookie);
        editor.apply();
        TMAccountManager.getInstance(context).setCookie(cookie);
    }

    /**
     * グループIDを問い合わせる
     *
     * @param email
     * @return 失敗時はエラーを通知するCompletable
     */
    public Completable inquireGroupIdName(String email) {
        // A 200 completes, and any other code errors through checkGroupIdNameResponse.
        return service.inquireGroupIdName(email)
                .flatMapCompletable(TeachmeBizClient::checkGroupIdNameResponse);
    }

    /**
     * ログインする
     *
     * @param loginId  teachmeへのユーザアカウント
     * @param password アカウントに紐づいていたパスワード
     * @param domain   加入しているグループのグループドメイン名
     * @return ログインのレスポンス
     */
    public Single<retrofit2.Response<LoginResponse>> login(String loginId, String password, String domain) {
        // Not wrapped in checkSession; the raw response is returned so the caller can read the
        // status, and the cookie is saved by the interceptor on a 200.
        return service.login(loginId, password, domain, deviceToken, deviceUuid);
    }

    public Single<retrofit2.Response<LoginResponse>> loginUsedSaml(String token) {
        // Single sign-on counterpart of login, sending the token with the same device identifiers.
        return service.loginUsedSingleSignOn(token, deviceToken, deviceUuid);
    }

    public Single<JsonElement> getRooms() {
        // The rooms request is sent only after the session check succeeds.
        return checkSession(service.getRooms());
    }

    /**
     * セッションを確認してルーム一覧を取得する
     */
    public Single<JsonElement> getRoomsWithCheckSession(String oldestDate) {
            return checkSession(service.getRooms());
    }

    /**
     * ライブラリを取得する
     * @return JSONのレスポンス
     */
    public Single<JsonElement> getLibraries(String name) {
        return service.getLibraries(name, 2);
    }

    /**
     * 招待コードでグループエントリ情報を取得する
     * @param invitationId 招待コード
     * @return グループエントリのレスポンス
     */
    public Single<GroupEntryResponse> fetchGroupEntryInformation(String invitationId) {
        Single<retrofit2.Response<GroupEntryResponse>> result = service.fetchGroupEntryInformation(invitationId);
        // Non-200 responses become the errors that GroupEntryExceptionHandler chooses.
        return handleGroupEntryResponse(result);
    }

    /**
     * 招待IDでグループエントリ情報を取得する
     * @param invitationId 招待ID
     * @return グループエントリのレスポンス
     */
    public Single<GroupEntryResponse> fetchGroupEntryInformation(final int invitationId) {
        Single<retrofit2.Response<GroupEntryResponse>> result = service.fetchGroupEntryInformation(invitationId);
        return handleGroupEntryResponse(result);
    }

    public final <T> Single<T> handleGroupEntryResponse(Single<retrofit2.Response<T>> result) {
        // Each response passes through parseGroupEntry, so a 200 yields its body and any other
        // code an error.
        return result.map(TeachmeBizClient::parseGroupEntry);
    }

    /**
     * ユーザーのパスワードを初期化する
     * @param loginId ログインID
     * @param groupDomain グループのドメイン
     * @return パスワード初期化通知の受取人
     */
    public Single<PasswordResetNotificationRecipient> resetPassword(
            String loginId, String groupDomain) {
        Single<retrofit2.Response<JsonElement>> result =
                service.resetPassword(loginId, groupDomain, deviceUuid);
        // parseResetRecipient decides from the status and the body's JSON shape who gets the reset
        // notice.
        return result.map(TeachmeBizClient::parseResetRecipient);
    }

    /**
     * 動画のURLをアップロードする
     */
    public Single<retrofit2.Response<TMVideo>> uploadVideoUrl(String url, int baseVideoId, String markFile) {
        // Optional form fields: a baseVideoId of -1 leaves out the base id, and a null markFile
        // leaves out the mark field. For example, (url, 5, null) sends only
        // video[base_video_id]=5.
        HashMap<String,String> data = new HashMap<>();
        if (baseVideoId != -1) {
            data.put("video[base_video_id]", String.valueOf(baseVideoId));
        }
        if (markFile != null) {
            data.put("video[video_marking[mark_file]]", markFile);
        }
        return service.uploadVideoUrl(url, data);
    }

    public Single<retrofit2.Response<Void>> deleteManual(int manualId) {
        return service.deleteManual(manualId);
    }

    public Single<TeachmeManualSummaryList> searchManual(SearchCriteria criteria) {
        // No session check; for a non-2xx response Retrofit's body() is null, and RxJava's map
        // rejects a null result, so the Single ends in an error.
        return service.searchManual(criteria.toMap())
                .map(retrofit2.Response::body);
    }

    /**
     * FCMトークンを登録する
     * @param FCMToke FCMのトークン
     * @return APIのレスポンス
     */
    public Single<JsonElement> sendFcmToken(String FCMToke) {
        // The device locale is converted before sending, and the token request runs only after
        // checkSession succeeds.
        String locale = LanguageConverter.INSTANCE.convertBy(Locale.getDefault(), "");
        return checkSession(service.sendFcmToken(FCMToke, locale));
    }

    /**
     * プッシュ通知に対応している場合にのみ、FCMトークンを登録する
     * @param FCMToken FCMのトークン
     * @return 登録処理のCompletable
     */
    public Completable sendFcmTokenIfNeeded(String FCMToken) {
        // When push is unsupported, no request is made and Completable.complete() is returned.
        if (AppUtil.INSTANCE.supportPushNotification()) {
            Single<JsonElement> result = sendFcmToken(FCMToken);
            Objects.requireNonNull(result);
            // Only success or failure matters here, so the JSON body is dropped.
            return result.ignoreElement();
        } else {
            return Completable.complete();
        }
    }

    public Single<TeachmeContentList> getTopIndex(String browseType, String keyword, String tab, String categoryId, String showroomId, String userId, String type) {
        // Each null filter is left out of the query map, while tab is passed to the service as its
        // own argument.
        HashMap<String,String> data = new HashMap<>();
        if (browseType != null) {
            data.put("browse_type", browseType);
        }
        if (keyword != null) {
            data.put("keyword", keyword);
        }
        if (userId != null) {
            data.put("user_id", userId);
        }
        if (showroomId != null) {
            data.put("showroom_id", showroomId);
        }
        if (categoryId != null) {
            data.put("category_id", categoryId);
        }
        if (type != null) {
            data.put("type", type);
        }
        return checkSession(service.getTopIndex(tab, data));
    }

    /**
     * お気に入りの追加
     * @param teachmeId 取得対象のteachme_id
     * @return お気に入りid
     */
    public Single<Integer> addGoodJob(int teachmeId) {
        // The session is checked first, then the good-job id is read from the response object,
        // with -1 when the key is missing.
        return checkSession(service.addGoodJob(teachmeId)).map(TeachmeBizClient::parseGoodJobId);
    }

    /**
     * お気に入りの削除
     * @param teachmeId 取得対象のteachme_id
     */
    public Single<String> removeGoodJob(int teachmeId) {
        return checkSession(service.removeGoodJob(teachmeId));
    }

    /**
     * お気に入りの取得
     * @param teachmeId 取得対象のteachme_id
     */
    public Single<JsonArray> getGoodJobs(int teachmeId) {
        // Like the other session-checked calls, it fails with InvalidSessionException when the
        // check does not return "true".
        return checkSession(service.getGoodJobs(teachmeId));
    }

    /**
     * コメントの追加
     * @param teachmeId 取得対象のteachme_id
     * @param body コメント
     */
    public Single<Integer> addComment(int teachmeId, String body) {
        // Unlike getComments, this call skips the session check, and the decoded comment is
        // reduced to its id.
        return service.addComment(teachmeId, body)
                .map(Comment::getId);
    }

    /**
     * コメントの取得
     * @param tutorialId 取得対象のteachme_content_id
     * @return コメントのJSON
     */
    public Single<JsonArray> getComments(int tutorialId) {
        return checkSession(service.getComments(tutorialId));
    }

    /**
     * コメントの削除を行う
     * @param commentId 削除するコメントのID
     */
    public Single<retrofit2.Response<String>> removeComment(int commentId) {
        // The raw response is returned, so the caller reads the status.
        return service.removeComment(commentId);
    }

    /**
     * マニュアルに対する承認申請を行う
     * @param manualId 承認するマニュアルのID
     * @return APIにアクセスした結果のレスポンス
     */
    public Single<retrofit2.Response<Void>> applicateApprovalRequest(int manualId, String commentBody) {
        return service.applicateApprovalRequest(manualId, commentBody);
    }

    /**
     * マニュアルに対する承認リクエストキャンセルを行う
     * @param manualId 承認するマニュアルのID
     * @return APIにアクセスした結果のレスポンス
     */
    public Single<retrofit2.Response<Void>> cancelApprovalRequest(int manualId) {
        return service.cancelApprovalRequest(manualId);
    }

    /**
     * 改訂の下書きを保存する
     * @param manualId マニュアルのID
     * @return APIにアクセスした結果のレスポンス
     */
    public Single<retrofit2.Response<Void>> saveRevisionDraft(int manualId, String jsonStr) {
        return this.service.saveRevisionDraft(manualId, jsonStr);
    }

    /**
     * 公開を取り消す
     * @param manualId 非公開にするマニュアルのID
     * @return APIにアクセスした結果のレスポンス
     */
    public Single<retrofit2.Response<Void>> unpublish(int manualId) {
        return this.service.unpublish(manualId);
    }

    public Single<retrofit2.Response<RevisionHistories>> getRevisionByStatus(int id, RevisionStatus status) {
        // A null status is passed to the service as null instead of calling getStatus on it.
        return service.getRevisionByStatus(id, status == null ? null : status.getStatus());
    }

    /**
     *  編集しているマニュアルの取得を行う。
     * @param folderId フォルダID
     * @param maxNum 取得するマニュアルの最大数
     * @param sinceId 取得開始のマニュアルID
     * @param status 取得するマニュアルステータス
     * @return 編集可能なマニュアルのレスポンス
     */
    public Single<EditableContentsResponse> getEditableManuals(int folderId, int maxNum, int sinceId, int status) {
        return checkSession(service.getEditableManuals(folderId, maxNum, sinceId, status));
    }

    /**
     * ユーザーのパスワードを変更する
     * @param id ユーザーID
     * @param currentPassword 現在のパスワード
     * @param newPassword 新しいパスワード
     * @param confirmPassword 確認用パスワード
     * @return ユーザーパスワード情報
     */
    public Single<UserPasswordResponse> changeUserPassword(
            int id, String currentPassword, String newPassword, String confirmPassword, String userType, String domain) {
        Single<retrofit2.Response<UserPasswordResponse>> result =
                service.changeUserPassword(id, currentPassword, newPassword, confirmPassword, domain, userType, userType);
        // parseUserPassword decodes the result, so a weak-password 408 becomes
        // WeakPasswordException.
        return result.map(TeachmeBizClient::parseUserPassword);
    }

    /**
     * フォルダ情報の取得
     * @return Folder
     */
    public Single<Folder> getFolder(int folderId) {
        // The folder request is sent only after the session check succeeds.
        return checkSession(service.getFolder(folderId));
    }

    /**
     * セッションが有効かを確認してから、渡された処理を実行する
     * セッションエラーの場合、例外を投げる
     * メンテナンス中の場合、メンテナンスのイベントを投げる
     */
    public final <T> Single<T> checkSession(Single<T> single) {
        // Only a 200 whose body equals "true" counts as valid: it posts a MaintenanceEvent that
        // clears maintenance and then subscribes to the given Single, so the real request starts
        // only after the check. Any other answer, including a 200 with a different body, throws
        // InvalidSessionException carrying the error body.
        return service.checkSession(deviceUuid)
            .flatMap(res -> {
                if (res.code() == 200 && "true".equals(res.body())) {
                    EventBus.getDefault().post(new MaintenanceEvent(null, false));
                    return single;
                } else {
                    ResponseBody errorResponseBody = res.errorBody();
                    // Without an error body, a blank text is used, so the contains check below
                    // cannot fail on null.
                    String errorBody = errorResponseBody != null ? errorResponseBody.string() : "";
                    if (errorBody.contains("under_maintenance")) {
                        // The maintenance event is posted before the throw, so listeners get the
                        // event as well as the session error.
                        EventBus.getDefault().post(new MaintenanceEvent(errorBody, true));
                    }
                    throw new InvalidSessionException(errorBody);
                }
            });
    }

    public Single<JsonElement> closeTask(int id, String reason) {
        return service.closeTask(id, reason);
    }

    public Observable<TaskResponse> getTask(int id, String reason) {
        return service.getTaskById(id, reason);
    }

    /**
     * 動画アップロード情報を取得する
     * @return レスポンス
     */
    public Single<retrofit2.Response<VideoUploadInfo>> getVideoUploadInfo() {
        return this.service.getVideoUploadInfo();
    }

    /**
     * ログアウトする
     */
    public Single<String> logout() {
        return service.logout();
    }

    /**
     * トークンを取得するメソッド
     * @return JWTのレスポンス
     */
    @Override
    public Single<JsonWebTokenResponse> fetchNewJsonWebToken() {
        // Fulfils IJsonWebTokenAuthenticator; a refresh that does not return 200 becomes the
        // exception chosen by ApiV2CommonExceptionHandler.
        return this.service.refreshJwt().map(TeachmeBizClient::parseJsonWebToken);
    }

}
