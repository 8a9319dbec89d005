/*
 * Supplies a new FcmTokenGetter as the IFcmTokenGetter on each call.
 */
package jp.cylevia.teachme_biz.di

import jp.cylevia.teachme_biz.ui.login.helper.FcmTokenGetter
import jp.cylevia.teachme_biz.ui.login.helper.IFcmTokenGetter

class FirebaseModule {
    fun provideFirebaseTokenGetter(): IFcmTokenGetter {
        return FcmTokenGetter()
    }
}
