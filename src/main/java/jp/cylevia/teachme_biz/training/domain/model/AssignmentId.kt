/*
 * Wraps a Long assignment id inline so it cannot be mixed up with ManualId.
 */
package jp.cylevia.teachme_biz.training.domain.model

@JvmInline value class AssignmentId(val value: Long)
