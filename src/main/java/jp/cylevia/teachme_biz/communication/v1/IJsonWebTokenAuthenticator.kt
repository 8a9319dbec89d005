package jp.cylevia.teachme_biz.communication.v1

import d6.x_2

import jp.cylevia.teachme_biz.training_api.model.JsonWebTokenResponse

// fetch a new json web token
interface IJsonWebTokenAuthenticator {
    /**
     * The token response inside the result may be null, and callers must handle that.
     */
    fun fetchNewJsonWebToken(): x_2<JsonWebTokenResponse?>
}
