/*
 * Filter categories listed on the edit filter screen, each pairing a string resource for its title
 * with a drawable for its icon.
 */
package jp.cylevia.teachme_biz.controller.edit.list.filter;

import jp.cylevia.teachme_biz.R;

public enum EditFilterType {
    SYNC_STATE(R.string.sync_filter, R.drawable.sync_filter),
    PUBLISH_STATE(R.string.publish_filter, R.drawable.publish_filter),
    ROOM(R.string.room, R.drawable.folder_filter);

    public int mStringId;
    public int mDrawableId;

    EditFilterType(int id, int drawableId) {
        mStringId = id;
        mDrawableId = drawableId;
    }

    public int getDrawableId() {
        return mDrawableId;
    }

    public int getStringId() {
        return mStringId;
    }
}
