package jp.cylevia.teachme_biz.model.modelobject;

/**
 * リストに記載される中身を持たないアイテム.
 */
public class VoidListItem implements ContentsListItem {

    @Override
    public boolean equals(Object o) {
        // Any two VoidListItem instances compare equal.
        return o instanceof VoidListItem;
    }

    @Override
    public int hashCode() {
        // Equal instances share the same hash.
        return VoidListItem.class.hashCode();
    }
}
