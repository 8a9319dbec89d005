package jp.cylevia.teachme_biz.notification.update

import io.reactivex.Single
import retrofit2.http.GET

/**
 * The server's notice about the Android app's version: the version users should have, the message
 * to show and where to get the update.
 */
interface IUpdateNotificationClient {

    @GET("api/v1/update_notification/android")
    fun fetchUpdateCondition(): Single<UpdateCondition>
}
