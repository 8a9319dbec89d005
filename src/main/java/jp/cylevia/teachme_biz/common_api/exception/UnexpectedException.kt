/*
 * Runtime exception with no message, the v1 handler's fallback when nothing matches.
 */
package jp.cylevia.teachme_biz.common_api.exception

class UnexpectedException : RuntimeException()
