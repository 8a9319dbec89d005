/*
 * Lets the user pick which room members and member sets become editors of a family, and sends the
 * changes to the server. createIntent packs the room, family, owner and current editors into
 * extras, and doInOnCreate reads them back. doInOnCreate then sets up two tabbed lists that share
 * one search bar, and loadRoomMember starts two download tasks that fill each list's adapter.
 * Check state lives in the adapters and is copied into the @State maps on pause. The update button
 * runs updateEditors, which turns the checked maps into comma-separated add and remove id lists,
 * posts them, and on success returns RESULT_OK with the new editor count.
 */
package jp.cylevia.teachme_biz.controller.edit.property.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import icepick.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.communication.v1.editor.EditorListDao;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.setting.group.UserSetDetailActivity;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.controller.util.SearchBars;
import jp.cylevia.teachme_biz.model.constant.ContentAuthority;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.model.modelobject.UserSet;

import listeners.IntentFactory;

import org.json.JSONObject;

/**
 * <h1>エディターの管理設定のActivity</h1>
 *
 */
public class EditorManageActivity extends ModalWindowActivity {

	public ListView memberListView;
	public EditorManageListAdapter memberAdapter;
	public ListView memberSetListView;
	public EditorSetManageListAdapter memberSetAdapter;
	public Button memberListViewTabButton;
	public Button memberSetListViewTabButton;

	@State
	public int roomId;
	@State
	public int familyId;

	@State
	public int manualOwnerId;
	@State
	public ArrayList<UserElement> currentEditors;
	@State
	public ArrayList<UserElement> currentEditorSets;
	public int editorSize;
	@State
	public ArrayList<UserElement> users;
	@State
	public ArrayList<UserSet> userSets;

	/**
	 * Maps user id to a checked flag. In updateEditors, true means add as editor and false means
	 * remove, except for manualOwnerId.
	 */
	@State
	public HashMap<Integer, Boolean> checkedMapMember;
	/**
	 * Same idea keyed by member-set id. Here false always means remove; no id is skipped.
	 */
	@State
	public HashMap<Integer, Boolean> checkedMapMemberSet;
	@State
	public TabSelect selectionTab = TabSelect.MEMBER;

	/**
	 * -1 marks an id not yet read. doInOnCreate overwrites all three from intent extras, and a
	 * missing extra gives 0 there, not -1.
	 */
	public EditorManageActivity() {
		roomId = -1;
		familyId = -1;
		manualOwnerId = -1;
	}

	public enum TabSelect {
		MEMBER,
		MEMBER_SET,
	}

	/**
	 * <h2>Intentを作成</h2>
	 *
	 * @param context コンテキスト
	 * @param roomId ルームID
	 * @param familyId ファミリーID
	 * @param ownerId オーナーID
	 * @param users このファミリーの権限をもっているユーザーリスト
	 * @return 作成したIntent
	 */
	public static Intent createIntent(Context context, int roomId, int familyId, int ownerId, ArrayList<UserElement> users,ArrayList<UserSet> userSets) {
		// These extra keys must match the ones doInOnCreate reads: room_id, family_id, owner_id,
		// editors and editor_sets.
		return IntentFactory.createIntentWithExtra(context, EditorManageActivity.class, "room_id", roomId)
				.putExtra("family_id", familyId)
				.putExtra("owner_id", ownerId)
				.putExtra("editors", users)
				.putExtra("editor_sets", userSets);
	}

	/**
	 * <h2>レイアウトIDを返す</h2>
	 */
	@Override
	public int getLayoutId() {
		return R.id.layout_manage_editor;
	}

