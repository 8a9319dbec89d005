/*
 * A TeachmeException subclass with no state; callers tell it apart by type.
 */
package jp.cylevia.teachme_biz.controller.exception

import jp.cylevia.teachme_biz.common_api.exception.TeachmeException

class LoginForbiddenException : TeachmeException()
