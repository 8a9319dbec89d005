package jp.cylevia.teachme_biz.domain

/**
 * Length bounds are inclusive: 8 and 64 pass, 7 and 65 fail. equals(UserPassword) is an overload,
 * so == still uses Any.equals.
 */
class UserPassword(val password: String) {
    /**
     * check password is in allowed length max is 64 min is 8
     *
     *@return true if password is in allowed length
     */
    fun withInAllowedLength(): Boolean =
        password.length in 8..64

    /**
     * Equality of password and string
     *
     * @param target target string
     * @return true if password same with target
     */
    fun sameWith(target: String) = password == target

    /**
     * Equality between user passwords
     *
     * @param password target to check password
     * @return true if password same with the target
     */
    fun equals(password: UserPassword): Boolean = this.password == password.password
}