	/**
	 * <h2>リストアイテムがクリックされた</h2>
	 * @param arg0 クリックが発生した ANdroidView
	 * @param arg1 クリックが発生した LayoutAdapter が作成する個々の View?
	 * @param position クリックされたリストアイテムインデックス
	 * @param id 識別ID
	 */
	private void handleMemberItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		// When a list is empty, setResult adds a single null row, so getItem can return null here;
		// such a click is ignored.
		final UserElement item = (UserElement) arg0.getAdapter().getItem(position);
		// 以降の処理をキャンセルする
		if (item == null) {
			return;
		}
		toUserDetail(item);
	}

	private void handleMemberSetItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		final UserSet item = (UserSet) arg0.getAdapter().getItem(position);
		if (item == null) {
			return;
		}
		startActivity(UserSetDetailActivity.createIntent(this, item.getId()));
	}

	/**
	 * <h2>更新ボタンがクリックされた</h2>
	 */
	private void handleUpdateClick(View v) {
		// Without a network the click does nothing, and no message is shown.
		if (TMHttpUtil.isNetworkEnable(this)) {
			updateEditors();
		}
	}

	private void handleMemberTabClick(View v) {
		setTabVisibility(TabSelect.MEMBER);
	}

	private void handleMemberSetTabClick(View v) {
		setTabVisibility(TabSelect.MEMBER_SET);
	}

	@Override
	public void doInOnCreate(Bundle savedInstanceState) {
		roomId = getIntent().getIntExtra("room_id", 0);
		familyId = getIntent().getIntExtra("family_id", 0);
		manualOwnerId = getIntent().getIntExtra("owner_id", 0);
		// Unchecked casts. These lists are the editors already granted and are handed to the
		// adapters along with the check maps.
		currentEditors = (ArrayList<UserElement>) getIntent().getSerializableExtra("editors");
		currentEditorSets = (ArrayList<UserElement>) getIntent().getSerializableExtra("editor_sets");

		// The findViewById calls below need this layout to be set first.
		setContentView(R.layout.editor_manage_activity);

		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.from_user_search_for_collaborator);

		memberListView = (ListView) findViewById(R.id.member_list);
		memberListView.setItemsCanFocus(false);
		memberListView.setTextFilterEnabled(true);
		memberListView.setOnItemClickListener(this::handleMemberItemClick);

		memberSetListView = (ListView) findViewById(R.id.member_set_list);
		memberSetListView.setTextFilterEnabled(true);
		memberSetListView.setOnItemClickListener(this::handleMemberSetItemClick);

		Button updateButton = (Button) findViewById(R.id.button_layout_1).findViewById(R.id.button_1_1);
		updateButton.setVisibility(View.VISIBLE);
		updateButton.setBackgroundResource(R.drawable.button_orange);
		updateButton.setText(R.string.update_button);
		updateButton.setOnClickListener(this::handleUpdateClick);

		memberListViewTabButton = (Button) findViewById(R.id.tab_button_1);
		memberListViewTabButton.setText(R.string.member);
		memberListViewTabButton.setOnClickListener(this::handleMemberTabClick);

		memberSetListViewTabButton = (Button) findViewById(R.id.tab_button_2);
		memberSetListViewTabButton.setText(R.string.member_set);
		memberSetListViewTabButton.setOnClickListener(this::handleMemberSetTabClick);

		// One keyword filters both lists, whichever tab is visible. Cancel filters with "", which
		// clears the filter.
		SearchBars.create(this, findViewById(R.id.search_bar), new SearchBars.SearchBarListener() {
			@Override
			public void onKeywordEntered(String keyword) {
				((Filterable) memberListView.getAdapter()).getFilter().filter(keyword);
				((Filterable) memberSetListView.getAdapter()).getFilter().filter(keyword);
			}

			@Override
			public void onCanceled() {
				((Filterable) memberListView.getAdapter()).getFilter().filter("");
				((Filterable) memberSetListView.getAdapter()).getFilter().filter("");
			}
		});

		// Both lists load asynchronously. The tab is set straight away from selectionTab, which is
		// MEMBER unless a restored value replaced it.
		loadRoomMember(savedInstanceState);
		setTabVisibility(selectionTab);
	}

	public final void loadRoomMember(Bundle savedInstanceState) {
		taskMember = new DownloadTask<Integer, ArrayList<UserElement>>(this,
				R.string.progress_message_loading) {
			@Override
			public ArrayList<UserElement> download(Integer... params) throws Exception {
				// After a restore, the saved users list, if any, is reused and no request is made.
				if(savedInstanceState != null && users != null) {
					return users;
				}
				// Offline gives an empty list, which setResult turns into the single null row.
				if (TMHttpUtil.isNetworkEnable(EditorManageActivity.this)) {
					//メンバーのリストを取得する
					return FolderRequestUtil.getMembersIncludedUserSet(roomId, EditorManageActivity.this);
				} else {
					return new ArrayList<UserElement>();
				}
			}

			@Override
			public void setResult(ArrayList<UserElement> result) {
				users = result;
				// Drops the owner from the list by id, and only its first match. The break is
				// needed because removing inside a for-each would throw
				// ConcurrentModificationException on the next step.
				for (UserElement ele : users) {
					if (ele != null && manualOwnerId == ele.getId()) {
						users.remove(ele);
						break;
					}
				}
				// One null entry keeps a single placeholder row in the list. The click handlers
				// skip it.
				if (users.isEmpty()) {
					users.add(null);
				}
				//adapterを生成する
				final ArrayList<UserElement> newList = new ArrayList<UserElement>(users);
				memberAdapter = new EditorManageListAdapter(EditorManageActivity.this, newList, currentEditors, manualOwnerId, checkedMapMember);
				//listviewにadapterをセットする
				memberListView.setAdapter(memberAdapter);
			}
		};

		taskMemberSet = new DownloadTask<Integer, ArrayList<UserSet>>(this, R.string.progress_message_loading) {
			@Override
			public ArrayList<UserSet> download(Integer... integers) throws Exception {
				// Same reuse as in the member task. On a fresh load the result is also stored in
				// userSets here.
				if(savedInstanceState != null && userSets != null) {
					return userSets;
				}
				if(TMHttpUtil.isNetworkEnable(EditorManageActivity.this)) {
					userSets = FolderRequestUtil.getRoomMemberSets(roomId, EditorManageActivity.this);
				} else {
					userSets = new ArrayList<UserSet>();
				}
				return userSets;
			}

			@Override
			public void setResult(ArrayList<UserSet> result) {
				userSets = result;
				if(result.isEmpty()) {
					// result and userSets are the same list, so the null placeholder goes into
					// userSets too.
					userSets.add(null);
				}
				memberSetAdapter = new EditorSetManageListAdapter(EditorManageActivity.this, new ArrayList<UserSet>(userSets), currentEditorSets, checkedMapMemberSet);
				memberSetListView.setAdapter(memberSetAdapter);
			}
		};
		// The two tasks are started together, and nothing here fixes which one finishes first.
		taskMember.execute();
		taskMemberSet.execute();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result from the user detail screen also closes this screen with RESULT_OK and an
		// empty intent.
		if (resultCode == RESULT_OK) {
			//activityの結果がOKの場合
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The adapters exist only once their downloads have finished, hence the null checks.
		if (memberAdapter != null) {
			checkedMapMember = memberAdapter.getCheckedMap();
		}
		if (memberSetAdapter != null) {
			checkedMapMemberSet = memberSetAdapter.getCheckedMap();
		}
	}

	public DownloadTask<Integer, ArrayList<UserElement>> taskMember;
	public DownloadTask<Integer, Boolean> updateTask;
	public DownloadTask<Integer, ArrayList<UserSet>> taskMemberSet;

	@Override
	public void onStop() {
		// Each task that exists is stopped. updateTask is only set after an update click, so it
		// may still be null.
		if (taskMember != null) {
			taskMember.stop();
		}
		if (updateTask != null) {
			updateTask.stop();
		}
		if(taskMemberSet != null) {
			taskMemberSet.stop();
		}
		super.onStop();
	}

	/**
	 * The selected tab gets the select background and gray_55 text, and the other gets unselect
	 * and gray_aa. The hidden list is INVISIBLE, not GONE, so it keeps its layout space.
	 */
	public final void setTabVisibility(TabSelect selection) {
		selectionTab = selection;
		if (selection == TabSelect.MEMBER) {
			memberListViewTabButton.setBackgroundResource(R.drawable.tab_button_select);
			memberListViewTabButton.setTextColor(getResources().getColor(R.color.gray_55));
			memberSetListViewTabButton.setBackgroundResource(R.drawable.tab_button_unselect);
			memberSetListViewTabButton.setTextColor(getResources().getColor(R.color.gray_aa));
			findViewById(R.id.member_list).setVisibility(View.VISIBLE);
			findViewById(R.id.member_set_list).setVisibility(View.INVISIBLE);
		} else if (selection == TabSelect.MEMBER_SET) {
			memberSetListViewTabButton.setBackgroundResource(R.drawable.tab_button_select);
			memberSetListViewTabButton.setTextColor(getResources().getColor(R.color.gray_55));
			memberListViewTabButton.setBackgroundResource(R.drawable.tab_button_unselect);
			memberListViewTabButton.setTextColor(getResources().getColor(R.color.gray_aa));
			findViewById(R.id.member_set_list).setVisibility(View.VISIBLE);
			findViewById(R.id.member_list).setVisibility(View.INVISIBLE);
		}

	}

	public final void toUserDetail(final UserElement item) {
		int display = 0;
		// display becomes 4 only when the tapped user is not an OWNER and the signed-in account is
		// manualOwnerId. Otherwise it stays 0. The same value is also used as the request code.
		if (ContentAuthority.fromCode(item.getAuthorityType()) != ContentAuthority.OWNER) {
			if (manualOwnerId == TMAccountManager.getInstance(EditorManageActivity.this).getUserId()) {
				display = 4;
			}
		}
		startActivityForResult(UserDetailViewActivity.createIntent(
				EditorManageActivity.this,
				item.getId(),
				0,
				roomId,
				familyId,
				display
		), display);
	}

	@Override
	public boolean needLayoutPadding() {
		return true;
	}

	@Override
	public boolean isAdjustingHeight() {
		return true;
	}

	/**
	 * <h2>更新処理</h2>
	 */
	public final void updateEditors() {
		updateTask = new DownloadTask<Integer, Boolean>(this, R.string.progress_message_processing) {

			// These accumulators belong to the task object, so each update click starts with empty
			// strings.
			public String removeUserIds = "";
			public String addUserIds = "";
			public String removeUserSetIds = "";
			public String addUserSetIds = "";

			@Override
			public Boolean download(Integer... params) throws Exception {
				// The latest checks are read from the adapter on each update.
				checkedMapMember = memberAdapter.getCheckedMap();
				for (Map.Entry<Integer, Boolean> entry : checkedMapMember.entrySet()) {
					// Example: with {5:true, 8:true, 3:false} and owner 3, addUserIds becomes
					// "5,8" and removeUserIds stays "". The order follows HashMap iteration, so it
					// is not fixed.
					if (entry.getValue()) {
						if (addUserIds.equals("")) {
							addUserIds += entry.getKey();
						} else {
							addUserIds += "," + entry.getKey();
						}
					} else {
						// The owner's id is never put on the remove list.
						if (entry.getKey() != manualOwnerId && !entry.getValue()) {
							if (removeUserIds.equals("")) {
								removeUserIds += entry.getKey();
							} else {
								removeUserIds += "," + entry.getKey();
							}
						}
					}
				}
				Boolean result = true;
				// The request is sent only when something changed. Otherwise result stays true and
				// editorSize is left as it was.
				if (removeUserIds.length() > 0 || addUserIds.length() > 0) {
					final TMResponse response = EditorListDao.getInstance().manageEditor(familyId, removeUserIds, addUserIds, EditorManageActivity.this);
					result = EditorListDao.getInstance().parseResultOfManageEditor(response.getJson(), removeUserIds, addUserIds);
					JSONObject json = new JSONObject(response.getJson());
					// If the member-set request below also runs, its "editors_size" overwrites
					// this value.
					editorSize = json.getInt("editors_size");
				}

				Boolean resultSet = true;
				checkedMapMemberSet = memberSetAdapter.getCheckedMap();
				// Builds the set id strings the same way as the member lists, but with no owner
				// check.
				for (Map.Entry<Integer, Boolean> entry : checkedMapMemberSet.entrySet()) {
					if (entry.getValue()) {
						if (addUserSetIds.equals("")) {
							addUserSetIds += entry.getKey();
						} else {
							addUserSetIds += "," + entry.getKey();
						}
					} else {
						if (removeUserSetIds.equals("")) {
							removeUserSetIds += entry.getKey();
						} else {
							removeUserSetIds += "," + entry.getKey();
						}
					}
				}
				if (removeUserSetIds.length() > 0 || addUserSetIds.length() > 0) {
					final TMResponse response = EditorListDao.getInstance().manageEditorSet(familyId, removeUserSetIds, addUserSetIds, EditorManageActivity.this);
					resultSet = EditorListDao.getInstance().parseResultOfManageEditorSet(response.getJson(), removeUserSetIds, addUserSetIds);
					JSONObject json = new JSONObject(response.getJson());
					editorSize = json.getInt("editors_size");
				}
				// Both parts must succeed. If either fails, an alert is shown and the screen stays
				// open.
				return result && resultSet;
			}

			@Override
			public void setResult(Boolean _result) {
				if (_result) {
					// The launching intent is returned with "editor_size" added, and the screen is
					// closed.
					Intent intent2 = getIntent();
					intent2.putExtra("editor_size", editorSize);
					EditorManageActivity.this.setResult(RESULT_OK, intent2);
					finish();
				} else {
					MessageUtil.getInstance().alert(EditorManageActivity.this, R.string.edit_failed_to_update_editor);
				}
			}
		};
		updateTask.execute(0);
	}

}
