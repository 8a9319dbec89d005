/*
 * Boolean shortcuts on AssignedManualViewStatus; with two constants, exactly one is true.
 */
@file:JvmName("AssignedManualViewStatusKt")

package jp.cylevia.teachme_biz.training.presentation.model

val AssignedManualViewStatus.isCompleted: Boolean
    get() = this == AssignedManualViewStatus.COMPLETION

val AssignedManualViewStatus.isWorking: Boolean
    get() = this == AssignedManualViewStatus.WORKING
