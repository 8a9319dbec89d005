package jp.cylevia.teachme_biz.controller.exception

/**
 * パスワードがセキュリティ要件を満たさない時に発生
 */
class WeakPasswordException : RuntimeException()
