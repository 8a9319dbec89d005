/*
 * Names the three modes a revision screen can be in.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision

enum class RevisionMode {
    APPLICATE,
    SAVE,
    READ
}
