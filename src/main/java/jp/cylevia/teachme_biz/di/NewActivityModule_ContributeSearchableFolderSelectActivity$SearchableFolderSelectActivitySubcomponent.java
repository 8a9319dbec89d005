package jp.cylevia.teachme_biz.di;

import b6.a_2;

import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity;

/**
 * Adds no members of its own; its whole contract is a_2 bound to this activity.
 */
public interface NewActivityModule_ContributeSearchableFolderSelectActivity$SearchableFolderSelectActivitySubcomponent extends a_2<SearchableFolderSelectActivity> {
  interface Factory extends a_2.a_3<SearchableFolderSelectActivity> {}
}
