/*
 * Sends requests to the app's API server with Apache HttpClient and interprets the server's
 * session-check replies before GET calls. Each send builds its request in createRequest and makes
 * a fresh DefaultHttpClient with timeouts. It adds common headers (a cookie when logged in, app
 * version, device, OS, language), reads the body, then shuts the client's connection manager down.
 * checkSession calls api/v1/check_session and, by exact reply text, shows a session dialog, forces
 * sign-out, or records and announces maintenance through the "account" preferences and EventBus.
 * The get* wrappers run that check for GET requests and send the real request only on a "true"
 * reply.
 */
package jp.cylevia.teachme_biz.communication.v1.method;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Process;

import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.common_api.exception.TeachmeException;
import jp.cylevia.teachme_biz.commons.kvs.Installation;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.account.TMForceSignout;
import jp.cylevia.teachme_biz.controller.browse.MaintenanceEvent;
import jp.cylevia.teachme_biz.controller.exception.ContentException;
import jp.cylevia.teachme_biz.controller.exception.ContentExceptionHandler;
import jp.cylevia.teachme_biz.controller.setting.Setting;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.util.MaintenanceManager;
import jp.cylevia.teachme_biz.widget.Dialogs;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpClientを使った通信にまつわるユーティリティ
 */
@Instrumented
public class TMHttpUtil {
    /**
     * Request type codes read by createRequest; a value outside 0–3 falls to a plain HttpGet that
     * ignores the entity. Several callers test the literal 0, which equals REQUEST_TYPE_GET.
     */
    public static final int REQUEST_TYPE_GET = 0;
    public static final int REQUEST_TYPE_POST = 1;
    public static final int REQUEST_TYPE_DELETE = 2;
    public static final int REQUEST_TYPE_PUT = 3;

    public static final int REQUEST_CODE_LOGIN = 0;
    public static final int REQUEST_CODE_SIGNUP = 1;

    /**
     * Charset used by every toContentBody overload when building multipart string parts.
     */
    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    /**
     * Click target for the maintenance alert's button; dialogInterface and i are ignored, a null
     * uri does nothing, and any other value starts an ACTION_VIEW intent for the parsed Uri.
     */
    private static void openUri(final String uri, Activity activity, DialogInterface
            dialogInterface, int i) { // OK時にurlを開く用(メンテナンスポップアップ)
        if (uri != null) {
            Uri uri2 = Uri.parse(uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri2);
            activity.startActivity(intent);
        }
    }

    /**
     * セッションを確認し、セッション情報を受け取ります。
     */
    public static String CheckSessione(Activity activity) throws IOException {
        // checkSession in the shown code returns a response object on every path, but its body is
        // null in the 408 case built when no reply arrived. So this returns null on a failed
        // check, the server's text otherwise, and "true" when not logged in.
        TMResponse response = checkSession(activity);
        if (response != null) return response.getJson();
        else return null;
    }

