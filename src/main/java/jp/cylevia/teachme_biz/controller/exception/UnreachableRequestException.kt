/*
 * Declares a member-less TeachmeException subtype that callers can catch separately.
 */
package jp.cylevia.teachme_biz.controller.exception

import jp.cylevia.teachme_biz.common_api.exception.TeachmeException

class UnreachableRequestException : TeachmeException()
