package jp.cylevia.teachme_biz.di;

import dagger.android.AndroidInjector;

import jp.cylevia.teachme_biz.controller.task.TaskFolderListActivity;

/**
 * Adds no members of its own; the contract is AndroidInjector for TaskFolderListActivity.
 */
public interface NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent extends AndroidInjector<TaskFolderListActivity> {
  interface Factory extends AndroidInjector.Factory<TaskFolderListActivity> {}
}
