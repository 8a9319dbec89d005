/*
 * Lists the manuals the user can edit from the local cache and keeps that cache in step with the
 * server. The shared items list is refilled in place by loadLocalContents after each change:
 * search edits, resume, activity results, a finished sync and a successful delete. Sync, the
 * download before opening, and delete run on an IO thread and report back on the main thread.
 * Their subscriptions sit in one CompositeDisposable that is cleared with the view. Creating a
 * manual goes through three screens in turn: the element editor, the folder picker, then the
 * contents editor, with createdLocalId carrying the new manual between results.
 */
package jp.cylevia.teachme_biz.controller.edit.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.content.EditListDao;
import jp.cylevia.teachme_biz.communication.v1.content.LocalCacheDao;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsDao;
import jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity;
import jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilterActivity;
import jp.cylevia.teachme_biz.controller.clipboard.ClipboardActivity;
import jp.cylevia.teachme_biz.controller.edit.property.room.FolderSelectActivity;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.repository.IFolderRepository;


/**
 * The "My manuals" tab: the manuals the user can edit, read from the local cache with the
 * filter and sort of EditFilteringState and the search text. Pulling down syncs the cache with
 * the server (local deletions first, then the server's editable list). A row opens the editor,
 * the filter button opens EditFilterActivity and the new button starts a new manual.
 */
public class EditableManualListFragment extends Fragment implements HasAndroidInjector {

    /**
     * Request codes checked in onActivityResult; only REQUEST_CREATE and REQUEST_FOLDER get their
     * own branch, and every result then reloads the list.
     */
    public static final int REQUEST_FILTER = 1;
    public static final int REQUEST_EDIT = 2;
    public static final int REQUEST_CREATE = 3;
    public static final int REQUEST_FOLDER = 4;

    /**
     * teachmeBizClient is used only for the server-side delete; fragmentInjector is what
     * androidInjector hands out.
     */
    public TeachmeBizClient teachmeBizClient;
    public DispatchingAndroidInjector<Object> fragmentInjector;
    public IFolderRepository folderRepository;

    /**
     * Both DAOs are created in onCreateView, so they are null before the first view exists;
     * loadLocalContents checks editListDao for that reason.
     */
    public EditListDao editListDao;
    public LocalCacheDao localDao;
    /**
     * The one list the adapter reads; it is cleared and refilled in place and never replaced, so
     * the adapter always holds the same instance.
     */
    public final List<ContentsListItem> items = new ArrayList<>();
    public EditListAdapter adapter;

    public ListView listView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView emptyView;
    public EditText searchText;

    /**
     * Local id of the manual just created, kept between the REQUEST_CREATE and REQUEST_FOLDER
     * results; -1 means none, and the folder branch is skipped while it is negative.
     */
    private int createdLocalId = -1;

