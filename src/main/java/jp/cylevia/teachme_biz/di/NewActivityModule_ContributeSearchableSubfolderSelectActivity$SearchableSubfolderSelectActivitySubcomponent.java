package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity;

/**
 * Adds no members; AndroidInjector and its Factory are bound to SearchableSubfolderSelectActivity here.
 */
public interface NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent extends AndroidInjector<SearchableSubfolderSelectActivity> {
  interface Factory extends AndroidInjector.Factory<SearchableSubfolderSelectActivity> {}
}
