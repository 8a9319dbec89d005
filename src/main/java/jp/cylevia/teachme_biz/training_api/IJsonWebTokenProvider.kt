package jp.cylevia.teachme_biz.training_api

import d6.b_2

interface IJsonWebTokenProvider {
    /**
     * Null means no token is currently available.
     */
    fun get(): String?
    fun refresh(): b_2
}
