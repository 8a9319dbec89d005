/*
 * Keyword search scopes; SearchCriteria sends each text as the keyword_kind parameter.
 */
package jp.cylevia.teachme_biz.model.modelobject

enum class KeywordTarget(val text: String) {
    ALL("full_text"),
    ONLY_TITLE("title"),
    ONLY_TAG("tag");
}
