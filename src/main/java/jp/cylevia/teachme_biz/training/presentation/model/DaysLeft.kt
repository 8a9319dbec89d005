/*
 * Sorts the time left before a deadline into one of three serializable singletons: past due, under
 * four days, or more.
 */
package jp.cylevia.teachme_biz.training.presentation.model

import java.io.Serializable
import java.util.Date

sealed class DaysLeft: Serializable {
    companion object {
        fun convertFrom(deadline: Date, currentTimeInMillis: Long): DaysLeft {
            // Long division truncates toward zero, so a deadline 500 ms in the past gives 0 and
            // counts as Few, not Over.
            val daysLeftSec = (deadline.time - currentTimeInMillis) / 1000

            return when {
                daysLeftSec < 0 -> Over
                // less than 4 days
                daysLeftSec < 345600 -> Few
                else -> Enough
            }
        }
    }

    object Enough: DaysLeft()
    object Few: DaysLeft()
    object Over: DaysLeft()
}
