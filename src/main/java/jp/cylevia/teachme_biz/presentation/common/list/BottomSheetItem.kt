/*
 * A bottom-sheet row's title and the action run when it's tapped.
 */
package jp.cylevia.teachme_biz.presentation.common.list

open class BottomSheetItem(val title: String, val action: () -> Unit)
