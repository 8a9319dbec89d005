package jp.cylevia.teachme_biz.controller.bookmark;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.bookmark.BookmarkListDao;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseLocalContentsActivity;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;
import jp.cylevia.teachme_biz.widget.SortablePullToRefreshListView;

/**
 * ブックマーク一覧: the bookmarks kept in bookmark.db, synced with the server when the screen opens
 * or the list is pulled down (edits made offline are sent first). In edit mode each row can be
 * deleted or dragged to a new position. A content bookmark opens its offline copy (cached first by
 * BookmarkListFragment$2, or as it is when offline); a user bookmark opens that user's page.
 */
public class BookmarkListFragment extends Fragment {

    public BookmarkListDao dao;
    public BookmarkListAdapter adapter;
    public final List<BookmarkContents> items = new ArrayList<BookmarkContents>();
    public SortablePullToRefreshListView listView;
    public SwipeRefreshLayout refreshLayout;
    public Button editButton;
    public boolean editing = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dao = new BookmarkListDao(requireActivity());

        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.bookmark_list_title);
        editButton = (Button) view.findViewById(R.id.bookmark_edit_button);
        editButton.setOnClickListener(v -> setEditing(!editing));
        view.findViewById(R.id.bookmark_cache_button).setOnClickListener(v ->
                startActivity(BookmarkCacheActivity.createIntent(requireContext())));

        listView = (SortablePullToRefreshListView) view.findViewById(R.id.bookmark_list);
        listView.setEmptyView(view.findViewById(R.id.bookmark_empty_view));
        adapter = new BookmarkListAdapter(requireActivity(), items) {
            @Override
            public void setPosition() {
                savePositions();
            }
        };
        adapter.setSortableListView(listView);
        adapter.setOnClickListener(this::onRowButtonClick);
        listView.setDragListener(adapter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> onBookmarkClick(position));

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.bookmark_refresh_layout);
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(false);
            syncBookmarks();
        });

        showLocalBookmarks();
        syncBookmarks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offline-copy screen may have changed the cache state of the rows.
        if (dao != null) {
            showLocalBookmarks();
        }
    }

    /** Reads the living bookmarks from bookmark.db into the list. */
    public void showLocalBookmarks() {
        items.clear();
        try {
            items.addAll(dao.getItems());
        } catch (Exception e) {
            LogUtil.stackTrace(e);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the edits made offline, then brings bookmark.db in line with the server. Offline the
     * local list stays as it is.
     */
    public void syncBookmarks() {
        if (!TMHttpUtil.isNetworkEnable(requireContext())) {
            return;
        }
        final FragmentActivity activity = requireActivity();
        new AsyncTaskWithProgress<Void, Void, Void>(requireContext(), R.string.progress_message_loading) {
            @Override
            public Void doInBackground(Void... params) {
                dao.uploadEdittedBookmarks();
                dao.syncBookmarks(activity);
                return null;
            }

            @Override
            public void postProcess(Void result) {
                if (isAdded()) {
                    showLocalBookmarks();
                }
            }
        }.execute();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        editButton.setText(editing ? R.string.done_button : R.string.edit);
        adapter.setEditable(editing);
        listView.setSortable(editing);
        // A pull would fight with the drag of a row.
        refreshLayout.setEnabled(!editing);
        adapter.notifyDataSetChanged();
    }

    /** After a drag: the list order becomes each bookmark's position, sent to the server. */
    public void savePositions() {
        final List<BookmarkContents> bookmarks = new ArrayList<BookmarkContents>(adapter.getBookmarks());
        for (int i = 0; i < bookmarks.size(); i++) {
            bookmarks.get(i).setPosition(i);
        }
        new AsyncTaskWithProgress<Void, Void, Void>(requireContext(), R.string.progress_message_processing) {
            @Override
            public Void doInBackground(Void... params) {
                dao.updateBookmarkPosition(bookmarks);
                return null;
            }
        }.execute();
    }

    /** The delete and sort buttons of a row in edit mode share this listener. */
    public void onRowButtonClick(View v) {
        if (v.getId() != R.id.deleteBookmarkButton) {
            return;
        }
        final BookmarkContents bookmark = adapter.getItem((Integer) v.getTag());
        if (bookmark instanceof BookmarkListAdapter.DummyBookmark) {
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.bookmark_delete_confirm)
                .setPositiveButton(R.string.yes_text, (dialog, which) -> deleteBookmark(bookmark))
                .setNegativeButton(R.string.no_text, null)
                .show();
    }

    /** Deletes on the server and locally; offline the bookmark is only marked deleted. */
    public void deleteBookmark(final BookmarkContents bookmark) {
        new AsyncTaskWithProgress<Void, Void, Void>(requireContext(), R.string.progress_message_processing) {
            @Override
            public Void doInBackground(Void... params) {
                dao.deleteBookmark(bookmark);
                return null;
            }

            @Override
            public void postProcess(Void result) {
                items.remove(bookmark);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    public void onBookmarkClick(int position) {
        BookmarkContents bookmark = adapter.getItem(position);
        if (bookmark instanceof BookmarkListAdapter.DummyBookmark || editing) {
            return;
        }
        if (bookmark.getType() == BookmarkContents.BOOKMARK_TYPE_USER) {
            startActivity(UserDetailViewActivity.createIntent(requireContext(), bookmark.getOwnerId()));
            return;
        }
        // Offline the copy kept in bookmark.db opens as it is (fetching it again would fail).
        if (!TMHttpUtil.isNetworkEnable(requireContext()) && bookmark.isCached()) {
            toContentBrowseLocal(bookmark);
            return;
        }
        new BookmarkListFragment$2(this, requireContext(),
                getString(R.string.progress_message_loading), bookmark, position).execute();
    }

    /** Opens the offline copy of the bookmarked manual. */
    public void toContentBrowseLocal(BookmarkContents bookmark) {
        Intent intent = new Intent(getActivity(), BrowseLocalContentsActivity.class);
        intent.putExtra(BrowseContentsActivity.EXTRA_FAMILY_ID, bookmark.getFamilyId());
        startActivity(intent);
    }
}
