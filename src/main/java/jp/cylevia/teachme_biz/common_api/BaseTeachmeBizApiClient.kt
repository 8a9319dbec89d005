/*
 * Base for Retrofit API clients: it builds a Retrofit instance for the given base URL and exposes
 * the generated service of type T to subclasses as api. Every call passes through one OkHttp
 * interceptor, which stamps JSON, locale, app, device and CSRF headers on the request and logs
 * every non-200 response. A session cookie is shared through the "account" SharedPreferences. It
 * is stored from a 200 response while loginState reports no login, and attached to requests only
 * while it reports a login, so the login state must be set before later calls carry the session.
 */
package jp.cylevia.teachme_biz.common_api

import android.content.Context
import android.os.Build
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.net.SocketTimeoutException
import java.util.Date
import java.util.Locale
import jp.cylevia.teachme_biz.commons.kvs.Installation
import jp.cylevia.teachme_biz.commons.kvs.PermanentPreference
import jp.cylevia.teachme_biz.commons.kvs.model.LoginState
import jp.cylevia.teachme_biz.commons.kvs.util.loginState
import jp.cylevia.teachme_biz.commons.kvs.util.string
import jp.cylevia.teachme_biz.commons.log.IApiLogger
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class BaseTeachmeBizApiClient<out T> internal constructor(
    context: Context, url: HttpUrl, val logger: IApiLogger, val headers: IHeaders, cls: Class<T>
) {

    private val deviceUuid = Installation.id(context)
    private val preferences =
        context.getSharedPreferences("account", Context.MODE_PRIVATE)
    private val authenticityToken by preferences.string("", "group_token")
    private var cookie by preferences.string("", "cookie")
    private val loginState: LoginState by preferences.loginState()

    private val deviceToken = PermanentPreference(context).deviceToken

    /**
     * Moshi reads Date fields as RFC 3339 strings, and the lenient converter also accepts JSON
     * that is not strictly well formed.
     */
    private val retrofit = Retrofit.Builder()
        .client(createOkHttpClient(context))
        .baseUrl(url)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(Date::class.java, Rfc3339DateJsonAdapter())
                    .build()
            ).asLenient()
        )
        .build()

    protected val api: T = retrofit.create(cls)

    private fun buildRequest(original: Request, context: Context): Request {
        with(original.newBuilder()) {
            header("Accept", "application/json")
            header("Accept-Language", Locale.getDefault().language)
            header("User-Agent", "jp.cylevia.teachme_android-biz")
            // The version is looked up through headers on every request; with the Headers object,
            // a missing package gives an empty name, so the value ends with the underscore.
            header("X-App-Version", "jp.cylevia.teachme_android-biz_${headers.versionName(context, logger)}")
            header("X-Device-Name", Build.DEVICE)
            header("X-OS-version", "Android-${Build.VERSION.RELEASE}")
            // The CSRF token is read from the stored group_token entry and is sent whether or not
            // the user is logged in.
            header("X-CSRF-Token", authenticityToken)
            // Before login no cookie is sent; instead, a successful response's Set-Cookie headers
            // are captured by saveCookie.
            if (loginState.isLogin) {
                header("Cookie", cookie)
            }
            return build()
        }
    }

    private fun createOkHttpClient(context: Context): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

        return OkHttpClient.Builder()
            .addInterceptor(Interceptor.invoke { chain ->
                val request = buildRequest(chain.request(), context)

                // On a timeout, the request is logged without a response and sent once more; an
                // exception from that second attempt is not caught here.
                val response = try {
                    chain.proceed(request).also {
                        if (it.code != 200) logger.logError(it.request, it)
                        // Only a 200 received while not logged in replaces the stored cookie, so
                        // responses after login leave the session cookie alone.
                        if (it.code == 200 && !loginState.isLogin) saveCookie(it)
                    }
                } catch (e: SocketTimeoutException) {
                    logger.logError(request, null)
                    chain.proceed(request)
                }

                response
            })
            .addNetworkInterceptor(logging)
            .connectTimeout(Timeout.CONNECT.value.toLong(), Timeout.CONNECT.unit)
            .readTimeout(Timeout.READ.value.toLong(), Timeout.READ.unit)
            .build()
    }

    /**
     * 全リクエストで共通でCookieを利用する
     */
    private fun saveCookie(it: Response) {
        val setCookies = it.headers("Set-Cookie")
        if (setCookies.isEmpty()) return
        // Keeps only the name=value part of each header and joins them. For example, "a=1; Path=/"
        // and "b=2; HttpOnly" become "a=1; b=2".
        cookie = setCookies.map { it.split(";")[0] }.joinToString("; ")
    }
}
