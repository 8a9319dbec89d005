/*
 * Wraps a Long manual id inline, so its type is distinct from AssignmentId.
 */
package jp.cylevia.teachme_biz.training.domain.model

@JvmInline value class ManualId(val value: Long)
