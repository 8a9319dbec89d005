package jp.cylevia.teachme_biz.di;

import b6.a_2;

import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity;

/**
 * Adds no members; a_2 and a_3 are bound to SearchableSubfolderSelectActivity here.
 */
public interface NewActivityModule_ContributeSearchableSubfolderSelectActivity$SearchableSubfolderSelectActivitySubcomponent extends a_2<SearchableSubfolderSelectActivity> {
  interface Factory extends a_2.a_3<SearchableSubfolderSelectActivity> {}
}
