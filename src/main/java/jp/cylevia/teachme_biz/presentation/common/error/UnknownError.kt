/*
 * Declares the generic fallback error that ManualError.convert returns for unmatched exceptions.
 */
package jp.cylevia.teachme_biz.presentation.common.error

object UnknownError: TmbError()
