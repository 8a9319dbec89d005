/*
 * Requests the Firebase instance ID asynchronously and passes its token to the listener, or null
 * when the task fails.
 */
package jp.cylevia.teachme_biz.ui.login.helper

import com.google.firebase.iid.FirebaseInstanceId

class FcmTokenGetter : IFcmTokenGetter {
    override fun getOrCreate(listener: (token: String?) -> Unit) {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
            if (it.isSuccessful) {
                listener(it.result?.token)
            } else {
                listener(null)
            }
        }
    }
}
