package jp.cylevia.teachme_biz.controller.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.SearchBars;
import jp.cylevia.teachme_biz.controller.util.Strings;

/**
 * Read-only modal list of a folder's members, opened from the activity feed with only the folder
 * id. A tap on a member opens the user detail.
 */
@Instrumented
public class FolderMemberListActivity extends ModalWindowActivity {

	public int mRoomId;
	public ListView memberlistView;

	/**
	 * Starts as an empty list, so searching before the load finishes finds no users.
	 */
	public List<UserElement> mUsers = Collections.emptyList();

	public static Intent createIntent(Context context, int roomId) {
		return new Intent(context, FolderMemberListActivity.class)
			.putExtra("room_id", roomId);
	}

	@Override
	public void doInOnCreate(Bundle savedInstanceState) {
		mRoomId = getIntent().getIntExtra("room_id", 0);
		setContentView(R.layout.room_member_list);

		// The title row is shown without its edit button.
		findViewById(R.id.room_layout_member).setVisibility(View.VISIBLE);
		findViewById(R.id.room_button_add_member).setVisibility(View.GONE);
		TextView.class.cast(findViewById(R.id.textView1)).setText(R.string.room_member_list_title);

		memberlistView = (ListView) findViewById(R.id.room_list_member);
		memberlistView.setEmptyView(findViewById(R.id.empty_view));
		memberlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				UserElement user = (UserElement) parent.getAdapter().getItem(pos);
				startActivity(UserDetailViewActivity.createIntent(FolderMemberListActivity.this, user.getId(),
					TMAccountManager.getInstance(FolderMemberListActivity.this).getGroupId(), mRoomId, 0, 0, user.getName()));
			}
		});

		SearchBars.create(this, findViewById(R.id.search_bar), new SearchBars.SearchBarListener() {
			/**
			 * Case-sensitive substring match on the display name, or on the name when the display
			 * name is empty.
			 */
			@Override
			public void onKeywordEntered(String keyword) {
				ArrayList<UserElement> filtedUsers = new ArrayList<UserElement>();
				for (UserElement user : mUsers) {
					String displayName = (Strings.isNullOrEmpty(user.getDisplayName())) ? user.getName() : user.getDisplayName();
					if (displayName.contains(keyword)) {
						filtedUsers.add(user);
					}
				}
				memberlistView.setAdapter(createAdapter(filtedUsers));
			}

			@Override
			public void onCanceled() {
				memberlistView.setAdapter(createAdapter(new ArrayList<UserElement>(mUsers)));
			}
		});

		load();
	}

	/**
	 * A failed request gives an empty list, so the empty view is shown.
	 */
	public final void load() {
		AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Void>(this, R.string.now_Loading) {
			@Override
			public Void doInBackground(Void... params) {
				mUsers = FolderRequestUtil.getMembers(mRoomId, FolderMemberListActivity.this);
				return null;
			}

			@Override
			public void postProcess(Void result) {
				memberlistView.setAdapter(createAdapter(new ArrayList<UserElement>(mUsers)));
			}
		});
	}

	/**
	 * Rows show the room authority, without check boxes.
	 */
	public ListAdapter createAdapter(List<UserElement> users) {
		return new FolderUserListAdapter(this, Collections.<Integer> emptySet(), users) {
			@Override
			public boolean checkEnable() {
				return false;
			}
		};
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
