/*
 * Shows one task in a tabbed modal screen whose title and text come from the task. The task is
 * read from the "task" extra before the base onCreate runs, so mTask is already set if the base
 * class builds its tabs and headings during creation. The tabs appear in the order task info,
 * manuals, members.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabChild;
import jp.cylevia.teachme_biz.controller.task.tab.BrowseManualTab;
import jp.cylevia.teachme_biz.controller.task.tab.BrowseTaskInfoTab;
import jp.cylevia.teachme_biz.controller.task.tab.TaskMemberTab;
import jp.cylevia.teachme_biz.model.modelobject.Task;

/**
 * タスクタブのタブ型Activity
 */
public class TaskInfoActivity extends ModalTabActivity {

	public static Intent createIntent(Context context, Task task) {
		return new Intent(context, TaskInfoActivity.class)
				.putExtra("task", task);
	}

	/**
	 * Must be set before super.onCreate, because getTabChildren, getTabText and getTabTitle all
	 * dereference it.
	 */
	public Task mTask;

	@Override
	public List<ModalTabChild> getTabChildren() {
		List<ModalTabChild> res = new ArrayList<ModalTabChild>();
		res.add(new BrowseTaskInfoTab(this, mTask));
		res.add(new BrowseManualTab(this, mTask));
		res.add(new TaskMemberTab(this, mTask, true));
		return res;
	}
	
	@Override
	public String getTabText() {
		return mTask.getText();
	}

	@Override
	public String getTabTitle() {
		return mTask.getTitle();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		mTask = (Task)getIntent().getSerializableExtra("task");
		
		super.onCreate(savedInstanceState);
	}
	
}
