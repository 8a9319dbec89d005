package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity;

/**
 * Adds no members of its own; its whole contract is AndroidInjector bound to this activity.
 */
public interface NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent extends AndroidInjector<SearchableFolderSelectActivity> {
  interface Factory extends AndroidInjector.Factory<SearchableFolderSelectActivity> {}
}
