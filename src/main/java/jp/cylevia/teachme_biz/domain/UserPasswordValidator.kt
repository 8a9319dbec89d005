package jp.cylevia.teachme_biz.domain

import androidx.annotation.StringRes

import com.nulabinc.zxcvbn.Zxcvbn

import jp.cylevia.teachme_biz.R

class UserPasswordValidator {

    /**
     * Each result carries a string resource for display. OK maps to the account update success
     * message.
     */
    enum class ValidationResult {
        INVALID_CURRENT_PASSWORD_LENGTH {
            override val description: Int
                get() = R.string.password_error_current_password_length
        },
        INVALID_NEW_PASSWORD_LENGTH {
            override val description: Int
                get() = R.string.password_error_new_password_length
        },
        INVALID_CHARACTER {
            override val description: Int
                get() = R.string.password_error_invalid_character
        },
        SAME_WITH_ACCOUNT_NAME {
            override val description: Int
                get() = R.string.password_error_same_with_account
        },
        NOT_ENOUGH_STRENGTH {
            override val description: Int
                get() = R.string.password_error_not_enough_strength
        },
        PASSWORD_NOT_MATCH {
            override val description: Int
                get() = R.string.password_error_not_match
        },
        OK {
            override val description: Int
                get() = R.string.update_account_success
        };

        @get:StringRes
        abstract val description: Int
    }

    /**
     * Ordered weakest to strongest. isMoreThanGood accepts GOOD and above.
     */
    enum class Strength {
        NONE,
        WEAK,
        FAIR,
        GOOD,
        STRONG,
        VERY_STRONG
    }

    /**
     * Check password is more than good strength or not
     *
     * @param password target password to check with
     * @return true if strength of password is more than good
     */
    fun isMoreThanGood(password: UserPassword) =
        evaluate(password) == Strength.GOOD || evaluate(password) == Strength.STRONG || evaluate(password) == Strength.VERY_STRONG

    /**
     * Evaluate strength of the password
     *
     * @param password target password to verify
     * @return strength of password, NONE if the password is empty
     */
    fun evaluate(password: UserPassword): Strength {
        // Builds a new Zxcvbn instance on every evaluation.
        val zxcvbn = Zxcvbn()
        val target = password.password
        // Empty input returns NONE before measuring, so it is told apart from a weak non-empty
        // password.
        if (target.isEmpty()) {
            return Strength.NONE
        }
        // zxcvbn scores run 0–4. Score 0 maps to WEAK, so FAIR starts at 1.
        return when (zxcvbn.measure(target).score) {
            1 -> Strength.FAIR
            2 -> Strength.GOOD
            3 -> Strength.STRONG
            4 -> Strength.VERY_STRONG
            else -> Strength.WEAK
        }
    }

    /**
     * Check password has invalid character of not
     *
     * @param password target password
     * @return true if password has one of [INVALID_CHARACTER_TYPE]
     */
    fun hasInvalidCharacterType(password: UserPassword): Boolean {
        // Plain substring checks for comma, double quote and single quote. Any one of them makes
        // the result true.
        for (characterType in INVALID_CHARACTER_TYPE) {
            if (password.password.contains(characterType)) {
                return true
            }
        }
        return false
    }

    companion object {
        private val INVALID_CHARACTER_TYPE = arrayListOf(",", "\"", "'")
    }
}
