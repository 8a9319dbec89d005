/*
 * A TeachmeException subclass adding nothing; it is recognised by type alone.
 */
package jp.cylevia.teachme_biz.controller.exception

import jp.cylevia.teachme_biz.common_api.exception.TeachmeException

class ExoplayerPlaybackNullException : TeachmeException()
