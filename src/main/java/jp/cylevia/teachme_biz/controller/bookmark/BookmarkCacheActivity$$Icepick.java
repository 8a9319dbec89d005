/*
 * Saves and restores the activity's mItems field through a Bundle with Icepick's helper, under the
 * key "mItems". save stores the superclass state first and then mItems; restore sets mItems first
 * and then hands off to the superclass.
 */
package jp.cylevia.teachme_biz.controller.bookmark;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BookmarkCacheActivity$$Icepick<T extends BookmarkCacheActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("jp.cylevia.teachme_biz.controller.bookmark.BookmarkCacheActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so mItems keeps its current value and the
    // superclass restore is skipped.
    if (state == null) {
      return;
    }
    target.mItems = H.getSerializable(state, "mItems");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mItems", target.mItems);
  }
}
