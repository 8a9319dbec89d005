/*
 * Contract for selectable filter entries: each entry supplies a string resource id for its label
 * and a drawable resource id for its icon.
 */
package jp.cylevia.teachme_biz.controller.filter;

public interface FilterItem {
	int getStringId();
	int getDrawableId();
}
