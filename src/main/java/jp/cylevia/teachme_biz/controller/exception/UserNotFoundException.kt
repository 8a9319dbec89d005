package jp.cylevia.teachme_biz.controller.exception

import jp.cylevia.teachme_biz.common_api.exception.TeachmeException

/**
 * ユーザーが見つからなかった場合に発生
 */
class UserNotFoundException : TeachmeException()
