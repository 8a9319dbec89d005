/*
 * Exception carrying a string resource message id and a finishCurrentScreen flag.
 */
package jp.cylevia.teachme_biz.training_api

import androidx.annotation.StringRes

class TrainingApiException (
    @StringRes val messageId: Int,
    val finishCurrentScreen: Boolean)
    : Exception()
