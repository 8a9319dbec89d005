/*
 * Base list item with expansion and selection flags, both initially false.
 */
package jp.cylevia.teachme_biz.controller.browse.list

abstract class ExpandableRecyclerViewItem{
    var isOpened = false
    var isSelected = false
}
