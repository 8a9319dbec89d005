package jp.cylevia.teachme_biz.common_api

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson instances set up for the server's JSON.
 */
object GsonInitializer {

    /**
     * The main API's JSON: read leniently, dates as "yyyy-MM-dd'T'HH:mm:ssz" (the same settings as
     * the Retrofit clients).
     */
    object Tm {
        fun initialize(): Gson = GsonBuilder()
            .setLenient()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssz")
            .create()
    }
}
