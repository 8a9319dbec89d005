/*
 * An ApiV1CommonException subclass that only passes its message to the parent constructor.
 */
package jp.cylevia.teachme_biz.controller.exception

import jp.cylevia.teachme_biz.common_api.exception.ApiV1CommonException

class InvalidSessionException(message: String) : ApiV1CommonException(message)
