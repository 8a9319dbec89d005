/*
 * Pairs an assignment with its manual, which may be null; it can be shown only when the manual was
 * found.
 */
package jp.cylevia.teachme_biz.training.usecase

import jp.cylevia.teachme_biz.training.domain.model.AssignedManual
import jp.cylevia.teachme_biz.training.domain.model.Manual

data class AssignedManualComposition(val assignedManual: AssignedManual, val manual: Manual?) {
    val canDisPlay: Boolean
        get() = manual != null
}
