package jp.cylevia.teachme_biz.di.activitymodule;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.edit.list.EditableManualListFragment;

/**
 * Adds no members; AndroidInjector and its Factory are bound to EditableManualListFragment.
 */
public interface NavigationActivityModule_ContributeEditableManualListFragment$EditableManualListFragmentSubcomponent extends AndroidInjector<EditableManualListFragment> {
  interface Factory extends AndroidInjector.Factory<EditableManualListFragment> {}
}
