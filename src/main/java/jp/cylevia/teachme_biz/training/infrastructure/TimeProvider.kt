/*
 * Implements the training domain's time provider interface, adding no members of its own.
 */
package jp.cylevia.teachme_biz.training.infrastructure

import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider

class TimeProvider : ITimeProvider
