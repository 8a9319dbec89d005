/*
 * Base screen that lists users with a search bar and a settings button. Subclasses supply the
 * title, the button label, the button action and the user loading. On creation it wires the views,
 * restores or seeds the set of checked user ids, and then calls reload, which fetches users in the
 * background and fills the list. The users field caches the last load. Every adapter, filtered or
 * not, is built from that cache with the same checkList set, so checks made in a filtered view
 * still hold when the full list comes back.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.SearchBars;
import jp.cylevia.teachme_biz.controller.util.Strings;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

@Instrumented
public abstract class AbstractUserListActivity extends ModalWindowActivity {

	public ListView listView;
	public EditText searchWord;
	/**
	 * Ids of checked users. The same set is passed to every adapter built by getAdapter, and it is
	 * saved under "checks" on recreation.
	 */
	public Set<Integer> checkList;
	
	/**
	 * UserElementを取得する際のキャッシュオブジェクト
	 */
	public List<UserElement> users;

	@Override
	public int getLayoutId() {
		return R.id.layout_edit_room;
	}

	@Override
	public void doInOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.room_member_list);

		TextView memberSetting = TextView.class.cast(findViewById(R.id.textView1));
		memberSetting.setText(getListTitle());
		LinearLayout layoutMember = LinearLayout.class.cast(findViewById(R.id.room_layout_member));
		layoutMember.setVisibility(View.VISIBLE);
		// 設定ボタン押下時のListener
		Button button = Button.class.cast(findViewById(R.id.room_button_add_member));
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickSetting();
			}
		});
		button.setText(getEditButtonName());

		listView = (ListView) findViewById(R.id.room_list_member);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
			                        long id) {
				// The item comes from whichever adapter is set, so after filtering pos indexes the
				// filtered list, not users.
				final ListView listView = (ListView) parent;
				final UserElement selectedUser = (UserElement) listView
					.getAdapter().getItem(pos);
				onItemClickUser(selectedUser);
			}
		});
		listView.setEmptyView(findViewById(R.id.empty_view));
		
		SearchBars.create(AbstractUserListActivity.this, findViewById(R.id.search_bar), new SearchBars.SearchBarListener() {
			
			@Override
			public void onKeywordEntered(String keyword) {
				filterItems(keyword);
			}
			
			@Override
			public void onCanceled() {
				// Cancelling the search puts back the full cached list with the same check set.
				listView.setAdapter(getAdapter(checkList, users));
			}
		});		
		searchWord = (EditText) findViewById(R.id.edit_text_search_key);

		// スクリーンが回転した場合
		if(savedInstanceState != null) {
			// On recreation the saved checks take the place of getInitialCheckedUserIds, and a
			// saved non-empty keyword goes back into the search box. reload re-applies that
			// keyword once data arrives.
			checkList = (Set<Integer>) savedInstanceState.getSerializable("checks");
			String word = savedInstanceState.getString("search_word");
			if (!Strings.isNullOrEmpty(word)) {
				searchWord.setText(word);
			}
		} else {
			checkList = new HashSet<Integer>(getInitialCheckedUserIds());
		}
		
		// Runs in both branches, so users is fetched again each time the activity is created.
		reload();
	}

	/**
	 * Matches against the display name, or against the name when the display name is null or
	 * empty. The test is a case-sensitive substring check, so an empty keyword matches every user.
	 */
	public final void filterItems(String keyword) {
		List<UserElement> targets = new ArrayList<UserElement>();
		for (UserElement one : users) {
			String text = (Strings.isNullOrEmpty(one.getDisplayName()) ? one
				.getName() : one.getDisplayName());
			if (text.contains(keyword)) {
				targets.add(one);
			}
		}
		listView.setAdapter(getAdapter(checkList, targets));
	}

	public abstract String getEditButtonName();

	public ListAdapter getAdapter(Set<Integer> checkList, List<UserElement> users) {
		return new FolderUserListAdapter(this, checkList, users);
	}

	public abstract String getListTitle();

	public abstract void onClickSetting();

	public abstract List<UserElement> load();

	/**
	 * By default nothing is checked on a fresh start; subclasses may override this.
	 */
	public Collection<Integer> getInitialCheckedUserIds() {
		return Collections.<Integer> emptyList();
	}

	public void onItemClickUser(UserElement selectedUser) {
		startActivity(
			UserDetailViewActivity.createIntent(this,
				selectedUser.getId(), selectedUser.getRoomId(), selectedUser.getFamilyId(), 0, selectedUser.getName()));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores a copy, so the bundle does not hold the live set.
		outState.putSerializable("checks", new HashSet<Integer>(checkList));
		outState.putString("search_word", searchWord.getText().toString());

		FirebaseCrashlytics.getInstance().log("called onSavedInstanceState in " + this.getClass().getSimpleName());
	}

	public void reload() {
		AsyncTaskWithProgress<Void, Void, Void> task = new AsyncTaskWithProgress<Void, Void, Void>(this, getString(R.string.now_Loading)){
			@Override
			public Void doInBackground(Void... values) {
				// load runs on the thread pool through executeOnExecutor below, and postProcess
				// reads the field it sets.
				users = load();
				return null;
			}

			@Override
			public void postProcess(Void result) {
				// A null load leaves the list as it was.
				if(users == null) return;
				listView.setAdapter(getAdapter(checkList, users));
				// Re-applies a keyword that was restored from saved state or typed while loading.
				if (searchWord.getText().length() > 0) {
					filterItems(searchWord.getText().toString());
				}
			}
		};
		AsyncTaskInstrumentation.executeOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	public List<UserElement> getUsers() {
		return users;
	}

	@Override
	public boolean isAdjustingHeight() {
		return true;
	}
}
