package jp.cylevia.teachme_biz.infra.api

import android.content.Context
import android.net.Uri

object ServerUrlGetter {

    /**
     * Both methods point at the same https host; keep them in step when changing it.
     */
    fun getUriBuilder(context: Context): Uri.Builder = Uri.Builder()
        .scheme("https")
        .encodedAuthority("app.example")

    fun getUrl(context: Context): String = "https://app.example"
}
