/*
 * Gives a page number and size, defaulting to 20 per page, with first pages numbered 1.
 */
package jp.cylevia.teachme_biz.domain.manual.vo

data class ManualListPage(
    val number: Int,
    val perPage: Int = 20,
) {
    fun nextPage(): ManualListPage {
        // Keeps the size, so page 1 of 20 becomes page 2 of 20.
        return ManualListPage(this.number.inc(), this.perPage)
    }

    companion object {
        fun createFirstPage(): ManualListPage {
            return ManualListPage(1)
        }

        fun createFirstPage(perPage: Int): ManualListPage {
            return ManualListPage(1, perPage)
        }
    }
}
