/*
 * Declares FolderManageActivity's AndroidInjector, with a nested Factory that creates the injector
 * for one activity instance.
 */
package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity;

public interface NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent extends AndroidInjector<FolderManageActivity> {
  interface Factory extends AndroidInjector.Factory<FolderManageActivity> {}
}
