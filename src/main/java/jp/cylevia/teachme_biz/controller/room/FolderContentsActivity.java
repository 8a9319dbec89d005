package jp.cylevia.teachme_biz.controller.room;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.abstracts.AbstractTeachmeContentsDao;
import jp.cylevia.teachme_biz.communication.v1.content.FolderContentListDao;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.widget.ScrollingLoadListView;

/**
 * フォルダのマニュアル一覧: the published manuals of one folder, a page at a time as the list is
 * scrolled to its end. A row opens the manual.
 */
public class FolderContentsActivity extends AppCompatActivity {

    public static final String EXTRA_FOLDER_ID = "folder_id";

    public ScrollingLoadListView listView;
    public FolderContentsAdapter adapter;
    public final List<ContentsListItem> items = new ArrayList<ContentsListItem>();
    /** Count of the rows loaded from the server (the "no published content" row is not one). */
    public int loadedCount = 0;
    public boolean hasMoreItems = true;
    public boolean loadingItems = false;

    public static Intent createIntent(Context context, int folderId) {
        return new Intent(context, FolderContentsActivity.class).putExtra(EXTRA_FOLDER_ID, folderId);
    }

    /** Next page of the folder's manuals, when the list is scrolled to its end. */
    public static void handleScrollingLoad(FolderContentsActivity activity) {
        activity.loadItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_contents);

        ((TextView) findViewById(R.id.header_title)).setText(R.string.step_guide);
        findViewById(R.id.header_left_button).setOnClickListener(v -> finish());

        listView = (ScrollingLoadListView) findViewById(R.id.contents_list);
        listView.setOnScrollingLoadListener(() -> handleScrollingLoad(this));
        adapter = new FolderContentsAdapter(this, items);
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
        final int folderId = getIntent().getIntExtra(EXTRA_FOLDER_ID, 0);
        final int position = loadedCount;
        new AsyncTask<Void, Void, List<ContentsListItem>>() {
            @Override
            protected List<ContentsListItem> doInBackground(Void... params) {
                try {
                    FolderContentListDao dao = FolderContentListDao.getInstance();
                    dao.setFolderId(folderId);
                    return dao.getFolders(position, AbstractTeachmeContentsDao.PAGING_SIZE, FolderContentsActivity.this);
                } catch (Exception e) {
                    LogUtil.stackTrace(e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<ContentsListItem> result) {
                loadingItems = false;
                listView.finishLoading();
                // A failed load leaves paging on, so the next scroll to the end tries again.
                if (result == null) {
                    MessageUtil.getInstance().toast(FolderContentsActivity.this, R.string.server_error_message);
                    return;
                }
                // A short page is the last one.
                if (result.size() < AbstractTeachmeContentsDao.PAGING_SIZE) {
                    hasMoreItems = false;
                    listView.setOnScrollingLoadEnabled(false);
                    listView.removeFooterView();
                }
                loadedCount += result.size();
                items.addAll(result);
                // A null entry is the adapter's "no published content" row.
                if (items.isEmpty()) {
                    items.add(null);
                }
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }
}
