/*
 * Shows one user's profile and a paged list of their published manuals, and optionally runs one
 * folder or editor action on that user. Callers put the ids and mode as extras through
 * createIntent. onCreate reads them back, starts the profile load and asks for the first page.
 * Scrolling to the end of the list calls loadItems for the next page, and loadingItems and
 * hasMoreItems keep those requests one at a time. The action button appears only for modes 3, 4
 * and 6. After confirmation it sends the request and closes the screen with RESULT_OK on any 2xx
 * status.
 */
package jp.cylevia.teachme_biz.controller.user;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.abstracts.AbstractTeachmeContentsDao;
import jp.cylevia.teachme_biz.communication.v1.editor.EditorRemoveDao;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.widget.ScrollingLoadListView;

/**
 * ユーザー詳細画面: the user's profile and their published manuals (paged).
 *
 * mode (also used by callers as the request code): 0 view only, 3 add the user to the folder
 * room_id, 6 remove the user from the folder room_id, 4 remove the user from the editors of the
 * manual family_id. Each action closes the screen with RESULT_OK. 1 (group member list, group owner):
 * the member is opened in ManageUserDetailActivity.
 */
public class UserDetailViewActivity extends AppCompatActivity {

	/**
	 * When an extra is missing, getIntExtra falls back to 0 for the ids and to MODE_VIEW for the
	 * mode.
	 */
	public static final String EXTRA_USER_ID = "user_id";
	public static final String EXTRA_GROUP_ID = "group_id";
	public static final String EXTRA_ROOM_ID = "room_id";
	public static final String EXTRA_FAMILY_ID = "family_id";
	public static final String EXTRA_MODE = "mode";
	public static final String EXTRA_NAME = "name";

	/**
	 * initActionButton shows a button only for MODE_ADD_TO_FOLDER, MODE_REMOVE_FROM_FOLDER and
	 * MODE_REMOVE_EDITOR; any other value, including MODE_MANAGE_GROUP_MEMBER, hides it.
	 */
	public static final int MODE_VIEW = 0;
	public static final int MODE_MANAGE_GROUP_MEMBER = 1;
	public static final int MODE_ADD_TO_FOLDER = 3;
	public static final int MODE_REMOVE_EDITOR = 4;
	public static final int MODE_REMOVE_FROM_FOLDER = 6;

	/**
	 * Filled with the user id, so user 42 gives "api/v1/users/42".
	 */
	private static final String URL_PATH_USER = "api/v1/users/%d";

	/** The user shown on this screen. */
	public static class DetailInfo implements Serializable {
		/**
		 * name, displayName and text stay null when the JSON holds null; imageUrl stays null when
		 * there is no thumbnail.
		 */
		public int userId;
		public String name;
		public String displayName;
		public String text;
		public String imageUrl;
	}

	/**
	 * Null until the profile load calls setDetailInfo, which is why runMemberAction falls back to
	 * the intent's name.
	 */
	public DetailInfo detailInfo;
	public ScrollingLoadListView contentListView;
	/**
	 * Holds every page loaded so far, and its size is the offset of the next page request.
	 */
	public final List<ContentsListItem> items = new ArrayList<ContentsListItem>();
	public ListAdapter adapter;
	/**
	 * Starts true so the first loadItems call runs; it becomes false after a short page or a
	 * failed load.
	 */
	public boolean hasMoreItems = true;
	public boolean loadingItems;

	public static Intent createIntent(Context context, int userId) {
		// A view-only screen with all ids 0 and no name, so the header stays blank until the
		// profile arrives.
		return createIntent(context, userId, 0, 0, 0, MODE_VIEW, null);
	}

	/** roomId: the folder of the user row, null in a group's list */
	public static Intent createIntent(Context context, int userId, Integer roomId, int familyId, int mode,
			String name) {
		// A null roomId is stored as 0, and the group id is always 0 from this overload.
		return createIntent(context, userId, 0, roomId == null ? 0 : roomId, familyId, mode, name);
	}

	public static Intent createIntent(Context context, int userId, int groupId, int roomId, int familyId,
			int mode) {
		return createIntent(context, userId, groupId, roomId, familyId, mode, null);
	}

	public static Intent createIntent(Context context, int userId, int groupId, int roomId, int familyId,
			int mode, String name) {
		// Every extra is always written, including zero ids and a null name.
		return new Intent(context, UserDetailViewActivity.class)
				.putExtra(EXTRA_USER_ID, userId)
				.putExtra(EXTRA_GROUP_ID, groupId)
				.putExtra(EXTRA_ROOM_ID, roomId)
				.putExtra(EXTRA_FAMILY_ID, familyId)
				.putExtra(EXTRA_MODE, mode)
				.putExtra(EXTRA_NAME, name);
	}

