package jp.cylevia.teachme_biz.notification.update

import io.reactivex.Single

interface IUpdateNotificationRepository {

    /**
     * Fails with UpdateUnneccesaryException while the last check is recent, so the server is asked
     * at most once per interval.
     */
    fun fetchUpdateCondition(): Single<UpdateCondition>
}
