/*
 * Gives a token asynchronously through a listener that may receive null.
 */
package jp.cylevia.teachme_biz.ui.login.helper

interface IFcmTokenGetter {

    fun getOrCreate(listener: (token: String?) -> Unit)
}
