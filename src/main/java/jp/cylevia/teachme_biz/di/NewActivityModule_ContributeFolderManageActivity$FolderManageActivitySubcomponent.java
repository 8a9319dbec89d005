package jp.cylevia.teachme_biz.di;

import injection.Function;

import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity;

/**
 * Factory's type argument must match this interface's: FolderManageActivity for both.
 */
public interface NewActivityModule_ContributeFolderManageActivity$FolderManageActivitySubcomponent extends Function<FolderManageActivity> {
  interface Factory extends Function.Builder<FolderManageActivity> {}
}