    /**
     * Holds every background subscription so they can all be dropped together in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static EditableManualListFragment newInstance() {
        return new EditableManualListFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so the injected fields are already set when the
        // fragment's lifecycle code starts using them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editable_manual_list, container, false);
        listView = view.findViewById(R.id.edit_list_view);
        swipeRefreshLayout = view.findViewById(R.id.edit_list_swipe_refresh);
        emptyView = view.findViewById(R.id.edit_list_empty);
        searchText = view.findViewById(R.id.edit_list_search);

        // DAOs and adapter are rebuilt for each new view, while items outlives the view, so
        // earlier rows show until the next load replaces them.
        editListDao = new EditListDao(requireActivity());
        localDao = new LocalCacheDao(requireContext());
        adapter = new ManualAdapter(requireActivity(), items);
        adapter.setEditable(true);
        listView.setAdapter(adapter);
        // The tapped row is cast to TeachmeContents; openManual ignores a null item.
        listView.setOnItemClickListener((parent, v, position, id) ->
                openManual((TeachmeContents) adapter.getItem(position)));

        swipeRefreshLayout.setOnRefreshListener(this::syncWithServer);
        view.findViewById(R.id.edit_list_filter_button).setOnClickListener(v ->
                startActivityForResult(EditFilterActivity.createIntent(requireContext()), REQUEST_FILTER));
        view.findViewById(R.id.edit_list_new_button).setOnClickListener(v ->
                startActivityForResult(ContentsElementEditActivity.createIntent(requireContext(),
                        ContentsElementEditActivity.ContentsEditMode.CREATE_CONTENT), REQUEST_CREATE));
        view.findViewById(R.id.edit_list_clipboard_button).setOnClickListener(v ->
                startActivity(ClipboardActivity.createIntent(requireContext())));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The DAO keeps the search text, and the reload reads it back, so each keystroke
                // re-queries the cache.
                editListDao.setSearchText(s.toString());
                loadLocalContents();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached rows appear at once, before any network work; a restored instance skips the
        // server sync below.
        loadLocalContents();
        // The first display also fetches the server's list.
        if (savedInstanceState == null) {
            // The spinner is turned on by hand because the refresh listener only fires on a user
            // pull, not on this direct call.
            swipeRefreshLayout.setRefreshing(true);
            syncWithServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLocalContents();
    }

    @Override
    public void onDestroyView() {
        // clear (unlike dispose) leaves the container usable, so a view created again can add new
        // work; pending callbacks no longer reach the old views.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new manual goes on to its folder, then to the editor.
        if (requestCode == REQUEST_CREATE && resultCode == Activity.RESULT_OK && data != null) {
            // The id is -1 when the extra is missing, which keeps the folder branch from running
            // later.
            createdLocalId = data.getIntExtra(ContentsElementEditActivity.EXTRA_CONTENT_LOCAL_ID, -1);
            startActivityForResult(FolderSelectActivity.Companion.createIntent(requireContext(), true), REQUEST_FOLDER);
        } else if (requestCode == REQUEST_FOLDER && resultCode == Activity.RESULT_OK && createdLocalId >= 0) {
            // The new manual is read from the cache, given the chosen folder, sub-folder and room
            // status (each -1 when the picker sent no value), written back, and only then opened
            // in the editor.
            TeachmeContents created = localDao.readContent(createdLocalId);
            created.setRoomId(data.getIntExtra(FolderSelectActivity.RETURN_KEY_FOLDER_ID, -1));
            created.setSubFolderId(data.getIntExtra(FolderSelectActivity.RETURN_KEY_SUB_FOLDER_ID, -1));
            created.getRoom().setStatus(data.getIntExtra(FolderSelectActivity.RETURN_KEY_STATUS, -1));
            localDao.update(created);
            startActivityForResult(EditContentsActivity.createIntent(requireContext(), createdLocalId), REQUEST_EDIT);
        }
        // Filter, editor and creation all change what the list shows.
        loadLocalContents();
    }

    /**
     * Reads the list from the local cache; filter and sort come from EditFilteringState inside
     * the DAO.
     */
    public final void loadLocalContents() {
        // Nothing to load before the view has made the DAO, or once the fragment is detached.
        if (editListDao == null || getActivity() == null) {
            return;
        }
        try {
            // If reading fails, items is left untouched, so the previous rows stay on screen.
            List<ContentsListItem> result = editListDao.getItems(0, 0, getActivity());
            items.clear();
            items.addAll(result);
        } catch (Exception e) {
            LogUtil.stackTrace(e);
        }
        adapter.notifyDataSetChanged();
        // The empty message shows only when the filter and search leave zero rows.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends local deletions and fetches the server's editable manuals on an IO thread, then
     * reloads the list.
     */
    public final void syncWithServer() {
        // Success and failure both stop the spinner and reload, so a failed sync still shows what
        // the cache holds; the error is only logged, with no alert.
        disposables.add(Completable.fromAction(() -> editListDao.syncContents())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    swipeRefreshLayout.setRefreshing(false);
                    loadLocalContents();
                }, e -> {
                    LogUtil.stackTrace(e);
                    swipeRefreshLayout.setRefreshing(false);
                    loadLocalContents();
                }));
    }

    /**
     * Manuals already cached open at once by local id; others are fetched first.
     */
    public final void openManual(TeachmeContents contents) {
        if (contents == null) {
            return;
        }
        // A manual listed from the server is downloaded (cover, steps, links) into the local cache first.
        if (contents.getSyncStatus() == SyncStatus.NEED_DOWNLOAD) {
            // EditContentsDao.getItems also runs inside this action on the IO thread, and its
            // result is stored with the manual; on failure the editor is not opened and an alert
            // is shown instead.
            disposables.add(Completable.fromAction(() -> localDao.syncCacheContents(contents,
                            EditContentsDao.getItems(contents, requireActivity()), null))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> startActivityForResult(EditContentsActivity.createIntent(requireContext(),
                            contents.getLocalId()), REQUEST_EDIT), e -> {
                        LogUtil.stackTrace(e);
                        MessageUtil.getInstance().alert(requireActivity(), R.string.synchronize_content_failed);
                    }));
            return;
        }
        startActivityForResult(EditContentsActivity.createIntent(requireContext(), contents.getLocalId()), REQUEST_EDIT);
    }

    /**
     * Deletes the manual shown at position: on the server first when it was synced, then from
     * the local cache.
     */
    public final void deleteContents(int position) {
        // Positions outside the current list are ignored.
        if (position < 0 || position >= items.size()) {
            return;
        }
        final TeachmeContents contents = (TeachmeContents) items.get(position);
        // Built lazily: the local delete runs only when subscribed, so in the server branch it
        // waits for the server reply.
        Completable deleteLocal = Completable.create(emitter -> _lambda$deleteContents$9(localDao, contents, emitter));
        Completable task;
        // The server is asked only for a manual that has been synced and has a positive family id;
        // for example, a manual with family id 0 is only removed locally.
        if (contents.getSyncStatus() != SyncStatus.NO_SYNC && contents.getFamilyId() > 0) {
            task = teachmeBizClient.deleteManual(contents.getFamilyId())
                    .flatMapCompletable(response -> {
                        // A manual that is already gone on the server is removed locally too.
                        if (response.isSuccessful() || response.code() == 404) {
                            return deleteLocal;
                        }
                        // Any other status, such as 500, becomes an error: the alert is shown and
                        // the local copy is kept.
                        return Completable.error(new IllegalStateException("HTTP " + response.code()));
                    });
        } else {
            task = deleteLocal;
        }
        disposables.add(task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadLocalContents, e -> {
                    LogUtil.stackTrace(e);
                    if (getActivity() != null) {
                        MessageUtil.getInstance().alert(getActivity(), R.string.edit_list_delete_failed);
                    }
                }));
    }

    /**
     * Body of the delete Completable: removes the
     * manual, its steps, links and cached video from the local cache.
     */
    public static void _lambda$deleteContents$9(LocalCacheDao localDao, TeachmeContents contents,
            CompletableEmitter emitter) {
        // onComplete is reached only after deleteContents returns; an exception thrown there
        // reaches the subscriber as an error through Completable.create.
        localDao.deleteContents(contents);
        emitter.onComplete();
    }

    /**
     * Inner class, so it holds the fragment and forwards a row's delete request to the fragment's
     * own deleteContents.
     */
    public class ManualAdapter extends EditListAdapter {
        public ManualAdapter(Activity activity, List<ContentsListItem> items) {
            super(activity, items);
        }

        @Override
        public void deleteContents(int position) {
            EditableManualListFragment.this.deleteContents(position);
        }
    }
}