    /**
     * When no cookie is cached, setMyData reloads the account data first, so the login state read
     * next reflects stored data rather than an empty manager.
     */
    public static boolean checkLogin(Activity activity) {
        final TMAccountManager accountManager = TMAccountManager.getInstance(activity);
        if (accountManager.getCookie() == null) {
            accountManager.setMyData(activity);
        }

        if (accountManager.getLoginState().isLogin()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing on the network while logged out. While logged in, it sends the check with
     * 30-second connect and socket timeouts instead of the 180-second default. It reacts to the
     * body by exact string match, except maintenance, which matches by substring.
     */
    public static TMResponse checkSession(final Activity activity) throws IOException {
        final TMAccountManager accountManager = TMAccountManager.getInstance(activity);
        if (accountManager.getLoginState().isLogin()) {
            final SharedPreferences prefs = activity.getSharedPreferences("account", Context
                    .MODE_PRIVATE);

            TMResponse response = null;
            // The token and device id go in the query string; the request logging below cuts the
            // path at the first "?" so they never reach the log.
            Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity
                    .getApplicationContext());
            builder.path("api/v1/check_session");
            builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance
                    (activity).getToken());
            builder.appendQueryParameter("other_device_uuid", Installation.id(activity));

            try {
                response = execRequestStatus(builder.toString(), TMHttpUtil.REQUEST_TYPE_GET,
                        null,
                        activity, 30 * 1000, 30 * 1000);
            } catch (ConnectTimeoutException e) {
                // execRequestStatus already turns a connect timeout into a null return, so a
                // timeout normally reaches the null check below rather than this catch.
                LogUtil.stackTrace(e);
            }

            // No reply becomes a synthetic 408 with a null body; callers that compare status codes
            // treat it as a failure, and CheckSessione turns it into null.
            if (response == null) {
                return new TMResponse(408, null);
            }

            final String json = response.getJson();
            if (json.equals("authorized false")
                    || json.equals("{\"filter_error\":\"users_device_is_not_found\"}")) {
                // Looks up the tag that showSessionAlertDialog uses. A new dialog is added only
                // when no visible DialogFragment already holds that tag, so repeated checks do not
                // stack dialogs.
                FragmentManager manager = activity.getFragmentManager();
                Fragment alert = null;
                if (manager != null) {
                    alert = manager.findFragmentByTag("session_alert_biz");
                }

                //セッションのalertを表示していなければ、alertを表示
                if (alert == null || !(alert instanceof DialogFragment) || !alert
                        .isVisible()) {
                    activity.runOnUiThread(() -> showSessionAlertDialog(activity));
                }
            } else if ((json.equals("your account is abeyance")
                    || json.equals("your device is abeyance")
                    || json.equals("user deleted"))) {
                // The dialog is only posted to the UI thread. The cache clear, forced sign-out and
                // refresh flags below run at once on the calling thread, without waiting for the
                // user to press OK.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(activity).setTitle(R.string.confirm).setMessage
                                (R.string.access_forbidden_message)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface,
                                                        int i) {
                                        // Pressing OK ends the whole app process; the dialog
                                        // cannot be cancelled, so this is the only way out of it.
                                        Process.killProcess(Process.myPid());
                                    }
                                }).show();
                    }
                });
                // ユーザーを強制サインアウトさせてアプリを終了させる

                // ローカルデータ強制削除
                Setting.clearCache(activity);

                // 強制サインアウト
                AsyncTaskInstrumentation.executeOnExecutor(new TMForceSignout(activity),
                        AsyncTask.THREAD_POOL_EXECUTOR, activity);

                // Marks the activity, browse, tab and edit screens as needing a refresh; the same
                // four flags are set in every sign-out branch below.
                TMAccountManager.getInstance(activity).needRefreshActivity(true);
                TMAccountManager.getInstance(activity).needRefreshBrowse(true);
                TMAccountManager.getInstance(activity).needRefreshTab(true);
                TMAccountManager.getInstance(activity).needRefreshEdit(true);
            } else if (json.equals("denied_by_ip_address_restriction")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(activity).setTitle(R.string.confirm).setMessage
                                (R.string.access_forbidden_message_for_ip)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface,
                                                        int i) {
                                        Process.killProcess(Process.myPid());
                                    }
                                }).show();
                    }
                });
                // ユーザーを強制サインアウトさせてアプリを終了させる

                // ローカルデータ強制削除
                Setting.clearCache(activity);

                // 強制サインアウト
                AsyncTaskInstrumentation.executeOnExecutor(new TMForceSignout(activity),
                        AsyncTask.THREAD_POOL_EXECUTOR, activity);

                TMAccountManager.getInstance(activity).needRefreshActivity(true);
                TMAccountManager.getInstance(activity).needRefreshBrowse(true);
                TMAccountManager.getInstance(activity).needRefreshTab(true);
                TMAccountManager.getInstance(activity).needRefreshEdit(true);
            } else if (json.equals("denied_by_device_restriction")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(activity).setTitle(R.string.confirm).setMessage
                                (R.string.access_forbidden_message_for_white_list)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface,
                                                        int i) {
                                        Process.killProcess(Process.myPid());
                                    }
                                }).show();
                    }
                });
                // ユーザーを強制サインアウトさせてアプリを終了させる
                // ローカルデータ強制削除
                Setting.clearCache(activity);

                // 強制サインアウト
                AsyncTaskInstrumentation.executeOnExecutor(new TMForceSignout(activity),
                        AsyncTask.THREAD_POOL_EXECUTOR, activity);

                TMAccountManager.getInstance(activity).needRefreshActivity(true);
                TMAccountManager.getInstance(activity).needRefreshBrowse(true);
                TMAccountManager.getInstance(activity).needRefreshTab(true);
                TMAccountManager.getInstance(activity).needRefreshEdit(true);
            } else if (json.equals("sim authorized false")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(activity).setTitle(R.string.confirm).setMessage
                                (R.string.access_forbidden_message_for_sim)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface,
                                                        int i) {
                                        Process.killProcess(Process.myPid());
                                    }
                                }).show();
                    }
                });
                // ユーザーを強制サインアウトさせてアプリを終了させる

                // ローカルデータ強制削除
                Setting.clearCache(activity);

                // Runs TMForceSignout on the shared thread pool with the activity as its argument,
                // so the sign-out does not block this thread.
                AsyncTaskInstrumentation.executeOnExecutor(new TMForceSignout(activity),
                        AsyncTask.THREAD_POOL_EXECUTOR, activity);

                TMAccountManager.getInstance(activity).needRefreshActivity(true);
                TMAccountManager.getInstance(activity).needRefreshBrowse(true);
                TMAccountManager.getInstance(activity).needRefreshTab(true);
                TMAccountManager.getInstance(activity).needRefreshEdit(true);
            } else if (json.equals("group is deleted")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(activity).setTitle(R.string.confirm).setMessage
                                (R.string.group_deleted_message)
                                .setCancelable(false)
                                .setPositiveButton("OK", null)
                                .show();
                    }
                });
                // ユーザーを強制サインアウトさせる

                Setting.clearCache(activity);

                AsyncTaskInstrumentation.executeOnExecutor(new TMForceSignout(activity),
                        AsyncTask.THREAD_POOL_EXECUTOR, activity);

                TMAccountManager.getInstance(activity).needRefreshActivity(true);
                TMAccountManager.getInstance(activity).needRefreshBrowse(true);
                TMAccountManager.getInstance(activity).needRefreshTab(true);
                TMAccountManager.getInstance(activity).needRefreshEdit(true);
            } else if (json.contains("under_maintenance")) {
                try {
                    JSONObject jsonFromNode = new JSONObject(json);

                    // New dates are written with commit, which is synchronous, so the flag read
                    // right after already sees the true value.
                    if (MaintenanceManager.isUpdatedMaintenanceDate(prefs,
                            jsonFromNode)) {
                        // メンテナンス日時が更新されていればキャッシュ更新
                        prefs.edit().putBoolean("maintenance_flag", true)
                                .putString("maintenance_start_datetime", jsonFromNode.getString
                                        ("start_time"))
                                .putString("maintenance_end_datetime", jsonFromNode.getString
                                        ("end_time")).commit();
                    }

                    // The default of true means a missing flag also shows the alert. The flag is
                    // cleared before showing, so the alert appears once and reappears only after
                    // isUpdatedMaintenanceDate sets the flag again.
                    if (prefs.getBoolean("maintenance_flag", true)) {
                        prefs.edit().putBoolean("maintenance_flag", false).apply(); // 1回でも表示されたらそれ以降は表示しない

                        String message = MaintenanceManager.createMaintenanceText
                                (activity, json, R.string.maintenance_logined_text);
                        String url = jsonFromNode.getString("url");

                        activity.runOnUiThread(() -> showMaintenanceAlert(activity,
                                message, url));
                    }
                } catch (JSONException | ParseException e) {
                    LogUtil.stackTrace(e);
                }
                // Posted for every maintenance reply, whether or not the alert was shown or the
                // JSON parsed.
                EventBus.getDefault().post(new MaintenanceEvent(json, true));
            }

            // A separate if rather than part of the chain above: a "true" reply means a valid
            // session and no maintenance. It announces the end of maintenance and drops the stored
            // dates, leaving maintenance_flag as it was.
            if (json.equals("true")) {
                // メンテナンス解除を通知
                EventBus.getDefault().post(new MaintenanceEvent(null, false));

                prefs.edit().remove("maintenance_start_datetime").remove
                        ("maintenance_end_datetime").apply();
            }

            // The raw response is returned for every body, including the error replies handled
            // above, so callers still test the status and the "true" text themselves.
            return response;
        } else {
            // Logged-out callers get a synthetic 200 "true", so the wrappers go on to send their
            // request without a session check.
            return new TMResponse(200, "true");
        }
    }

    /**
     * Checks the session for every call, whatever the eventual request. A non-200 check, such as
     * the 408 from a missing reply, is handed back as is. Only a "true" body leads to the GET, and
     * any other body gives null.
     */
    public static TMResponse checkSessionAndGetTMResponse(String path, Activity activity) throws
            IOException {
        TMResponse sessionResponse = checkSession(activity);
        if (sessionResponse == null) {
            return null;
        }

        if (sessionResponse.getStatusCode() != 200) {
            return sessionResponse;
        }

        TMResponse response;
        if (sessionResponse.getJson().equals("true")) {
            response = execRequestStatus(path, REQUEST_TYPE_GET, null, activity);
        } else {
            response = null;
        }

        if (response == null) {
            return null;
        }

        return response;
    }

    /**
     * GET uses HttpGetWithBody so an entity can be attached; a null entity just leaves it empty.
     * DELETE picks the body-carrying class only when an entity is given, and falls back to
     * HttpDelete otherwise.
     */
    public static HttpRequestBase createRequest(String path, int requestType, HttpEntity
            postEntity) {
        HttpRequestBase httpRequest;
        switch (requestType) {
            case REQUEST_TYPE_GET:
                httpRequest = new HttpGetWithBody(path);
                ((HttpEntityEnclosingRequestBase) httpRequest).setEntity(postEntity);
                break;

            case REQUEST_TYPE_POST:
                httpRequest = new HttpPost(path);
                ((HttpPost) httpRequest).setEntity(postEntity);
                break;

            case REQUEST_TYPE_DELETE:
                if (postEntity != null) {
                    httpRequest = new HttpDeleteWithBody(path);
                    ((HttpDeleteWithBody) httpRequest).setEntity(postEntity);
                } else {
                    httpRequest = new HttpDelete(path);
                }
                break;

            case REQUEST_TYPE_PUT:
                httpRequest = new HttpPut(path);
                ((HttpPut) httpRequest).setEntity(postEntity);
                break;

            default:
                httpRequest = new HttpGet(path);
                break;
        }
        return httpRequest;
    }

    /**
     * Returns "true" only when the server answers "ok". It returns null when no reply or no body
     * arrived, and "false" for any other body or when not logged in.
     */
    public static String deleteSessione(Activity activity) throws IOException {
        final TMAccountManager accountManager = TMAccountManager.getInstance(activity);
        if (accountManager.getLoginState().isLogin()) {
            Uri.Builder builder = ServerUrlGetter.INSTANCE.getUriBuilder(activity
                    .getApplicationContext());
            builder.path("api/v1/top/delete_session");
            builder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance
                    (activity).getToken());

            TMResponse response = execRequestStatus(builder.toString(), TMHttpUtil
                    .REQUEST_TYPE_GET, null, activity);
            if (response == null) return null;
            final String json = response.getJson();
            if (json == null) return null;

            if (json.equals("ok")) {
                return "true";
            }
        }
        return "false";
    }

    /**
     * 指定URLへリクエストを発行し、ステータスコード200のときレスポンス本文を返します。
     */
    public static String execRequest(String path, int requestType, HttpEntity postEntity,
                                     Context context)
            throws IOException {
        // Uses fixed 180-second connect and socket timeouts. The body is returned only for status
        // 200; any other status gives null, and I/O errors propagate to the caller.
        final HttpRequestBase httpRequest = createRequest(path, requestType, postEntity);

        final HttpClient httpClient = new DefaultHttpClient();
        final HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 180000);
        HttpConnectionParams.setSoTimeout(httpParams, 180000);
        final TMAccountManager accountManager = TMAccountManager.getInstance(context);
        if (accountManager.getLoginState().isLogin()) {
            httpRequest.setHeader("Cookie", TMAccountManager.getInstance(context).getCookie());
        }
        httpRequest.setHeader("User-Agent", "jp.cylevia.teachme_android-biz");
        httpRequest.setHeader("X-App-Version", "jp.cylevia.teachme_android-biz_" + getVersionName
                (context));
        httpRequest.setHeader("X-Device-Name", Build.DEVICE);
        httpRequest.setHeader("X-OS-version", "Android-" + Build.VERSION.RELEASE);
        httpRequest.setHeader("Accept", "application/json");
        httpRequest.setHeader("Accept-Language", Locale.getDefault().getLanguage());

        // クエリ文字列(トークン等)はログに出さない
        LogUtil.d("request type : " + String.valueOf(requestType) + " " + path.split("\\?", 2)[0]);
        String json = null;
        try {
            // Sends through the instrumentation wrapper, which wraps the client's own execute
            // call.
            HttpResponse httpResponse = ApacheInstrumentation.execute(httpClient, httpRequest);

            if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == HttpStatus
                    .SC_OK) {
                // The body is read before the finally block shuts the connection manager down,
                // because shutting it down closes the stream the entity reads from.
                json = EntityUtils.toString(httpResponse.getEntity());
            }

            LogUtil.logHttpError(httpRequest, httpResponse);
        } finally {
            // Runs on success and on exception alike, so every client made here is released.
            httpClient.getConnectionManager().shutdown();
        }
        return json;
    }

    /**
     * アップロード用にリクエストを発行し、失敗時は例外を投げます。
     */
    public static String execRequestForUpload(String path, int requestType, HttpEntity postEntity,
                                              Context context) throws Exception {
        // Builds and sends the request like execRequest, but a non-200 reply raises an exception
        // instead of returning null. The exception carries a readable message when the error can
        // be classified.
        final HttpRequestBase httpRequest = createRequest(path, requestType, postEntity);

        final HttpClient httpClient = new DefaultHttpClient();
        final HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 180000);
        HttpConnectionParams.setSoTimeout(httpParams, 180000);
        final TMAccountManager accountManager = TMAccountManager.getInstance(context);
        if (accountManager.getLoginState().isLogin()) {
            httpRequest.setHeader("Cookie", TMAccountManager.getInstance(context).getCookie());
        }
        httpRequest.setHeader("User-Agent", "jp.cylevia.teachme_android-biz");
        httpRequest.setHeader("X-App-Version", "jp.cylevia.teachme_android-biz_" + getVersionName
                (context));
        httpRequest.setHeader("X-Device-Name", Build.DEVICE);
        httpRequest.setHeader("X-OS-version", "Android-" + Build.VERSION.RELEASE);
        httpRequest.setHeader("Accept", "application/json");
        httpRequest.setHeader("Accept-Language", Locale.getDefault().getLanguage());

        // クエリ文字列(トークン等)はログに出さない
        LogUtil.d("request type : " + String.valueOf(requestType) + " " + path.split("\\?", 2)[0]);
        final HttpResponse httpResponse = ApacheInstrumentation.execute(httpClient, httpRequest);

        // A null reply from execute gives null after the client is shut down.
        if (httpResponse == null) {
            httpClient.getConnectionManager().shutdown();
            return null;
        }

        if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            final String json = EntityUtils.toString(httpResponse.getEntity());
            LogUtil.logHttpError(httpRequest, httpResponse);
            httpClient.getConnectionManager().shutdown();
            return json;
        } else {
            // The error body is read before shutdown and passed with the status to
            // ContentExceptionHandler to pick an error type.
            final String json = EntityUtils.toString(httpResponse.getEntity());
            httpClient.getConnectionManager().shutdown();
            Exception error = new ContentExceptionHandler().classifyErrorResponse(httpResponse
                            .getStatusLine().getStatusCode(),
                    json);
            // A ContentException becomes a TeachmeException with the localized text of its
            // resource id; any other classification becomes a bare Exception with no message.
            if (error instanceof ContentException) {
                String message = context.getString(((ContentException) error)
                        .getResourceId());
                throw new TeachmeException(message);
            } else {
                throw new Exception();
            }
        }
    }

    /**
     * True only when an active network exists and reports connected; with no active network
     * getActiveNetworkInfo gives null and this returns false.
     */
    public static boolean isNetworkEnable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null && ni.isConnected());
    }

    /**
     * ステータスコードを捨て、boolean値を返します。
     */
    public static boolean getBoolean(String path, int requestType, HttpEntity postEntity, Activity
            activity) throws IOException, JSONException {
        // Only GET requests are session-checked; other types skip straight to the request.
        String session;

        if (requestType == 0) {
            session = CheckSessione(activity);
        } else {
            session = "true";
        }

        boolean bol;
        // Anything other than the exact text "false" proceeds, including a null session from a
        // missing reply and error bodies such as "authorized false".
        if (!"false".equals(session)) {
            // Boolean.valueOf is true only for "true" in any letter case, so a null body gives
            // false; for example "TRUE" gives true and "1" gives false.
            bol = Boolean.valueOf(execRequest(path, requestType, postEntity, activity));
        } else {
            bol = false;
        }

        return bol;
    }

    /**
     * ステータスコードを捨て、json配列表を返します。
     */
    public static JSONArray getJsonArray(String path, Activity activity)
            throws IOException {
        // Always checks the session, whatever the caller wants. A non-200 check, such as the
        // synthetic 408, gives null.
        TMResponse sessionResponse = checkSession(activity);
        if (sessionResponse == null) {
            return null;
        }

        if (sessionResponse.getStatusCode() != 200) {
            return null;
        }

        String response;
        if ("true".equals(sessionResponse.getJson())) {
            response = execRequest(path, REQUEST_TYPE_GET, null, activity);
        } else {
            response = null;
        }

        if (response == null) {
            return null;
        }

        JSONArray array;
        try {
            // Parse errors are logged and turned into null here, whereas getJsonObject lets its
            // JSONException reach the caller.
            array = new JSONArray(response);
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
            array = null;
        }
        return array;
    }

    /**
     * ステータスコードを捨て、json表を返します。
     */
    public static JSONObject getJsonObject(String path, int requestType, HttpEntity postEntity,
                                           Activity activity) throws IOException,
            JSONException {
        String session;

        // GET requests are session-checked first; for other types the session is taken as "true".
        if (requestType == 0) {
            session = CheckSessione(activity);
        } else {
            session = "true";
        }

        JSONObject json = null;
        // Only the exact text "true" proceeds; a null session or any error body leaves the result
        // null without sending the request.
        if ("true".equals(session)) {
            String response;
            // The timestamps before and after the call let the log show the request's duration in
            // milliseconds.
            LogUtil.d(System.currentTimeMillis() + " : request start");
            response = execRequest(path, requestType, postEntity, activity);
            LogUtil.d(System.currentTimeMillis() + " : request end");
            if (response == null) return null;

            // A body that is not a JSON object throws JSONException to the caller.
            json = new JSONObject(response);
        }

        return json;
    }

    /**
     * セッションを確認してからリクエストを発行し、TMResponseを返します。
     */
    public static TMResponse getTMResponse(String path, int requestType, HttpEntity postEntity,
                                           Activity activity)
            throws IOException {
        // Defaults needToCheckSession to true.
        return getTMResponse(path, requestType, postEntity, activity, true);
    }

    public static TMResponse getTMResponse(String path, int requestType, HttpEntity postEntity,
                                           Activity activity, boolean needToCheckSession)
            throws IOException {
        // The session is checked only for GET with needToCheckSession set; otherwise it is treated
        // as "true".
        String session;

        if (requestType == 0 && needToCheckSession) {
            session = CheckSessione(activity);
        } else {
            session = "true";
        }

        // A null session, meaning no reply to the check, gives null without sending the request.
        if (session == null) {
            return null;
        }

        TMResponse response;
        if (session.equals("true")) {
            // The TMResponse is returned whatever its status, so a 4xx or 5xx reply reaches the
            // caller with its body.
            response = execRequestStatus(path, requestType, postEntity, activity);
        } else {
            response = null;
        }

        if (response == null) {
            return null;
        }

        return response;
    }

    /**
     * 言語コード2桁の文字列を返します。
     */
    public static String getLanguageCode() {
        // Only an exact match with Locale.JAPAN (ja_JP) gives "ja"; a bare "ja" locale or any
        // other locale gives "en".
        String languageCode;
        if (Locale.JAPAN.equals(Locale.getDefault())) {
            languageCode = "ja";
        } else {
            languageCode = "en";
        }
        return languageCode;
    }

    /**
     * アプリのバージョン名を返します。
     */
    public static String getVersionName(Context context) {
        // Read from the package manager for the header values; if the package is not found the
        // name is empty and the header ends with the bare "_" suffix.
        String versionName;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.stackTrace(e);
            versionName = "";
        }
        return versionName;
    }

    /**
     * 指定URLへリクエストを発行し、ステータスコードを返します。
     */
    public static TMResponse execRequestStatus(String path, int requestType, HttpEntity
            postEntity, Activity activity) throws IOException {
        // Uses the default timeouts: 180000 ms, three minutes, for both connect and socket.
        return execRequestStatus(path, requestType, postEntity, activity, 180000, 180000);
    }

    /**
     * 指定URLへリクエストを発行し、ステータスコードを返します。
     */
    public static TMResponse execRequestStatus(String path, int requestType, HttpEntity
            postEntity, Activity activity,
                                                int connectionTimeout, int socketTimeout)
            throws IOException {
        // The timeouts are in milliseconds and passed straight to HttpConnectionParams. Unlike
        // execRequest, this returns the response for any status as a TMResponse, so callers see
        // error codes and bodies.
        final HttpRequestBase httpRequest = createRequest(path, requestType, postEntity);

        final DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, connectionTimeout);
        HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);
        final TMAccountManager accountManager = TMAccountManager.getInstance(activity);
        if (accountManager.getLoginState().isLogin()) {
            httpRequest.setHeader("Cookie", TMAccountManager.getInstance(activity).getCookie());
        }
        httpRequest.setHeader("User-Agent", "jp.cylevia.teachme_android-biz");
        httpRequest.setHeader("X-App-Version", "jp.cylevia.teachme_android-biz_" +
                getVersionName(activity));
        httpRequest.setHeader("X-Device-Name", Build.DEVICE);
        httpRequest.setHeader("X-OS-version", "Android-" + Build.VERSION.RELEASE);
        httpRequest.setHeader("Accept", "application/json");
        httpRequest.setHeader("Accept-Language", Locale.getDefault().getLanguage());

        HttpResponse httpResponse = null;
        try {
            // A connect timeout is logged and gives null after shutdown. Any other exception is
            // logged with its stack trace, the client is shut down, and the exception is rethrown.
            httpResponse = ApacheInstrumentation.execute(httpClient, httpRequest);
        } catch (ConnectTimeoutException e) {
            LogUtil.logHttpError(httpRequest, null);
            httpClient.getConnectionManager().shutdown();
            return null;
        } catch (Exception e) {
            LogUtil.logHttpError(httpRequest, null);
            LogUtil.stackTrace(e);
            httpClient.getConnectionManager().shutdown();
            throw e;
        }

        // クエリ文字列(トークン等)はログに出さない
        LogUtil.d("request type : " + String.valueOf(requestType) + " " + path.split("\\?", 2)[0]);
        TMResponse response;
        if (httpResponse != null) {
            // The body is read here, before the shutdown further down closes the connection. A
            // non-200 status still yields a TMResponse holding the code and body.
            String json = EntityUtils.toString(httpResponse.getEntity());
            response = new TMResponse(httpResponse.getStatusLine().getStatusCode(), json);
            LogUtil.d(httpResponse.getEntity().toString());
        } else {
            response = null;
        }

        // Non-200 replies are also written to the error log with their status line.
        if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() != 200) {
            LogUtil.e(httpResponse.toString());
            LogUtil.e(httpResponse.getStatusLine().toString());
        }

        LogUtil.logHttpError(httpRequest, httpResponse);
        httpClient.getConnectionManager().shutdown();

        // While logged out, as during sign-in, the cookie the server set is captured from this
        // client's store and saved to both the "account" preferences and TMAccountManager. It is
        // saved after shutdown, because the store belongs to the client object and outlives its
        // connections.
        if (!accountManager.getLoginState().isLogin()) {
            final CookieStore cookieStore = httpClient.getCookieStore();
            final List<Cookie> cookies = cookieStore.getCookies();

            String cookieText = null;

            // Each pass overwrites cookieText, so only the last cookie in the store is kept, as
            // name=value; with an empty store null is saved.
            for (int i = 0; i < cookies.size(); ++i) {
                Cookie c = cookies.get(i);
                cookieText = c.getName() + "=" + c.getValue();
            }

            final SharedPreferences.Editor editor = activity.getSharedPreferences("account",
                    Context.MODE_PRIVATE).edit();
            editor.putString("cookie", cookieText);
            editor.apply();
            TMAccountManager.getInstance(activity).setCookie(cookieText);
        }

        return response;
    }

    /**
     * Adds the session dialog under the tag that checkSession looks up. commitAllowingStateLoss
     * lets the add go through even after the activity has saved its state.
     */
    private static void showSessionAlertDialog(Activity activity) {
        Dialogs.SessionAlertDialogFragment fragment = new Dialogs.SessionAlertDialogFragment();
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.add(fragment, "session_alert_biz");
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows the maintenance text; the button passes the reply's url to openUri.
     */
    private static void showMaintenanceAlert(Activity activity, String
            message, String url) {
        MessageUtil messageUtil = MessageUtil.getInstance();
        messageUtil.alertMaintenance(activity, message, (dialogInterface, i) ->
                openUri(url, activity, dialogInterface, i));
    }

    /**
     * Each overload wraps its value's string form as a UTF-8 StringBody for multipart bodies.
     */
    public static ContentBody toContentBody(String value) throws UnsupportedEncodingException {
        return new StringBody(value, DEFAULT_CHARSET);
    }

    /**
     * The Boolean, Integer and Double overloads unbox their argument, so a null value throws
     * NullPointerException.
     */
    public static ContentBody toContentBody(Boolean value) throws UnsupportedEncodingException {
        return new StringBody(Boolean.toString(value), DEFAULT_CHARSET);
    }

    public static ContentBody toContentBody(Integer value) throws UnsupportedEncodingException {
        return new StringBody(Integer.toString(value), DEFAULT_CHARSET);
    }

    public static ContentBody toContentBody(Double value) throws UnsupportedEncodingException {
        return new StringBody(Double.toString(value), DEFAULT_CHARSET);
    }

    /**
     * Dates are rendered through the shared TMDateUtil formatter, so every part uses the same date
     * format.
     */
    public static ContentBody toContentBody(Date value) throws UnsupportedEncodingException {
        return new StringBody(TMDateUtil.getInstance().format(value), DEFAULT_CHARSET);
    }
}
