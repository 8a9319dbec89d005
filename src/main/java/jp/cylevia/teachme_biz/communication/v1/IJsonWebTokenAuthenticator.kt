package jp.cylevia.teachme_biz.communication.v1

import io.reactivex.Single

import jp.cylevia.teachme_biz.training_api.model.JsonWebTokenResponse

// fetch a new json web token
interface IJsonWebTokenAuthenticator {
    /**
     * The token response inside the result may be null, and callers must handle that.
     */
    fun fetchNewJsonWebToken(): Single<JsonWebTokenResponse?>
}
