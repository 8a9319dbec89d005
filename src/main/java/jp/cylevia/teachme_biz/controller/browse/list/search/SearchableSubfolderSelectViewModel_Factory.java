/*
 * Supplies SearchableSubfolderSelectViewModel instances, which take no dependencies, through a
 * javax.inject Provider whose factory object is shared.
 */
package jp.cylevia.teachme_biz.controller.browse.list.search;

import javax.inject.Provider;

public final class SearchableSubfolderSelectViewModel_Factory implements Provider {
  @Override
  public SearchableSubfolderSelectViewModel get() {
    return newInstance();
  }

  public static SearchableSubfolderSelectViewModel_Factory create() {
    // The shared factory is created when InstanceHolder is first touched; get still builds a new
    // view model on each call.
    return InstanceHolder.INSTANCE;
  }

  public static SearchableSubfolderSelectViewModel newInstance() {
    return new SearchableSubfolderSelectViewModel();
  }

  public static final class InstanceHolder {
    public static final SearchableSubfolderSelectViewModel_Factory INSTANCE = new SearchableSubfolderSelectViewModel_Factory();
  }
}
