package jp.cylevia.teachme_biz.di.activitymodule;

import b6.a_2;

import jp.cylevia.teachme_biz.controller.edit.list.EditableManualListFragment;

/**
 * Adds no members; a_2 and a_3 are bound to EditableManualListFragment.
 */
public interface NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent extends a_2<EditableManualListFragment> {
  interface Factory extends a_2.a_3<EditableManualListFragment> {}
}
