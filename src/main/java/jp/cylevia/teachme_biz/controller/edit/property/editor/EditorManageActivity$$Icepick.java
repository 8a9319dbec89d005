/*
 * Copies the @State fields of EditorManageActivity into and out of a Bundle so they are kept when
 * the activity is recreated. save first lets the parent injector write its values, then stores
 * three ints and eight Serializable values under fixed keys. restore reads the same keys back with
 * casts and then hands over to the parent injector. The keys in save and restore must match, or a
 * restored field comes back empty or at its default.
 */
package jp.cylevia.teachme_biz.controller.edit.property.editor;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EditorManageActivity$$Icepick<T extends EditorManageActivity> extends Injector.Object<T> {
  /**
   * Bundlers passed to the helper. Nothing is added to this map here, so each field goes through
   * the helper's plain int or Serializable methods.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * The helper is given this class-name prefix along with the bundler map.
   */
  private static final Injector.Helper H =
      new Injector.Helper("jp.cylevia.teachme_biz.controller.edit.property.editor.EditorManageActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is nothing to restore. The fields then keep the values set by the
    // activity's constructor and initializers: -1 ids and the MEMBER tab.
    if (state == null) return;
    target.roomId = H.getInt(state, "roomId");
    target.familyId = H.getInt(state, "familyId");
    target.manualOwnerId = H.getInt(state, "manualOwnerId");
    target.currentEditors = (java.util.ArrayList<jp.cylevia.teachme_biz.controller.user.UserElement>) H.getSerializable(state, "currentEditors");
    target.currentEditorSets = (java.util.ArrayList<jp.cylevia.teachme_biz.controller.user.UserElement>) H.getSerializable(state, "currentEditorSets");
    target.users = (java.util.ArrayList<jp.cylevia.teachme_biz.controller.user.UserElement>) H.getSerializable(state, "users");
    target.userSets = (java.util.ArrayList<jp.cylevia.teachme_biz.model.modelobject.UserSet>) H.getSerializable(state, "userSets");
    target.checkedMapMember = (HashMap<java.lang.Integer, java.lang.Boolean>) H.getSerializable(state, "checkedMapMember");
    target.checkedMapMemberSet = (HashMap<java.lang.Integer, java.lang.Boolean>) H.getSerializable(state, "checkedMapMemberSet");
    target.selectionTab = (jp.cylevia.teachme_biz.controller.edit.property.editor.EditorManageActivity.TabSelect) H.getSerializable(state, "selectionTab");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent's values are written before this class's own keys.
    super.save(target, state);
    H.putInt(state, "roomId", target.roomId);
    H.putInt(state, "familyId", target.familyId);
    H.putInt(state, "manualOwnerId", target.manualOwnerId);
    H.putSerializable(state, "currentEditors", target.currentEditors);
    H.putSerializable(state, "currentEditorSets", target.currentEditorSets);
    H.putSerializable(state, "users", target.users);
    H.putSerializable(state, "userSets", target.userSets);
    H.putSerializable(state, "checkedMapMember", target.checkedMapMember);
    H.putSerializable(state, "checkedMapMemberSet", target.checkedMapMemberSet);
    H.putSerializable(state, "selectionTab", target.selectionTab);
  }
}
