/*
 * A TeachmeException subclass with no state; callers tell it apart by type.
 */
package jp.cylevia.teachme_biz.controller.edit.property.room

import jp.cylevia.teachme_biz.common_api.exception.TeachmeException

class NotAllowedCallException : TeachmeException()
