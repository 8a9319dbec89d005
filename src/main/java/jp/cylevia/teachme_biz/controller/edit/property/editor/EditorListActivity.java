/*
 * Shows a family's co-editors in two tabs, members and member sets, each loaded by its own
 * DownloadTask from EditorListDao into a filterable adapter that one search bar drives.
 * doInOnCreate reads the launch extras, builds the views and tabs, then calls load; tapping a row
 * opens a user or set detail screen. In EDIT mode a management button opens EditorManageActivity,
 * but only for the account whose id matches the row marked "Owner". A RESULT_OK from any child
 * screen sets editorsSizeChanged, takes the new editor size and reloads both lists, and finish
 * then hands that size back to the caller.
 */
package jp.cylevia.teachme_biz.controller.edit.property.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.communication.v1.editor.EditorListDao;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.setting.group.UserSetDetailActivity;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.controller.util.SearchBars;
import jp.cylevia.teachme_biz.model.constant.ContentAuthority;
import jp.cylevia.teachme_biz.model.modelobject.UserSet;

import listeners.IntentFactory;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 共同編集者の一覧表示画面。
 * 編集者の管理画面への入口も持つ。
 */
public class EditorListActivity extends ModalWindowActivity implements View.OnClickListener {

    /**
     * Fetched members without the placeholder null row; onClick scans it for the owner and passes
     * it to the management screen.
     */
    @State
    public ArrayList<UserElement> users;

    @State
    public ArrayList<UserSet> userSets;

    @State
    public int roomId;

    @State
    public int familyId;

    @State
    public int ownerId;

    /**
     * Starts from the launch extra, is replaced by each child RESULT_OK, and is returned by finish
     * once editorsSizeChanged is set.
     */
    @State
    public int editorSize;

    /**
     * Set by any child RESULT_OK and never reset, so one change is enough for finish to report
     * RESULT_OK.
     */
    @State
    public boolean editorsSizeChanged = false;

    @State
    public Mode startMode = Mode.BROWSE;

    @State
    public TabSelect selectionTab = TabSelect.MEMBER;

    /**
     * Both tasks are recreated on every load call and stopped in onStop; they stay null if
     * doInOnCreate exits early.
     */
    public DownloadTask<String, List<UserElement>> taskEditorLoad;

    public DownloadTask<String, List<UserSet>> taskEditorSetLoad;

    public EditorListAdapter editorAdapter;

    public EditorSetListAdapter editorSetAdapter;

    public ListView editorListView;

    public ListView editorSetListView;

    /**
     * タブボタン(メンバータブボタン)
     */
    public Button editorListViewTabButton;


    /**
     * タブボタン(メンバーセットタブボタン)
     */
    public Button editorSetListViewTabButton;

    /**
     * Keys shared by the createIntent factories, doInOnCreate, finish and onActivityResult;
     * EXTRA_EDITOR_SIZE is also read back from the child result.
     */
    private static final String EXTRA_ROOM_ID = "room_id";
    private static final String EXTRA_FAMILY_ID = "family_id";
    private static final String EXTRA_OWNER_ID = "owner_id";
    private static final String EXTRA_START_MODE = "start_mode";
    private static final String EXTRA_EDITOR_SIZE = "editor_size";

    /**
     * EDIT shows the button row with only the management button; BROWSE hides the row, so browsing
     * users cannot reach the management screen.
     */
    public enum Mode {
        /** 閲覧モード */
        BROWSE,

        /** 編集モード */
        EDIT
    }

    /**
     * タブボタンがメンバータブなのかメンバーセットタブなのかの指定に使用するenum
     */
    public enum TabSelect {
        MEMBER,
        MEMBER_SET
    }
    /**
     * 共同編集者一覧を閲覧モードで表示する場合。
     * @param context context
     * @param familyId family id
     * @return intent
     */
    public static Intent createIntent(Context context, int familyId) {
        // Only family id and mode are set, so doInOnCreate reads room id, owner id and editor size
        // as 0.
        return createDefaultIntent(context, familyId).putExtra(EXTRA_START_MODE, Mode.BROWSE);
    }

