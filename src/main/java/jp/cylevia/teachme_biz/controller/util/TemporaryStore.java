/*
 * Holds a static map for passing one object between screens under a fixed key. get removes a
 * non-null entry as it returns it, so a second get on the same key yields null until put runs
 * again.
 */
package jp.cylevia.teachme_biz.controller.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 一時記憶領域。 1度のみ読み出しが可能。 読み出すと削除される。
 */
public class TemporaryStore {
    public static Map<StoreKey, Object> mData = new HashMap<>();

    public static Object get(StoreKey key) {
        Object data = mData.get(key);
        if (data != null) {
            mData.remove(key);
        }
        return data;
    }

    public static void put(StoreKey key, Object o) {

        mData.put(key, o);
    }

    public enum StoreKey {
        BROWSE_FLOWVIEW,
        EDIT_CATEGORY
    }
}
