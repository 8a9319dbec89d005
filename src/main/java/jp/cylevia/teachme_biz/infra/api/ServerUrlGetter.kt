package jp.cylevia.teachme_biz.infra.api

import android.content.Context
import android.net.Uri

object ServerUrlGetter {

    /**
     * The one setting for the server's base URL: the system property "server.url", e.g.
     * "http://127.0.0.1:8080". Without it the built-in https host is used.
     */
    private const val SERVER_URL_PROPERTY = "server.url"

    private const val DEFAULT_URL = "https://app.example"

    /**
     * Both methods read the same setting, so they always point at the same host.
     */
    fun getUriBuilder(context: Context): Uri.Builder {
        val url = Uri.parse(getUrl(context))
        return Uri.Builder()
            .scheme(url.scheme)
            .encodedAuthority(url.encodedAuthority)
    }

    fun getUrl(context: Context): String =
        System.getProperty(SERVER_URL_PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: DEFAULT_URL
}
