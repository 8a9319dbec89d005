/*
 * Empty marker type implemented by ContentsElement, adding no members.
 */
package jp.cylevia.teachme_biz.model.modelobject;

public interface ContentsListItem {
}
