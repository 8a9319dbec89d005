/*
 * AndroidInjector for FolderListActivity; its nested Factory creates an injector bound to one
 * activity instance.
 */
package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;

public interface NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent extends AndroidInjector<FolderListActivity> {
  interface Factory extends AndroidInjector.Factory<FolderListActivity> {}
}
