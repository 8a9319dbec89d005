/*
 * Declares the sealed root type shared by this package's error classes.
 */
package jp.cylevia.teachme_biz.presentation.common.error

sealed class TmbError
