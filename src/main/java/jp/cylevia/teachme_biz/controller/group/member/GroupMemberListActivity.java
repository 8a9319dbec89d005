package jp.cylevia.teachme_biz.controller.group.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import jp.cylevia.teachme_biz.communication.v1.group.GroupRequestUtil;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.SearchBars;

/**
 * Read-only modal list of the members of the user's group, opened from the activity feed. The
 * search bar narrows it through GroupMemberListSearchListener.
 */
@Instrumented
public class GroupMemberListActivity extends ModalWindowActivity {

	public ListView memberlistView;

	/**
	 * Starts as an empty list, and stays empty when the request fails, so the search listener
	 * always has a list to read.
	 */
	public List<UserElement> mUsers = Collections.emptyList();

	public static Intent createIntent(Context context) {
		return new Intent(context, GroupMemberListActivity.class);
	}

	@Override
	public void doInOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.room_member_list);

		// The title row is shown without its edit button.
		findViewById(R.id.room_layout_member).setVisibility(View.VISIBLE);
		findViewById(R.id.room_button_add_member).setVisibility(View.GONE);
		TextView.class.cast(findViewById(R.id.textView1)).setText(R.string.group_member_list_title);

		memberlistView = (ListView) findViewById(R.id.room_list_member);
		memberlistView.setEmptyView(findViewById(R.id.empty_view));
		SearchBars.create(this, findViewById(R.id.search_bar), new GroupMemberListSearchListener(this));

		load();
	}

	public final void load() {
		AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, List<UserElement>>(this, R.string.now_Loading) {
			@Override
			public List<UserElement> doInBackground(Void... params) {
				return GroupRequestUtil.getMembers(TMAccountManager.getInstance(GroupMemberListActivity.this).getGroupId(),
					GroupMemberListActivity.this);
			}

			@Override
			public void postProcess(List<UserElement> result) {
				if (result != null) {
					mUsers = result;
				}
				memberlistView.setAdapter(createAdapter(new ArrayList<UserElement>(mUsers)));
			}
		});
	}

	/**
	 * Rows without check boxes; a tap opens the user detail, for a group owner the member management
	 * (remove, suspend, resume), after which the list loads again.
	 */
	public ListAdapter createAdapter(List<UserElement> users) {
		return new MemberListAdapter(this, users, TMAccountManager.getInstance(this).hasGroupOwnerAuthority()
				? UserDetailViewActivity.MODE_MANAGE_GROUP_MEMBER : UserDetailViewActivity.MODE_VIEW, -1, false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == UserDetailViewActivity.MODE_MANAGE_GROUP_MEMBER && resultCode == RESULT_OK) {
			load();
		}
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
