package jp.cylevia.teachme_biz.di;

import b6.a_2;

import jp.cylevia.teachme_biz.controller.task.TaskFolderListActivity;

/**
 * Adds no members of its own; the contract is a_2 for TaskFolderListActivity.
 */
public interface NewActivityModule_ContributeTaskFolderListActivity$TaskFolderListActivitySubcomponent extends a_2<TaskFolderListActivity> {
  interface Factory extends a_2.a_3<TaskFolderListActivity> {}
}
