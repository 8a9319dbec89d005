package jp.cylevia.teachme_biz.di;

import injection.Function;

import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;

/**
 * Factory's type argument must match this interface's: FolderListActivity for both.
 */
public interface NewActivityModule_ContributeFolderListActivity$FolderListActivitySubcomponent extends Function<FolderListActivity> {
  interface Factory extends Function.Builder<FolderListActivity> {}
}
