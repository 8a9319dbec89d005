package jp.cylevia.teachme_biz.di

import jp.cylevia.teachme_biz.domain.UserPasswordValidator

/**
 * Module to provide the password validator
 */
class PasswordModule {
    /**
     * Returns a new validator on each call.
     */
    fun provideUserPasswordValidator() = UserPasswordValidator()
}
