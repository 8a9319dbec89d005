/*
 * Lists the members of one task who are at a given child-task status, lets the user narrow the
 * list by a search word, and opens a member's detail or a message screen. createIntent packs the
 * status and task into the intent, and doInOnCreate reads them back and wires the views. It then
 * either restores the saved member list and search word or calls load, which fetches the members
 * in the background. mUsers is the full list that load fills and that filterUsers and
 * onSaveInstanceState read, so filtering only narrows what was loaded or restored.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.model.constant.ChildTaskStatus;
import jp.cylevia.teachme_biz.model.modelobject.Task;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

@Instrumented
public class TaskMemberListActivity extends ModalWindowActivity {

    /**
     * Replaced by the intent extra in doInOnCreate; drives the title, the fetch, the accept flag
     * and the message screen.
     */
    public ChildTaskStatus mStatus = ChildTaskStatus.NOT_OPENED;
    public Task mTask;
    public ListView mListView;
    public EditText searchWord;
    /**
     * Full, unfiltered member list; it starts empty so filterUsers and onSaveInstanceState work
     * before load finishes.
     */
    public List<UserElement> mUsers = Collections.emptyList();

    /**
     * The keys "status" and "task" must match the ones doInOnCreate reads; no "family_id" extra is
     * put here, so toUserDetail reads 0 for intents built by this method.
     */
    public static Intent createIntent(Context context, ChildTaskStatus status, Task task) {
        return new Intent(context, TaskMemberListActivity.class)
                .putExtra("status", status)
                .putExtra("task", task);
    }

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.task_member_list);
        mStatus = (ChildTaskStatus) getIntent().getSerializableExtra("status");
        mTask = (Task) getIntent().getSerializableExtra("task");

        TextView titleTextView = (TextView) findViewById(R.id.member_title_text);
        titleTextView.setText(getListTitle());
        findViewById(R.id.message_button).setOnClickListener(v -> onMessageButtonClick(v));
        mListView = (ListView) findViewById(R.id.member_list);
        mListView.setEmptyView(findViewById(R.id.empty_view));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserElement students = (UserElement) ((ListView) parent).getAdapter().getItem(position);
                // Members listed under FINISHED open their detail with the accept flag set; every
                // other status clears it.
                if (mStatus.equals(ChildTaskStatus.FINISHED)) {
                    toUserDetail(students, true);
                } else {
                    toUserDetail(students, false);
                }
            }
        });
        searchWord = (EditText) findViewById(R.id.edit_text_search_key);
        searchWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the soft keyboard when the search box gains focus and hides it when focus
                // leaves.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                } else {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        searchWord.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter acts, so one press filters once rather than on both
                // down and up events.
                if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // An empty word leaves the current list as it is; clearing the filter goes
                    // through the cancel button instead.
                    if (searchWord.getText() != null && !Strings.isNullOrEmpty(searchWord.getText().toString())) {
                        filterUsers();
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // Every Enter key-up is consumed, even with empty text, while other keys
                    // return false and type normally.
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.search_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text makes filterUsers install the whole of mUsers again.
                searchWord.setText("");
                filterUsers();
            }
        });
        // On recreation the members come from the bundle instead of the server, and a saved
        // non-empty search word is applied to them again.
        if (savedInstanceState != null) {
            mUsers = (List<UserElement>) savedInstanceState.getSerializable("users");
            mListView.setAdapter(new TaskMemberAdapter(this, mUsers));
            String searchWordText = savedInstanceState.getString("search_word");
            if (!Strings.isNullOrEmpty(searchWordText)) {
                searchWord.setText(searchWordText);
                filterUsers();
            }
        } else {
            load();
        }
    }

    /**
     * Keeps members whose name or display name contains the word as a case-sensitive substring;
     * for example "ab" matches "xaby" but not "xABy". An empty word shows all of mUsers. A new
     * adapter is built on each call.
     */
    public final void filterUsers() {
        String s = searchWord.getText().toString();
        if (Strings.isNullOrEmpty(s)) {
            mListView.setAdapter(new TaskMemberAdapter(this, mUsers));
        } else {
            List<UserElement> filteredUsers = new ArrayList<UserElement>();
            for (UserElement userElement : mUsers) {
                if ((userElement.getName().indexOf(s) >= 0) || (userElement.getDisplayName().indexOf(s) >= 0)) {
                    filteredUsers.add(userElement);
                }
            }
            mListView.setAdapter(new TaskMemberAdapter(this, filteredUsers));
        }
    }

    /**
     * Statuses other than the four listed fall back to the generic member title.
     */
    public final int getListTitle() {
        switch (mStatus) {
            case NOT_OPENED:
                return R.string.user_not_opened;
            case OPENED:
                return R.string.user_not_viewed;
            case VIEWED:
                return R.string.user_not_finished;
            case FINISHED:
                return R.string.user_wait_accept;
            default:
                return R.string.room_member_title;
        }
    }

    /**
     * Fetches the members for mTask and mStatus off the main thread behind a loading indicator,
     * then shows them unfiltered in postProcess.
     */
    public final void load() {
        AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Void>(this, R.string.now_Loading) {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    mUsers = TaskRequests.getTaskMembers(TaskMemberListActivity.this, mTask.getId(), mStatus);
                } catch (Exception e) {
                    mUsers = Collections.emptyList();
                }
                return null;
            }

            @Override
            public void postProcess(Void result) {
                mListView.setAdapter(new TaskMemberAdapter(TaskMemberListActivity.this, mUsers));
            }
        }, new Void[0]);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both the word and the full list lets doInOnCreate rebuild the filtered view
        // without another fetch; the list is copied into an ArrayList.
        outState.putString("search_word", searchWord.getText().toString());
        outState.putSerializable("users", new ArrayList<UserElement>(mUsers));
        FirebaseCrashlytics.getInstance().log("called onSavedInstanceState in " + getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.id.task_member_layout;
    }

    @Override
    public boolean isAdjustingHeight() {
        return true;
    }

    public final void toUserDetail(UserElement user, boolean isAccept) {
        TaskMemberListActivity context = this;
        startActivity(RecieverDetailActivity.createIntent(context, user.getId(),
                TMAccountManager.getInstance(context).getGroupId(), mTask.getFolderId(),
                getIntent().getIntExtra("family_id", 0), 0, user.getName(),
                isAccept, mTask));
    }

    private void onMessageButtonClick(View v) {
        // The status code is passed, not the enum, so the message screen addresses members at this
        // same status.
        startActivity(MessageToRecieverActivity.createIntentOfStatus(this, mTask.getId(), mStatus.getCode()));
    }
}
