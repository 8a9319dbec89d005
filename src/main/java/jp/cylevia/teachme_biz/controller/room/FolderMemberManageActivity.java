package jp.cylevia.teachme_biz.controller.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.group.MemberListDao;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.controller.util.SearchBars;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;

import listeners.IntentFactory;

/**
 * Modal list of users with check boxes for choosing the folder's members. The check state lives on
 * each UserElement; the update button sends the changes. Subclasses change what is loaded, how rows
 * are checked and what update sends (owner, sub-owners, guests).
 */
@Instrumented
public class FolderMemberManageActivity extends ModalWindowActivity {

	public Folder room;
	public ListView listView;
	public FolderMemberManageListAdapter adapter;

	/**
	 * The loaded users. The adapter gets a copy, because filtering clears and refills its own list.
	 */
	public List<UserElement> users;

	public static Intent createIntent(Context context, int who, int folderId, Folder folder) {
		return IntentFactory.createIntentWithExtra(context, FolderMemberManageActivity.class, "mode", who)
			.putExtra("folder_id", folderId)
			.putExtra("folder", folder);
	}

	@Override
	public void doInOnCreate(Bundle savedInstanceState) {
		room = (Folder) getIntent().getSerializableExtra("folder");
		setContentView(R.layout.room_member_list);

		findViewById(R.id.room_layout_member).setVisibility(View.VISIBLE);
		TextView.class.cast(findViewById(R.id.textView1)).setText(getTitleStringRes());
		Button button = Button.class.cast(findViewById(R.id.room_button_add_member));
		button.setText(R.string.update_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				update();
			}
		});

		listView = (ListView) findViewById(R.id.room_list_member);
		listView.setEmptyView(findViewById(R.id.empty_view));

		SearchBars.create(this, findViewById(R.id.search_bar), new SearchBars.SearchBarListener() {
			@Override
			public void onKeywordEntered(String keyword) {
				adapter.getFilter().filter(keyword);
			}

			@Override
			public void onCanceled() {
				// An empty keyword matches every user.
				adapter.getFilter().filter("");
			}
		});

		load();
	}

	/**
	 * Loads the users in the background. If loading fails the screen closes with a message.
	 */
	public final void load() {
		AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, List<UserElement>>(this, R.string.now_Loading) {
			@Override
			public List<UserElement> doInBackground(Void... params) {
				try {
					return loadUsers();
				} catch (IOException e) {
					LogUtil.stackTrace(e);
					return null;
				}
			}

			@Override
			public void postProcess(List<UserElement> result) {
				if (result == null) {
					MessageUtil.getInstance().toast(FolderMemberManageActivity.this, R.string.server_error_message);
					finish();
					return;
				}
				users = result;
				adapter = initAdapter(new ArrayList<UserElement>(users));
				listView.setAdapter(adapter);
			}
		});
	}

	/**
	 * The group's users, each flagged whether it belongs to the room. Room members start checked.
	 */
	public List<UserElement> loadUsers() throws IOException {
		TMAccountManager am = TMAccountManager.getInstance(this);
		List<UserElement> users = MemberListDao.getInstance().getItemsWithRoom(am.getGroupId(), getRoom().getId(), this);
		for (UserElement user : users) {
			user.setCheck(user.isBelongToRoom());
		}
		return users;
	}

	public FolderMemberManageListAdapter initAdapter(List<UserElement> users) {
		return new FolderMemberManageListAdapter(this, users);
	}

	/**
	 * Sends only the changes: room users now unchecked are removed, other users now checked are
	 * added. On success the screen closes with RESULT_OK.
	 */
	public void update() {
		AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Boolean>(this, getString(R.string.progress_message_updateing)) {
			@Override
			public Boolean doInBackground(Void... values) {
				ArrayList<Integer> addedUsers = new ArrayList<Integer>();
				ArrayList<Integer> deletedUsers = new ArrayList<Integer>();
				for (UserElement user : getUsers()) {
					if (user.isBelongToRoom()) {
						if (!user.getCheck()) {
							deletedUsers.add(user.getId());
						}
					}
					else {
						if (user.getCheck()) {
							addedUsers.add(user.getId());
						}
					}
				}
				FolderRequestUtil util = FolderRequestUtil.getInstance();
				TMResponse response = util.manageMember(getRoom().getId(), TextUtils.join(",", deletedUsers),
					TextUtils.join(",", addedUsers), FolderMemberManageActivity.this);
				return util.parseResultOfManageMember(response.getJson(), deletedUsers, addedUsers);
			}

			@Override
			public void postProcess(Boolean result) {
				if (result.booleanValue()) {
					setResult(Activity.RESULT_OK);
					finish();
				}
				else {
					MessageUtil.getInstance().toast(FolderMemberManageActivity.this, R.string.room_update_failed);
				}
			}
		});
	}

	@StringRes
	public int getTitleStringRes() {
		return R.string.room_member_title;
	}

	public Folder getRoom() {
		return room;
	}

	public List<UserElement> getUsers() {
		return users;
	}

	@Override
	public int getLayoutId() {
		return R.id.layout_edit_room;
	}

	@Override
	public boolean isAdjustingHeight() {
		return true;
	}
}