    /**
     * 共同編集者一覧を表示させるためのIntentを取得する
     * @param context context
     * @param roomId room id
     * @param familyId family id
     * @param ownerId owner id
     * @param editorsSize editor size
     * @param mode start mode
     * @return intent
     */
    public static Intent createIntent(Context context, int roomId, int familyId, int ownerId,
                                      int editorsSize, Mode mode) {
        // Every extra is put on the intent from createDefaultIntent, so the family id is always
        // present.
        return createDefaultIntent(context, familyId)
                .putExtra(EXTRA_ROOM_ID, roomId)
                .putExtra(EXTRA_OWNER_ID, ownerId)
                .putExtra(EXTRA_EDITOR_SIZE, editorsSize)
                .putExtra(EXTRA_START_MODE, mode);
    }

    /**
     * family id だけを設定したデフォルトのIntent
     * @param context context
     * @param familyId family id
     * @return intent
     */
    public static Intent createDefaultIntent(Context context, int familyId) {
        return IntentFactory.createIntentWithExtra(context, EditorListActivity.class,
                EXTRA_FAMILY_ID, familyId);
    }

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        roomId = getIntent().getIntExtra(EXTRA_ROOM_ID, 0);
        familyId = getIntent().getIntExtra(EXTRA_FAMILY_ID, 0);
        ownerId = getIntent().getIntExtra(EXTRA_OWNER_ID, 0);
        editorSize = getIntent().getIntExtra(EXTRA_EDITOR_SIZE, 0);
        // getSerializableExtra returns null when the mode extra is absent; the EDIT check below
        // then treats null like BROWSE.
        startMode = (Mode) getIntent().getSerializableExtra(EXTRA_START_MODE);

        // Without a family id nothing can be loaded, so the screen closes before any view or task
        // exists; this is why onStop checks the tasks for null.
        if (familyId == 0) {
            finish();
            return;
        }

        setContentView(R.layout.editor_list_activity);
        ((TextView) findViewById(R.id.title)).setText(R.string.editor_list_title);
        editorListView = (ListView) findViewById(R.id.editor_list);
        editorSetListView = (ListView) findViewById(R.id.editor_set_list);
        // Text filtering is enabled, but the search bar below calls each adapter's filter
        // directly.
        editorListView.setTextFilterEnabled(true);
        editorSetListView.setTextFilterEnabled(true);
        // The empty views show only when an adapter has no rows, for example after a search
        // matches nothing, since an empty fetch still adds a placeholder row.
        editorListView.setEmptyView(findViewById(R.id.empty_member_view));
        editorSetListView.setEmptyView(findViewById(R.id.empty_member_set_view));
        editorListView.setOnItemClickListener(this::onEditorItemClick);
        editorSetListView.setOnItemClickListener(this::onEditorSetItemClick);

        editorListViewTabButton = (Button)findViewById(R.id.tab_button_1);
        editorListViewTabButton.setText(R.string.member);
        editorListViewTabButton.setOnClickListener(this::onMemberTabClick);

        editorSetListViewTabButton = (Button)findViewById(R.id.tab_button_2);
        editorSetListViewTabButton.setText(R.string.member_set);
        editorSetListViewTabButton.setOnClickListener(this::onMemberSetTabClick);

        // Uses whatever selectionTab holds, MEMBER by default, so the tab buttons and containers
        // match the field from the start.
        setTabVisibility(selectionTab);

        Button button;
        // Handled by onClick through the View.OnClickListener this class implements.
        button = (Button) findViewById(R.id.button_2_1);
        button.setText(R.string.editor_management_button);
        button.setOnClickListener(this);

        if (startMode == Mode.EDIT) {
            findViewById(R.id.button_layout_2).setVisibility(View.VISIBLE);
            // In EDIT mode only the management button of the two-button row stays visible.
            findViewById(R.id.button_2_2).setVisibility(View.GONE);
        } else {
            findViewById(R.id.button_layout_2).setVisibility(View.GONE);
        }

        // Both lists are filtered with the same keyword, so the tab not on screen is already
        // filtered when the user switches to it.
        SearchBars.create(this, findViewById(R.id.search_bar), new SearchBars.SearchBarListener() {
            @Override
            public void onKeywordEntered(String keyword) {
                ((Filterable) editorListView.getAdapter()).getFilter().filter(keyword);
                ((Filterable) editorSetListView.getAdapter()).getFilter().filter(keyword);
            }

            // An empty keyword makes EditorListAdapter's filter restore every stored item.
            @Override
            public void onCanceled() {
                ((Filterable) editorListView.getAdapter()).getFilter().filter("");
                ((Filterable) editorSetListView.getAdapter()).getFilter().filter("");
            }
        });

