package jp.cylevia.teachme_biz.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.activity.ActivityListDao;
import jp.cylevia.teachme_biz.model.modelobject.ActivitiesElement;
import jp.cylevia.teachme_biz.widget.ScrollingLoadListView;

/**
 * アクティビティ一覧: the activity feed, a page at a time as the list is scrolled to its end. Unread
 * rows are marked read when their button is used (ActivityListAdapter), or all at once with the
 * header button. A task reminder row opens the reminder's message in a dialog.
 */
public class ActivityListActivity extends AppCompatActivity implements ActivityListAdapter.OnItemClickListener {

    /** Icons shared by the rows of ActivityListAdapter; set in onCreate. */
    public static Drawable groupJoinIcon;
    public static Drawable userIcon;
    public static Drawable noImageIcon;
    public static Drawable loadingIcon;

    public ScrollingLoadListView listView;
    public ActivityListAdapter adapter;
    public final List<ActivitiesElement> items = new ArrayList<ActivitiesElement>();
    /** Count of the rows loaded from the server (the "no activity" row is not one). */
    public int loadedCount = 0;
    public boolean hasMoreItems = true;
    public boolean loadingItems = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityListActivity.class);
    }

    /** Next page of the feed, when the list is scrolled to its end. */
    public static void handleScrollingLoad(ActivityListActivity activity) {
        activity.loadItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        groupJoinIcon = ContextCompat.getDrawable(this, R.drawable.join_member);
        userIcon = ContextCompat.getDrawable(this, R.drawable.icon_no_user);
        noImageIcon = ContextCompat.getDrawable(this, R.drawable.noimage_75);
        loadingIcon = ContextCompat.getDrawable(this, R.drawable.nowloading_75);

        ((TextView) findViewById(R.id.header_title)).setText(R.string.activity_tab);
        findViewById(R.id.header_left_button).setOnClickListener(v -> finish());
        findViewById(R.id.activity_read_all_button).setOnClickListener(v -> setReadAll());

        listView = (ScrollingLoadListView) findViewById(R.id.activity_list);
        listView.setOnScrollingLoadListener(() -> handleScrollingLoad(this));
        adapter = new ActivityListAdapter(this, items);
        listView.setAdapter(adapter);

        loadItems();
    }

    /** Loads the page after the rows already shown, off the UI thread. */
    public void loadItems() {
        if (loadingItems || !hasMoreItems) {
            listView.finishLoading();
            return;
        }
        loadingItems = true;
        final int position = loadedCount;
        new AsyncTask<Void, Void, List<ActivitiesElement>>() {
            @Override
            protected List<ActivitiesElement> doInBackground(Void... params) {
                return ActivityListDao.getInstance().getItems(position, ActivityListActivity.this);
            }

            @Override
            protected void onPostExecute(List<ActivitiesElement> result) {
                loadingItems = false;
                listView.finishLoading();
                // A short page is the last one.
                if (result.size() < ActivityListDao.getInstance().getPagingSize()) {
                    hasMoreItems = false;
                    listView.setOnScrollingLoadEnabled(false);
                    listView.removeFooterView();
                }
                loadedCount += result.size();
                items.addAll(result);
                // An element without a timestamp is the adapter's "no activity" row.
                if (items.isEmpty()) {
                    items.add(new ActivitiesElement());
                }
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    /** Marks every unread row read, on the server and on screen. */
    public void setReadAll() {
        final List<ActivitiesElement> unread = new ArrayList<ActivitiesElement>();
        for (ActivitiesElement item : items) {
            if (item.getSyncStatus() == 0 && !item.getTimestamp().isEmpty()) {
                unread.add(item);
            }
        }
        if (unread.isEmpty()) {
            return;
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                ActivityListDao.setReadAll(adapter, ActivityListActivity.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                for (ActivitiesElement item : unread) {
                    item.setSyncStatus(1);
                }
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    /** The message of a task reminder: the text of its first child, else its own. */
    @Override
    public void showMessageDialog(ActivitiesElement item) {
        String message = item.getActivityText();
        List<ActivitiesElement> children = item.getChildrenActivities();
        if (children != null && !children.isEmpty() && !TextUtils.isEmpty(children.get(0).getActivityText())) {
            message = children.get(0).getActivityText();
        }
        new AlertDialog.Builder(this)
                .setTitle(item.getActiveName())
                .setMessage(message)
                .setPositiveButton(R.string.ok_button, null)
                .show();
    }
}
