package jp.cylevia.teachme_biz.model.modelobject;

/**
 * Placeholder list item: any two instances are equal, and all share hash code 0.
 */
public class EmptyListItem implements ContentsListItem {
    @Override
    public boolean equals(Object o) {
        return o instanceof EmptyListItem;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
