/*
 * Turns the server URL from ServerUrlGetter into an OkHttp HttpUrl, throwing if it cannot be
 * parsed.
 */
package jp.cylevia.teachme_biz.training_api.di

import android.content.Context
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class TrainingApiModule {

    fun provideKarasuServerHttpUrl(context: Context): HttpUrl =
        ServerUrlGetter.getUrl(context).toHttpUrlOrNull()!!
}
