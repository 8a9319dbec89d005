/*
 * Shows the settings folder list in two sections. It first draws the rooms JSON stored by
 * TMAccountManager, then redraws when the repository's refresh emits. Both paths end in
 * setRoomAdapter, which rebuilds every row and replaces the adapter each time. Tapping a folder
 * opens FolderManageActivity, and tapping an add row opens FolderAddActivity, both for a result;
 * any RESULT_OK triggers another refresh. Subclasses change the title and, through isSelectOnly,
 * drop the add rows, and one CompositeDisposable holds the refresh subscriptions until destroy.
 */
package jp.cylevia.teachme_biz.ui.setting.folder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.controller.room.FolderAddActivity;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.constant.FolderType;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.repository.IFolderRepository;

import org.json.JSONObject;

/**
 * 設定画面のフォルダ一覧.
 *
 * Shows the private folders and the showroom / support folders from the stored rooms JSON, then
 * again after refreshing it from the server. A folder opens its settings; the add row of a
 * section creates a folder of that kind. Subclasses (folder selection) only pick a folder.
 * Java, because a subclass declares its own static createIntent.
 */
public class FolderListActivity extends AppCompatActivity implements FolderListDialogAdapter.OnFolderSelectListener {
    /**
     * Request codes for the two screens opened for a result; onActivityResult refreshes on
     * RESULT_OK without checking which of them returned.
     */
    public static final int REQUEST_FOLDER_SETTING = 1;
    public static final int REQUEST_FOLDER_ADD = 2;

    public IFolderRepository folderRepository;

    public RecyclerView folderRecyclerView;

    public FolderListDialogAdapter roomAdapter;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static Intent createIntent(Context context) {
        return new Intent(context, FolderListActivity.class);
    }

    /**
     * 「フォルダを追加」の行. status is the status code of the section it closes (see FolderType).
     */
    public static class FolderAddItem extends Folder {
        /**
         * Only the status is set, so onFolderAddSelected can turn it back into a FolderType
         * through fromStatus when the row is tapped.
         */
        public FolderAddItem(int status) {
            setStatus(status);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so folderRepository is set before refreshRooms at the end of
        // onCreate uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_list);

        ((TextView) findViewById(R.id.header_title)).setText(getTitleString());
        findViewById(R.id.header_left_button).setOnClickListener(v -> finish());

        folderRecyclerView = findViewById(R.id.folder_recycler_view);
        folderRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The stored JSON gives a list straight away; refreshRooms replaces it when the
        // repository's copy arrives.
        showRooms(TMAccountManager.getInstance(this).getRoomsJson(this));
        refreshRooms();
    }

    @Override
    protected void onDestroy() {
        // Disposing a pending refresh keeps its callback from setting an adapter on a destroyed
        // screen.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @StringRes
    public int getTitleString() {
        return R.string.room_manage;
    }

    /** Only a folder is picked (no add rows, no settings screen). */
    public boolean isSelectOnly() {
        return false;
    }

    private void showRooms(String roomsJson) {
        List<List<Folder>> rooms = FolderRequestUtil.getInstance().parseRooms(roomsJson);
        // The stored JSON may be missing or broken before the first refresh.
        if (rooms == null || rooms.size() < 3) {
            return;
        }
        setRoomAdapter(rooms);
    }

    private void refreshRooms() {
        // The refresh runs on the io scheduler and the result is parsed and shown on the main
        // thread. An error, including a JSONException from re-parsing the emitted value's text,
        // goes to LogUtil.stackTrace and leaves the current list as it is.
        compositeDisposable.add(folderRepository.refreshRoomRepositoryNoBlocking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        json -> setRoomAdapter(FolderRequestUtil.getInstance().parseRooms(new JSONObject(json.toString()))),
                        LogUtil::stackTrace));
    }

    /**
     * @param all the lists of FolderRequestUtil.parseRooms: private, showroom, support (, all)
     */
    public void setRoomAdapter(List<List<Folder>> all) {
        // With fewer than three lists the adapter already shown stays untouched.
        if (all.size() < 3) {
            return;
        }
        // Copies, so adding headers and add rows never changes the parsed lists; the third list is
        // appended to the second, so showroom and support folders share one section.
        List<Folder> privateRoom = new ArrayList<>(all.get(0));
        List<Folder> showroomRoom = new ArrayList<>(all.get(1));
        showroomRoom.addAll(all.get(2));

        Folder privateHeader = new Folder.FolderHeader(getString(R.string.private_room_title));
        privateHeader.setStatus(0);
        privateRoom.add(0, privateHeader);
        if (!isSelectOnly()) {
            privateRoom.add(new FolderAddItem(FolderType.PRIVATE.getNewStatus()));
        }

        Folder showroomHeader = new Folder.FolderHeader(getString(R.string.showroom_title));
        showroomHeader.setStatus(1);
        showroomRoom.add(0, showroomHeader);
        if (!isSelectOnly()) {
            showroomRoom.add(new FolderAddItem(FolderType.PUBLIC.getNewStatus()));
        }

        // With add rows, private [a, b], showroom [c] and support [d] end up as: header, a, b,
        // add, header, c, d, add.
        List<Folder> allRoom = new ArrayList<>();
        allRoom.addAll(privateRoom);
        allRoom.addAll(showroomRoom);
        // A new adapter on every call, so each update rebuilds all rows instead of diffing them.
        roomAdapter = new FolderListDialogAdapter(allRoom, this, isSelectOnly());
        folderRecyclerView.setAdapter(roomAdapter);
    }

    @Override
    public void onFolderSelected(Folder folder) {
        // Opens the folder's settings screen; a RESULT_OK from it reloads the list.
        startActivityForResult(FolderManageActivity.createIntent(this, folder, true), REQUEST_FOLDER_SETTING);
    }

    @Override
    public void onFolderAddSelected(Folder folder) {
        startActivityForResult(FolderAddActivity.createIntent(this, FolderType.fromStatus(folder.getStatus())), REQUEST_FOLDER_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            refreshRooms();
        }
    }
}
