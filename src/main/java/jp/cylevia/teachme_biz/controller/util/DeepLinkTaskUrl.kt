/*
 * Wraps split deep-link URL segments; isNew tests for a "received_tasks" segment, and findTaskId
 * yields null when the id is not numeric.
 */
package jp.cylevia.teachme_biz.controller.util

data class DeepLinkTaskUrl(val splitUrl: List<String>) {
    companion object

    fun findTaskId(): Int? = try {
        Strings.findIdFromUrl(splitUrl, "received_tasks").toInt()
    } catch (e: NumberFormatException) {
        null
    }

    val isNew: Boolean
        get() = splitUrl.contains("received_tasks")
}
