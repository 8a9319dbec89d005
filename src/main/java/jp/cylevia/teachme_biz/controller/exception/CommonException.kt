/*
 * RuntimeException carrying an optional string resource id for its message, 0 when none is given.
 */
package jp.cylevia.teachme_biz.controller.exception

import androidx.annotation.StringRes

open class CommonException(
    @StringRes val resourceId: Int = 0
) : RuntimeException()
