/*
 * Saves the activity's editVideoModel into a Bundle as a Parcelable under a key prefixed with this
 * class's name, and reads it back on restore, through the shared Injector helper.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import jp.cylevia.teachme_biz.model.modelobject.EditVideoModel;

public class EditVideoActivity$$Icepick<T extends EditVideoActivity> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper H = new Injector.Helper("jp.cylevia.teachme_biz.controller.videoedit.EditVideoActivity$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // A null bundle means nothing was saved, so the field keeps its current value.
        if (state == null) {
      return;
    }
    // Writes this class's field before letting the superclass restore its own fields.
    target.editVideoModel = (EditVideoModel) H.getParcelable(state, "editVideoModel");
    super.restore(target, state);
}

@Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "editVideoModel", target.editVideoModel);
}

}
