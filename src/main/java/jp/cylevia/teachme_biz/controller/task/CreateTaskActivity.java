/*
 * Collects a task across the three steps held in mStep and turns the inputs into a Task for
 * TaskRequests. onCreate fills the folder, checked manuals, checked members and deadline from the
 * saved state, or else from the edited task. It then either waits for TaskFolderListActivity's
 * result or calls start at once. start shows the step and fires both background loads, which both
 * depend on mRoomId. Each step rebinds the header's right button, so what that button does follows
 * mStep. Saving runs createTask, isValidTask, TaskRequests.createTask and then postSave, which may
 * push the task before returning need_reload to the caller.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.abstracts.AbstractTeachmeContentsDao;
import jp.cylevia.teachme_biz.communication.v1.content.FolderContentListDao;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.constant.TaskType;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.widget.ScrollingLoadListView;
import jp.cylevia.teachme_biz.widget.SearchBar;

/**
 * New task, in steps: the folder (TaskFolderListActivity), the folder's manuals to send, the
 * receivers among the folder's members, then title, text and optional deadline. The header's
 * left button goes one step back (or closes), the right one goes on; on the last step it saves.
 * A new task is saved as a draft or saved and sent at once. The manual list is loaded page by
 * page while it is scrolled. Searches filter the loaded lists and keep what is checked.
 * EditDraftTaskActivity and EditSentTaskActivity change an existing task ("task" extra) with the
 * same steps, starting at the manuals.
 */
public class CreateTaskActivity extends Activity {

    /**
     * Request code for the folder picker; onActivityResult reacts only to this code.
     */
    public static final int REQUEST_FOLDER = 1;

    /**
     * Declared in step order; back walks DETAIL to MEMBERS to CONTENTS and finishes from CONTENTS.
     */
    public enum Step {
        CONTENTS, MEMBERS, DETAIL
    }

    /** The task being edited; null for a new task. */
    public Task mTask;
    /**
     * Folder whose manuals and members are loaded and in which the task is created. It is 0 when
     * an edited task has no folder id or the picker result lacks one.
     */
    public int mRoomId;
    /**
     * Current step, saved across recreation and changed only through showStep.
     */
    public Step mStep = Step.CONTENTS;

    /** Every manual loaded so far (TeachmeContents). */
    public List<ContentsListItem> mContents = new ArrayList<ContentsListItem>();
    public TaskContentsAdapter mContentsAdapter;
    public ScrollingLoadListView mContentsList;
    /**
     * Turns false after a short page or a failed load, and stops all further paging.
     */
    public boolean mHasMoreContents = true;
    /**
     * Keeps a second page request from starting while one is still running.
     */
    public boolean mLoadingContents;

    /** Every member of the folder. */
    public List<UserElement> mMembers = new ArrayList<UserElement>();
    public CheckableMemberAdapter mMemberAdapter;
    public ListView mMemberList;

    /**
     * Null means no deadline; createTask derives hasDeadline from this.
     */
    public Date mDeadline;
    /**
     * Set by the save dialog: true when its second item was picked. postSave reads it to decide
     * whether to push.
     */
    public boolean mPushAfterSave;

    public static Intent createIntent(Context context) {
        return new Intent(context, CreateTaskActivity.class);
    }

    /** Next page of the manual list, when it is scrolled to its end. */
    public static void handleScrollingLoad(CreateTaskActivity activity) {
        activity.loadContents();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_task);
        // Null when the intent carries no task extra, that is, for a new task.
        mTask = (Task) getIntent().getSerializableExtra("task");