        // Passing the saved bundle lets load reuse restored lists instead of fetching again.
        load(familyId, savedInstanceState);
    }

    /**
     * タブの表示を切り替える
     * @param tabPos タブの種類を指定。メンバータブであるかメンバーセットタブであるか
     */
    public final void setTabVisibility(TabSelect tabPos) {
        // The choice is stored first so later redraws use it; a tab value that matches neither
        // branch changes no views.
        selectionTab = tabPos;
        if(tabPos == TabSelect.MEMBER) {
            editorListViewTabButton.setBackgroundResource(R.drawable.tab_button_select);
            editorListViewTabButton.setTextColor(getResources().getColor(R.color.gray_55));
            editorSetListViewTabButton.setBackgroundResource(R.drawable.tab_button_unselect);
            editorSetListViewTabButton.setTextColor(getResources().getColor(R.color.gray_aa));
            findViewById(R.id.editor_list_container).setVisibility(View.VISIBLE);
            findViewById(R.id.editor_set_list_container).setVisibility(View.GONE);
        } else if (tabPos == TabSelect.MEMBER_SET) {
            editorSetListViewTabButton.setBackgroundResource(R.drawable.tab_button_select);
            editorSetListViewTabButton.setTextColor(getResources().getColor(R.color.gray_55));
            editorListViewTabButton.setBackgroundResource(R.drawable.tab_button_unselect);
            editorListViewTabButton.setTextColor(getResources().getColor(R.color.gray_aa));
            findViewById(R.id.editor_set_list_container).setVisibility(View.VISIBLE);
            findViewById(R.id.editor_list_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        // The launching intent is reused as the result, so the caller receives its own extras plus
        // the updated editor size.
        if (editorsSizeChanged) {
            Intent intent = getIntent();
            intent.putExtra(EXTRA_EDITOR_SIZE, editorSize);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        super.finish();
    }

    /**
     * メンバーとメンバーセットを取得する
     * @param familyId Family id
     * @param savedInstanceState saved instance state.
     */
    public final void load(final int familyId, final Bundle savedInstanceState) {
        // Runs its own progress message and writes only users and editorAdapter, so the two tasks
        // do not depend on each other's order.
        taskEditorLoad = new DownloadTask<String, List<UserElement>>(this, R.string.progress_message_loading) {
            @Override
            public List<UserElement> download(String... ids) throws Exception {
                // On a fresh start, when called with null after a child result, or when no list was
                // saved, the members are fetched. Otherwise the restored list is used as is.
                if (savedInstanceState == null || users == null) {
                    users = EditorListDao.getInstance().getEditors(familyId, EditorListActivity.this);
                }
                return new ArrayList<>(users);
            }

            @Override
            public void setResult(List<UserElement> result) {
                // download() returns a copy of users, so the null stays out of users and is copied
                // into the adapter. There it renders as the "no editor" row, and item clicks skip it.
                if (users.isEmpty()) {
                    result.add(null);
                }
                // The adapter gets its own copy of the list, so filtering it never changes users.
                editorAdapter = new EditorListAdapter(EditorListActivity.this,
                        new ArrayList<>(result));
                editorListView.setAdapter(editorAdapter);
                // Multiple-choice mode is set, but the adapter hides each row's checkbox.
                editorListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            }
        };

        taskEditorSetLoad = new DownloadTask<String, List<UserSet>>(this, R.string.progress_message_loading) {
            @Override
            public List<UserSet> download(String... ids) throws Exception {
                // Same rule as for members: fetch only when there is no saved state or saved list.
                if (savedInstanceState == null || userSets == null) {
                    userSets = EditorListDao.getInstance().getEditorSets(familyId, EditorListActivity.this);
                }
                return new ArrayList<>(userSets);
            }

            @Override
            public void setResult(List<UserSet> result) {
                if (userSets.isEmpty()) {
                    result.add(null);
                }
                editorSetAdapter = new EditorSetListAdapter(EditorListActivity.this,
                        new ArrayList<>(userSets));
                editorSetListView.setAdapter(editorSetAdapter);
                editorSetListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            }
        };

        // Both tasks start back to back; each fills its own list when its download finishes.
        taskEditorLoad.execute();
        taskEditorSetLoad.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            editorsSizeChanged = true;
            // If the child sends no size, the current editorSize is kept.
            editorSize = data.getIntExtra(EXTRA_EDITOR_SIZE, editorSize);
            // Passing null as the bundle forces both tasks to fetch again instead of reusing the
            // current lists.
            load(familyId, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_2_1:
                // This local shadows the ownerId field; it takes the id of the last user whose
                // authority type equals "Owner" and stays 0 when there is none.
                int ownerId = 0;
                for (UserElement u : users) {
                    if ("Owner".equals(u.getAuthorityType())) {
                        ownerId = u.getId();
                    }
                }
                // Only the account that owns the content may manage editors; any other user,
                // including a list with no owner row, gets the no-authority alert.
                if (ownerId == TMAccountManager.getInstance(this).getUserId()){
                    Intent intent = EditorManageActivity
                            .createIntent(this, roomId, familyId, ownerId, users, userSets);
                    // Request code 1; a RESULT_OK from this screen triggers the reload in
                    // onActivityResult.
                    startActivityForResult(intent, 1);
                } else {
                    MessageUtil.getInstance().alert(this,
                            R.string.manage_editor_failure_alert_without_authority);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds a Crashlytics log line on every state save, so crash reports show when the screen
        // was saved.
        FirebaseCrashlytics.getInstance().log("called onSavedInstanceState in " + getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // Stops any task still running, so a result does not reach a screen that is no longer
        // visible.
        if(taskEditorLoad != null) {
            taskEditorLoad.stop();
        }
        if(taskEditorSetLoad != null) {
            taskEditorSetLoad.stop();
        }
        super.onStop();
    }

    /**
     * 共同編集者リストからユーザ詳細画面へ遷移する際に使用する。
     * @param element Editor userElement.
     */
    public final void toDetail(UserElement element) {
        int requestCode = 0;
        // Maps the raw authority string to the enum, so the check below compares enum values
        // instead of text.
        ContentAuthority authority = ContentAuthority.fromCode(element.getAuthorityType());

        // オーナー以外の編集者を、オーナー本人が開いた場合だけ 4 を渡す。それ以外は 0。
        if (authority == ContentAuthority.OWNER ||
                ownerId != TMAccountManager.getInstance(this).getUserId()) {
            requestCode = 0;
        } else {
            requestCode = 4;
        }

        // The same code is passed both as an intent argument and as the request code for the
        // result.
        Intent intent = UserDetailViewActivity.createIntent(
                this, element.getId(), 0, roomId, familyId, requestCode, element.getName());
        startActivityForResult(intent, requestCode);
    }

    private void onEditorItemClick(AdapterView parent, View v, int position, long id) {
        // Reads from the adapter, so the position refers to the filtered list on screen; the null
        // placeholder row does nothing when tapped.
        UserElement user = (UserElement)parent.getAdapter().getItem(position);
        if (user == null) {
            return;
        }
        toDetail(user);
    }

    private void onEditorSetItemClick(AdapterView parent, View v, int position, long id) {
        UserSet userSet = (UserSet)parent.getAdapter().getItem(position);
        if (userSet == null) {
            return;
        }
        // Started without a result, so returning from a set's detail never reloads this screen.
        startActivity(UserSetDetailActivity.createIntent(this, userSet.getId()));
    }

    /**
     * タブのクリック時に呼ばれるメソッド。タブ切り替えを行う
     * @param v view
     */
    private void onMemberTabClick(View v) {
        setTabVisibility(TabSelect.MEMBER);
    }

    /**
     * タブのクリック時に呼ばれるメソッド。タブ切り替えを行う
     * @param v view
     */
    private void onMemberSetTabClick(View v) {
        setTabVisibility(TabSelect.MEMBER_SET);
    }

    /**
     * Overrides of the modal window settings; each returns a fixed value for this screen.
     */
    @Override
    public boolean needLayoutPadding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.id.layout_browse_editor;
    }

    @Override
    public boolean isAdjustingHeight() {
        return true;
    }
}
