/*
 * Checks revision description length: over 1,000 characters is too long, and only an empty string
 * is too short.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision

class RevisionValidator {
    companion object {
        const val MAX_DESCRIPTION_LENGTH = 1_000
    }

    /**
     * Exactly 1,000 characters passes; 1,001 fails.
     */
    fun isOverMaxDescriptionLength(description: String) = description.length > MAX_DESCRIPTION_LENGTH

    fun isUnderMinimumDescriptionLength(description: String) = description.isEmpty()
}