        findViewById(R.id.header_left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        mContentsList = (ScrollingLoadListView) findViewById(R.id.contents_list);
        mContentsList.setOnScrollingLoadListener(new ScrollingLoadListView.onScrollingLoadListener() {
            @Override
            public void onScrollingLoad() {
                handleScrollingLoad(CreateTaskActivity.this);
            }
        });
        mContentsList.setEmptyView(findViewById(R.id.contents_empty_view));
        mContentsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only TeachmeContents rows toggle; any other ContentsListItem row is ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof TeachmeContents) {
                    mContentsAdapter.toggle((TeachmeContents) item);
                }
            }
        });
        ((SearchBar) findViewById(R.id.contents_search_bar)).setOnSearchListener(new ContentsSearchListener(this));

        mMemberList = (ListView) findViewById(R.id.member_list);
        mMemberList.setEmptyView(findViewById(R.id.member_empty_view));
        ((SearchBar) findViewById(R.id.member_search_bar)).setOnSearchListener(new MemberSearchListener(this));
        findViewById(R.id.check_all_button).setOnClickListener(new CheckAllClickListener(this));
        findViewById(R.id.uncheck_all_button).setOnClickListener(new UncheckAllClickListener(this));

        findViewById(R.id.deadline_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeadlinePicker();
            }
        });
        findViewById(R.id.deadline_clear_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDeadline(null);
            }
        });

        // Empty defaults, so for a new task the adapters get non-null check lists.
        List<TeachmeContents> checkedContents = new ArrayList<TeachmeContents>();
        List<UserElement> checkedMembers = new ArrayList<UserElement>();
        // Saved state wins over the task extra, so checks made before a recreation are kept rather
        // than reset to the task's.
        if (savedInstanceState != null) {
            mRoomId = savedInstanceState.getInt("room_id");
            mStep = (Step) savedInstanceState.getSerializable("step");
            checkedContents = (List<TeachmeContents>) savedInstanceState.getSerializable("checked_contents");
            checkedMembers = (List<UserElement>) savedInstanceState.getSerializable("checked_members");
            mDeadline = (Date) savedInstanceState.getSerializable("deadline");
        } else if (mTask != null) {
            // A null folder id becomes 0.
            mRoomId = mTask.getFolderId() != null ? mTask.getFolderId() : 0;
            checkedContents.addAll(mTask.getContents());
            checkedMembers.addAll(mTask.getReceivers());
            // The deadline is taken only when the task's flag says it has one; a date stored on a
            // task whose flag is off is ignored.
            if (mTask.getHasDeadline()) {
                mDeadline = mTask.getDeadline();
            }
            ((EditText) findViewById(R.id.task_title_edit)).setText(mTask.getTitle());
            ((EditText) findViewById(R.id.task_description_text)).setText(mTask.getText());
        }
        // Both adapters start with no rows and only the checks. Rows arrive later from
        // loadContents and loadMembers.
        mContentsAdapter = new TaskContentsAdapter(new ArrayList<ContentsListItem>(), checkedContents);
        mContentsList.setAdapter(mContentsAdapter);
        mMemberAdapter = new CheckableMemberAdapter(this, new ArrayList<UserElement>(), checkedMembers);
        mMemberList.setAdapter(mMemberAdapter);
        // Refreshes the deadline button text and the clear button even when mDeadline is null.
        setDeadline(mDeadline);

        // After recreation the saved flag decides, defaulting to true, so a missing key means a
        // folder was chosen. On first start only a new task picks a folder, because an edited one
        // already has mRoomId.
        boolean choosingFolder = savedInstanceState != null
                ? !savedInstanceState.getBoolean("folder_chosen", true) : mTask == null;
        if (choosingFolder) {
            // The folder comes first; the steps start when it is chosen.
            findViewById(R.id.create_task_steps).setVisibility(View.INVISIBLE);
            // The picker is launched only on first creation. After a recreation its result still
            // comes back through onActivityResult.
            if (savedInstanceState == null) {
                startActivityForResult(TaskFolderListActivity.createIntent(this), REQUEST_FOLDER);
            }
        } else {
            start();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("room_id", mRoomId);
        // Visibility of the steps stands for whether a folder has been chosen; they are INVISIBLE
        // only while waiting for the picker.
        outState.putBoolean("folder_chosen",
                findViewById(R.id.create_task_steps).getVisibility() == View.VISIBLE);
        outState.putSerializable("step", mStep);
        // Copied into ArrayList, which is Serializable, whatever list type the adapter returns.
        outState.putSerializable("checked_contents", new ArrayList<TeachmeContents>(mContentsAdapter.getChecked()));
        outState.putSerializable("checked_members", new ArrayList<UserElement>(mMemberAdapter.getChecked()));
        outState.putSerializable("deadline", mDeadline);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOLDER) {
            // Cancelling the picker, or a result without data, closes this screen, since no step
            // can run without a folder.
            if (resultCode == RESULT_OK && data != null) {
                // Falls back to 0 if the result lacks room_id.
                mRoomId = data.getIntExtra("room_id", 0);
                findViewById(R.id.create_task_steps).setVisibility(View.VISIBLE);
                start();
            } else {
                finish();
            }
        }
    }

    /** Loads the folder's manuals and members and shows the current step. */
    public void start() {
        // The step is shown before the loads, so the header and right button are bound at once and
        // the lists fill in when the loads return.
        showStep(mStep);
        loadContents();
        loadMembers();
    }

    public void loadContents() {
        // Guards against double requests and stops once the last page came back short.
        // finishLoading is still called so the list's loading state ends.
        if (mLoadingContents || !mHasMoreContents) {
            mContentsList.finishLoading();
            return;
        }
        mLoadingContents = true;
        // Offset of the next page, read before the task starts; for example, with two pages of 20
        // loaded, from is 40.
        final int from = mContents.size();
        new AsyncTaskWithProgress<Void, Void, List<ContentsListItem>>(this, R.string.now_Loading) {
            @Override
            public List<ContentsListItem> doInBackground(Void... params) {
                try {
                    FolderContentListDao dao = FolderContentListDao.getInstance();
                    dao.setFolderId(mRoomId);
                    // The instance from getInstance gets its folder id set right before each call,
                    // then is asked for one page at this offset.
                    return dao.getFolders(from, AbstractTeachmeContentsDao.PAGING_SIZE, CreateTaskActivity.this);
                } catch (Exception e) {
                    LogUtil.stackTrace(e);
                    // Null signals failure to postProcess.
                    return null;
                }
            }

            @Override
            public void postProcess(List<ContentsListItem> result) {
                mLoadingContents = false;
                mContentsList.finishLoading();
                if (result == null) {
                    // A failure also ends paging, so scrolling does not retry; the user only sees
                    // the toast.
                    mHasMoreContents = false;
                    MessageUtil.getInstance().toast(CreateTaskActivity.this, R.string.server_error_message);
                } else {
                    // A page shorter than PAGING_SIZE is taken as the last. If 20 are requested
                    // and 7 come back, paging stops. Exactly 20 triggers one more request, which
                    // may come back empty.
                    mHasMoreContents = result.size() >= AbstractTeachmeContentsDao.PAGING_SIZE;
                    // Both lists are appended: mContents supplies the next offset, and the
                    // adapter's own list shows the rows.
                    mContents.addAll(result);
                    mContentsAdapter.addAll(result);
                }
                // Once nothing is left, the scroll trigger and the footer are removed for good.
                if (!mHasMoreContents) {
                    mContentsList.setOnScrollingLoadEnabled(false);
                    mContentsList.removeFooterView();
                }
            }
        }.execute();
    }

    public void loadMembers() {
        new AsyncTaskWithProgress<Void, Void, List<UserElement>>(this, R.string.now_Loading) {
            @Override
            public List<UserElement> doInBackground(Void... params) {
                try {
                    return FolderRequestUtil.getMembers(mRoomId, CreateTaskActivity.this);
                } catch (Exception e) {
                    LogUtil.stackTrace(e);
                    return null;
                }
            }

            @Override
            public void postProcess(List<UserElement> result) {
                // On failure the old members and adapter stay as they are.
                if (result == null) {
                    MessageUtil.getInstance().toast(CreateTaskActivity.this, R.string.server_error_message);
                    return;
                }
                mMembers = result;
                // initAdapter rebuilds the adapter over the new rows and carries over the current
                // checks.
                initAdapter(mMembers);
            }
        }.execute();
    }

    /** Shows the given members, keeping the checked ones. */
    public void initAdapter(List<UserElement> members) {
        // The checks come from the current adapter, so a new adapter over other rows keeps what
        // was checked. The adapter built in onCreate exists before the first load, so its restored
        // checks survive that load.
        List<UserElement> checked = mMemberAdapter != null
                ? mMemberAdapter.getChecked() : new ArrayList<UserElement>();
        mMemberAdapter = new CheckableMemberAdapter(this, members, checked);
        mMemberList.setAdapter(mMemberAdapter);
    }

    public void showStep(Step step) {
        mStep = step;
        findViewById(R.id.contents_layout).setVisibility(step == Step.CONTENTS ? View.VISIBLE : View.GONE);
        findViewById(R.id.members_layout).setVisibility(step == Step.MEMBERS ? View.VISIBLE : View.GONE);
        findViewById(R.id.detail_layout).setVisibility(step == Step.DETAIL ? View.VISIBLE : View.GONE);
        // Each step rebinds the shared header right button; the default branch covers DETAIL.
        switch (step) {
            case CONTENTS:
                toContentsView();
                break;
            case MEMBERS:
                toMemberView();
                break;
            default:
                toDetailView();
                break;
        }
    }

    public void toContentsView() {
        setHeaderText(R.string.create_task_select_manuals);
        setRightButtonText(R.string.create_task_next);
        setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks moving on without a checked manual; isValidTask checks this again on
                // save.
                if (mContentsAdapter.getChecked().isEmpty()) {
                    MessageUtil.getInstance().alert(CreateTaskActivity.this, R.string.create_task_no_manual);
                    return;
                }
                showStep(Step.MEMBERS);
            }
        });
    }

    public void toMemberView() {
        setHeaderText(R.string.create_task_select_receivers);
        setRightButtonText(R.string.create_task_next);
        setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard for receivers; it is also checked again in isValidTask.
                if (mMemberAdapter.getChecked().isEmpty()) {
                    MessageUtil.getInstance().alert(CreateTaskActivity.this, R.string.create_task_no_receiver);
                    return;
                }
                showStep(Step.DETAIL);
            }
        });
    }

    public void toDetailView() {
        setHeaderText(R.string.new_task);
        setRightButtonText(R.string.save_button);
        setRightButtonListener(createRightButtonListener());
    }

    /**
     * The save button of the last step: save as a draft, or save and send.
     */
    public View.OnClickListener createRightButtonListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: index 0 saves a draft and index 1 saves and delivers, matching
                // which == 1 below.
                String[] items = {getString(R.string.create_task_save_draft), getString(R.string.delivery)};
                MessageUtil.getInstance().showList(CreateTaskActivity.this, R.string.select_action_message, items,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPushAfterSave = which == 1;
                                save();
                            }
                        });
            }
        };
    }

    public void back() {
        // CONTENTS finishes the screen, also for a new task whose folder was chosen; the picker is
        // not shown again.
        switch (mStep) {
            case DETAIL:
                showStep(Step.MEMBERS);
                break;
            case MEMBERS:
                showStep(Step.CONTENTS);
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same step logic instead of closing at once.
        back();
    }

    public void setHeaderText(int resId) {
        ((TextView) findViewById(R.id.header_title)).setText(resId);
    }

    public void setRightButtonText(int resId) {
        ((Button) findViewById(R.id.header_right_button)).setText(resId);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        findViewById(R.id.header_right_button).setOnClickListener(listener);
    }

    public void showDeadlinePicker() {
        // Opens the picker at the current deadline, or at today when none is set.
        Calendar calendar = Calendar.getInstance();
        if (mDeadline != null) {
            calendar.setTime(mDeadline);
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                // clear() zeroes the time fields, so the deadline is midnight of the chosen day in
                // the default time zone. The month is passed on 0-based, as the picker gives it.
                selected.clear();
                selected.set(year, month, dayOfMonth);
                setDeadline(selected.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public void setDeadline(Date deadline) {
        mDeadline = deadline;
        ((Button) findViewById(R.id.deadline_button)).setText(deadline != null
                ? DateFormat.format("yyyy/MM/dd", deadline).toString() : getString(R.string.no_data));
        // The clear button is hidden when there is no deadline to clear.
        findViewById(R.id.deadline_clear_button).setVisibility(deadline != null ? View.VISIBLE : View.GONE);
    }

    /** The original task (null for a new one). */
    public Task getTask() {
        return mTask;
    }

    /**
     * A task from the inputs: the checked manuals and receivers, title, text, deadline and the
     * task type. An edited task keeps its id and status.
     */
    public Task createTask() {
        Task task = new Task();
        if (mTask != null) {
            task.setId(mTask.getId());
            // The status is copied as is, so saving from here does not change it.
            task.setStatus(mTask.getStatus());
        }
        task.setFolderId(mRoomId);
        // Only the title is trimmed, so a title of spaces counts as empty in isValidTask; the text
        // keeps its whitespace.
        task.setTitle(((EditText) findViewById(R.id.task_title_edit)).getText().toString().trim());
        task.setText(((EditText) findViewById(R.id.task_description_text)).getText().toString());
        task.setHasDeadline(mDeadline != null);
        task.setDeadline(mDeadline);
        // Every task built here has type WORK.
        task.setTaskType(TaskType.WORK);
        // Copies, so later toggles in the adapters do not change the built task.
        task.setContents(new ArrayList<TeachmeContents>(mContentsAdapter.getChecked()));
        task.setReceivers(new ArrayList<UserElement>(mMemberAdapter.getChecked()));
        return task;
    }

    /**
     * A task needs a title, at least one manual and one receiver; otherwise an alert says what is
     * missing.
     */
    public boolean isValidTask(Task task) {
        // Checks run in the order title, manuals, receivers, and only the first missing one is
        // alerted.
        if (TextUtils.isEmpty(task.getTitle())) {
            MessageUtil.getInstance().alert(this, R.string.create_task_no_title);
            return false;
        }
        if (task.getContents().isEmpty()) {
            MessageUtil.getInstance().alert(this, R.string.create_task_no_manual);
            return false;
        }
        if (task.getReceivers().isEmpty()) {
            MessageUtil.getInstance().alert(this, R.string.create_task_no_receiver);
            return false;
        }
        return true;
    }

    /** Creates the task on the server. */
    public void save() {
        // Built and validated on the UI thread, before any progress dialog appears.
        final Task task = createTask();
        if (!isValidTask(task)) {
            return;
        }
        new AsyncTaskWithProgress<Void, Void, Task>(this, R.string.progress_message_uploading) {
            @Override
            public Task doInBackground(Void... params) {
                try {
                    // A thrown exception becomes null, which postSave treats as failure.
                    return TaskRequests.createTask(CreateTaskActivity.this, task);
                } catch (Exception e) {
                    LogUtil.stackTrace(e);
                    return null;
                }
            }

            @Override
            public void postProcess(Task result) {
                postSave(result);
            }
        }.execute();
    }

    /**
     * After saving: an error alert when it failed; otherwise, when asked, the task is sent, and
     * the screen closes telling the caller to reload.
     */
    public void postSave(final Task result) {
        if (result == null) {
            MessageUtil.getInstance().alert(this, R.string.server_error_message);
            return;
        }
        if (!mPushAfterSave) {
            finishWithReload();
            return;
        }
        // The push uses the id of the task the server returned, not of the local one.
        new AsyncTaskWithProgress<Void, Void, Boolean>(this, R.string.progress_message_processing) {
            @Override
            public Boolean doInBackground(Void... params) {
                try {
                    return TaskRequests.doSenderAction(CreateTaskActivity.this, result.getId(),
                            TaskRequests.SenderAction.PUSH);
                } catch (Exception e) {
                    LogUtil.stackTrace(e);
                    // A failed push still closes the screen after its toast; the task stays saved.
                    return false;
                }
            }

            @Override
            public void postProcess(Boolean pushed) {
                MessageUtil.getInstance().toast(CreateTaskActivity.this,
                        pushed ? R.string.task_push_ok : R.string.task_push_ng);
                finishWithReload();
            }
        }.execute();
    }

    public void finishWithReload() {
        Intent data = new Intent();
        data.putExtra("need_reload", true);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Manual rows with a check box. The checks are kept by family id, apart from the rows, so a
     * search (a new adapter over fewer rows) keeps them.
     */
    public class TaskContentsAdapter extends BaseAdapter {
        /**
         * The rows, the same list object that was passed in; addAll appends to it.
         */
        public final List<ContentsListItem> mItems;
        /**
         * Its own copy of the given checks, so toggles never change the caller's list.
         */
        public final List<TeachmeContents> mChecked;
        public final LayoutInflater mInflater;

        public TaskContentsAdapter(List<ContentsListItem> items, List<TeachmeContents> checked) {
            mItems = items;
            mChecked = new ArrayList<TeachmeContents>(checked);
            mInflater = LayoutInflater.from(CreateTaskActivity.this);
        }

        public void addAll(List<ContentsListItem> items) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public List<TeachmeContents> getChecked() {
            return mChecked;
        }

        /**
         * Matches by family id, not by object identity, so a manual restored from saved state or
         * from the task matches its loaded row.
         */
        public boolean isChecked(TeachmeContents contents) {
            for (TeachmeContents c : mChecked) {
                if (c.getFamilyId() == contents.getFamilyId()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Removes only the first match by family id. Adding never creates a duplicate, because it
         * happens only when no match exists.
         */
        public void toggle(TeachmeContents contents) {
            if (isChecked(contents)) {
                for (int i = 0; i < mChecked.size(); i++) {
                    if (mChecked.get(i).getFamilyId() == contents.getFamilyId()) {
                        mChecked.remove(i);
                        break;
                    }
                }
            } else {
                mChecked.add(contents);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field below is set on each call to keep no value from an
            // earlier row.
            View view = convertView != null ? convertView
                    : mInflater.inflate(R.layout.browse_user_content_list_item, parent, false);
            // Rows here are taken as TeachmeContents, the same type the list's click listener
            // toggles.
            final TeachmeContents contents = (TeachmeContents) mItems.get(position);
            ImageView imageView = (ImageView) view.findViewById(R.id.browse_list_image);
            String url = contents.getImage() != null ? contents.getImage().getThumbnailUrl() : null;
            if (!TextUtils.isEmpty(url)) {
                Picasso.get().load(url)
                        .placeholder(R.drawable.common_loading_list)
                        .error(R.drawable.common_noimage_list).into(imageView);
            } else {
                // Cancels any Picasso load still pending for this recycled view, so it cannot
                // overwrite the fallback image.
                Picasso.get().cancelRequest(imageView);
                imageView.setImageResource(R.drawable.common_noimage_list);
            }
            ((TextView) view.findViewById(R.id.browse_list_title)).setText(contents.getTitle());
            ((TextView) view.findViewById(R.id.browse_list_abstract)).setText(contents.getText());
            view.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
            view.findViewById(R.id.image_label).setVisibility(View.GONE);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(isChecked(contents));
            // The listener is recreated on each bind so it targets this row's manual. A tap on the
            // box toggles directly, while a tap on the row goes through the list's item listener.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(contents);
                }
            });
            return view;
        }
    }
}