	/** Next page of the list, when the list is scrolled to its end. */
	public static void handleScrollingLoad(UserDetailViewActivity activity) {
		// Scroll events that arrive while a page is loading are dropped by the guard in loadItems.
		activity.loadItems();
	}

	public int getTeachmeBizUserId() {
		return getIntent().getIntExtra(EXTRA_USER_ID, 0);
	}

	public int getMode() {
		return getIntent().getIntExtra(EXTRA_MODE, MODE_VIEW);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_detail);

		// The intent's name is only a placeholder title; setDetailInfo replaces it once the
		// profile loads.
		String name = getIntent().getStringExtra(EXTRA_NAME);
		((TextView) findViewById(R.id.header_title)).setText(name == null ? "" : name);
		findViewById(R.id.header_left_button).setOnClickListener(v -> finish());

		contentListView = (ScrollingLoadListView) findViewById(R.id.user_content_list);
		contentListView.setEmptyView(findViewById(R.id.empty_view));
		contentListView.setOnScrollingLoadListener(() -> handleScrollingLoad(this));

		initActionButton();

		new UserDetailViewActivity$1(this, this, R.string.progress_message_loading).execute();
		// The first page uses offset 0 because items is still empty.
		loadItems();
	}

	private void initActionButton() {
		Button actionButton = (Button) findViewById(R.id.member_action_button);
		// The mode is read once and captured, so the click handler and the confirmation use the
		// same value.
		final int mode = getMode();
		if (mode == MODE_ADD_TO_FOLDER) {
			actionButton.setText(R.string.user_detail_add_to_folder);
		} else if (mode == MODE_REMOVE_FROM_FOLDER) {
			actionButton.setText(R.string.user_detail_remove_from_folder);
		} else if (mode == MODE_REMOVE_EDITOR) {
			actionButton.setText(R.string.user_detail_remove_editor);
		} else {
			actionButton.setVisibility(View.GONE);
			return;
		}
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(v -> confirmMemberAction(mode));
	}

	private void confirmMemberAction(final int mode) {
		// MODE_ADD_TO_FOLDER has its own message, and both removal modes share one.
		new AlertDialog.Builder(this)
				.setTitle(R.string.confirm)
				.setMessage(mode == MODE_ADD_TO_FOLDER ? R.string.user_detail_add_to_folder_confirm
						: R.string.user_detail_remove_confirm)
				.setPositiveButton(R.string.yes_text, (dialog, which) -> runMemberAction(mode))
				.setNegativeButton(R.string.no_text, null)
				.show();
	}

	/**
	 * Ids missing from the intent are sent as 0.
	 */
	private void runMemberAction(final int mode) {
		final int userId = getTeachmeBizUserId();
		final int roomId = getIntent().getIntExtra(EXTRA_ROOM_ID, 0);
		final int familyId = getIntent().getIntExtra(EXTRA_FAMILY_ID, 0);
		new AsyncTaskWithProgress<Void, Void, Integer>(this, R.string.progress_message_processing) {
			@Override
			public Integer doInBackground(Void... params) {
				try {
					if (mode == MODE_ADD_TO_FOLDER) {
						return FolderRequestUtil.getInstance().addMember(roomId, userId, UserDetailViewActivity.this);
					} else if (mode == MODE_REMOVE_FROM_FOLDER) {
						return FolderRequestUtil.getInstance().removeMember(roomId, userId, UserDetailViewActivity.this);
					} else {
						// The editor is removed by name, preferring the loaded profile's name over
						// the name passed in the intent, which may be null.
						String editorName = detailInfo != null ? detailInfo.name
								: getIntent().getStringExtra(EXTRA_NAME);
						return EditorRemoveDao.editorRemove(familyId, editorName, UserDetailViewActivity.this);
					}
				} catch (Exception e) {
					LogUtil.stackTrace(e);
					// -1 falls outside 2xx, so postProcess shows the error alert.
					return -1;
				}
			}

			@Override
			public void postProcess(Integer statusCode) {
				// For example, 204 closes the screen with RESULT_OK, while 404 or -1 shows an
				// alert and leaves the screen open.
				if (statusCode != null && statusCode >= 200 && statusCode < 300) {
					// The intent carries no data, so callers can only use the result code.
					setResult(RESULT_OK, new Intent());
					finish();
				} else {
					MessageUtil.getInstance().alert(UserDetailViewActivity.this, R.string.server_error_message);
				}
			}
		}.execute();
	}

	/** Loads the user, on a background thread. Null when the user cannot be read. */
	public DetailInfo getDetailInfo() {
		// The server base comes from ServerUrlGetter, the path is replaced by the user URL, and
		// the token is added as a query parameter.
		android.net.Uri.Builder url = ServerUrlGetter.INSTANCE.getUriBuilder(getApplicationContext());
		url.path(String.format(URL_PATH_USER, getTeachmeBizUserId()));
		url.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(this).getToken());
		try {
			TMResponse response = TMHttpUtil.getTMResponse(url.toString(), TMHttpUtil.REQUEST_TYPE_GET, null, this);
			// Any status other than 200, or a response without a JSON object, counts as unreadable
			// and gives null.
			if (response == null || response.getStatusCode() != 200 || response.getJsonObject() == null) {
				return null;
			}
			JSONObject json = response.getJsonObject();
			DetailInfo info = new DetailInfo();
			// If the response has no id, the requested user id is used.
			info.userId = json.optInt("id", getTeachmeBizUserId());
			// The isNull check keeps a JSON null as a Java null instead of text.
			info.name = json.isNull("name") ? null : json.optString("name");
			info.displayName = json.isNull("display_name") ? null : json.optString("display_name");
			info.text = json.isNull("text") ? null : json.optString("text");
			JSONObject image = json.optJSONObject("image");
			if (image != null && !image.isNull("image_url_thumbnail")) {
				info.imageUrl = image.getString("image_url_thumbnail");
			}
			return info;
		} catch (IOException | JSONException e) {
			LogUtil.stackTrace(e);
			return null;
		} catch (Exception e) {
			LogUtil.stackTrace(e);
			return null;
		}
	}

	/**
	 * Must run on the main thread because it updates views, and detailInfo must not be null. The
	 * title prefers displayName, so an empty displayName with name "abc" shows "abc".
	 */
	public void setDetailInfo(DetailInfo detailInfo) {
		this.detailInfo = detailInfo;
		String name = !TextUtils.isEmpty(detailInfo.displayName) ? detailInfo.displayName : detailInfo.name;
		((TextView) findViewById(R.id.user_name)).setText(name);
		((TextView) findViewById(R.id.header_title)).setText(name);
		((TextView) findViewById(R.id.user_text)).setText(detailInfo.text);
		ImageView imageView = (ImageView) findViewById(R.id.user_image);
		// Picasso shows the default icon while loading and on failure, and a missing URL sets the
		// icon directly.
		if (!TextUtils.isEmpty(detailInfo.imageUrl)) {
			Picasso.get().load(detailInfo.imageUrl).placeholder(R.drawable.icon_no_user).error(R.drawable.icon_no_user)
					.into(imageView);
		} else {
			imageView.setImageResource(R.drawable.icon_no_user);
		}
	}

	/**
	 * The user's published manuals from position current on (one page).
	 */
	public List<ContentsListItem> getItems(int current) throws IOException {
		// getInstance returns the DAO, and the user id is set on it before each request; this runs
		// off the main thread.
		BrowseUserContentListDao dao = BrowseUserContentListDao.getInstance();
		dao.setUserId(getTeachmeBizUserId());
		return dao.getItems(current, this);
	}

	public ListAdapter createAdapter(List<ContentsListItem> items) {
		return new BrowseUserContentListAdapter(this, items);
	}

	public void loadItems() {
		// Blocks overlapping page requests and stops paging after the last page.
		if (loadingItems || !hasMoreItems) {
			return;
		}
		loadingItems = true;
		// The offset is the number of items already held; after two full pages it is 2 ×
		// PAGING_SIZE.
		new ItemLoadTask(this).execute(items.size());
	}

	public void onItemsLoaded(List<ContentsListItem> loaded) {
		loadingItems = false;
		contentListView.finishLoading();
		// A failed page stops paging for good, and later scrolls do not retry.
		if (loaded == null) {
			hasMoreItems = false;
			return;
		}
		// A page shorter than PAGING_SIZE ends paging. If the last page is exactly full, the next
		// request returns an empty list and paging ends then.
		hasMoreItems = loaded.size() >= AbstractTeachmeContentsDao.PAGING_SIZE;
		items.addAll(loaded);
		// A new adapter is built from a copy of all items so far, not just the new page.
		adapter = createAdapter(new ArrayList<ContentsListItem>(items));
		contentListView.setAdapter(adapter);
	}

	/** Reads one page of getItems off the main thread. */
	public static class ItemLoadTask extends AsyncTask<Integer, Void, List<ContentsListItem>> {
		public final UserDetailViewActivity activity;

		public ItemLoadTask(UserDetailViewActivity activity) {
			this.activity = activity;
		}

		@Override
		protected List<ContentsListItem> doInBackground(Integer... params) {
			try {
				return activity.getItems(params[0]);
			} catch (Exception e) {
				LogUtil.stackTrace(e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<ContentsListItem> result) {
			// A result that arrives after the activity starts finishing is dropped, and
			// loadingItems then stays true.
			if (!activity.isFinishing()) {
				activity.onItemsLoaded(result);
			}
		}
	}
}
