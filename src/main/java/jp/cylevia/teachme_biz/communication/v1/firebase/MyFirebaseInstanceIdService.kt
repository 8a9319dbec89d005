/*
 * Reacts to a new messaging token, but only while the stored account reports a logged-in user. It
 * fetches a token for the sender ID from the string resources and passes it to
 * TeachmeBizClient.sendFcmTokenIfNeeded. The send runs on the IO scheduler, and its success or
 * error is logged on the main thread. Any exception thrown while getting the token or building the
 * request is caught and logged, so it never leaves the callback.
 */
package jp.cylevia.teachme_biz.communication.v1.firebase

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient
import jp.cylevia.teachme_biz.controller.util.LogUtil
import io.reactivex.schedulers.Schedulers

class MyFirebaseInstanceIdService : FirebaseMessagingService() {
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        if (TMAccountManager.getInstance(applicationContext).isLogin) {
            try {
                val fcmToken = FirebaseInstanceId.getInstance().getToken(
                    applicationContext.getString(R.string.gcm_defaultSenderId),
                    "FCM"
                )
                // fcm登録関係
                val client = TeachmeBizClient(this)
                client.sendFcmTokenIfNeeded(fcmToken).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        LogUtil.d("トークン送信成功")
                    }, {
                        LogUtil.d(it.message)
                        LogUtil.stackTrace(it)
                    })
            } catch (e: Throwable) {
                LogUtil.stackTrace(e)
            }
        }
    }
}
