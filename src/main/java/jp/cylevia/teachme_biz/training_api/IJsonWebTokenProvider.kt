/*
 * Gives the current token, if any, and refreshes it as a Completable.
 */
package jp.cylevia.teachme_biz.training_api

import io.reactivex.Completable

interface IJsonWebTokenProvider {
    fun get(): String?
    fun refresh(): Completable
}
