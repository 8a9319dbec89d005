/*
 * Keeps the clip list in step with the clip table in the local SQLite database. load() replaces
 * the contents of the in-memory list, which the adapter shares, and then redraws the list. Both
 * ways of changing the clips write to the database first and then call load(): deleting through a
 * row's button in edit mode, and storing a photo that MediaActivity hands to onSetImage. Each
 * database access opens its own helper and closes the database in a finally block. The camera
 * button goes through ClipboardActivityPermissionsDispatcher, which receives the permission
 * results from onRequestPermissionsResult.
 */
package jp.cylevia.teachme_biz.controller.clipboard;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.MediaActivity;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.database.DBClipOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.LocationInfo;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;

/**
 * クリップボード画面 <br>
 * Lists the clips kept on the device; in edit mode each clip has a delete button. The camera
 * button takes a photo (ClipboardActivityPermissionsDispatcher) and keeps it as a new clip.
 */
public class ClipboardActivity extends MediaActivity {

    /**
     * This is the same list object the adapter was given, so load() clears and refills it rather
     * than replacing it.
     */
    public final List<ContentsElement> clips = new ArrayList<>();
    public ClipboardAdapter adapter;
    /**
     * The adapter reads this through isEditMode; the edit button toggles it.
     */
    public boolean editMode = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, ClipboardActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clipboard);
        ListView listView = (ListView) findViewById(R.id.clipboard_list);
        listView.setEmptyView(findViewById(R.id.clipboard_empty));
        // The adapter must exist before the load() at the end of onCreate, because load() calls
        // notifyDataSetChanged on it.
        adapter = new ClipboardAdapter(this, R.layout.clipboard_list_item, clips) {
            @Override
            public boolean isEditMode() {
                return editMode;
            }

            @Override
            public void deleteClip(ContentsElement item) {
                // Each delete opens a writable database and closes it even if deleteClip throws.
                SQLiteDatabase db = new DBClipOpenHelper(ClipboardActivity.this).getWritableDatabase();
                try {
                    DBClipOpenHelper.deleteClip(ClipboardActivity.this, db, item);
                } finally {
                    db.close();
                }
                // Reads the clip table again so that the list matches the database after the
                // delete.
                load();
            }
        };
        listView.setAdapter(adapter);
        Button editButton = (Button) findViewById(R.id.clipboard_edit_button);
        editButton.setOnClickListener(v -> {
            // Switches the mode and the button label together, then redraws the rows so their
            // delete buttons show or hide.
            editMode = !editMode;
            editButton.setText(editMode ? R.string.done_button : R.string.edit);
            adapter.notifyDataSetChanged();
        });
        // The permission check runs first; the photo is taken through takePhotoByCamera.
        findViewById(R.id.clipboard_camera_button).setOnClickListener(v ->
                ClipboardActivityPermissionsDispatcher.takePhotoByCameraWithPermissionCheck(this));
        load();
    }

    public final void load() {
        SQLiteDatabase db = new DBClipOpenHelper(this).getReadableDatabase();
        try {
            // The list is filled from the clip table on every call.
            clips.clear();
            clips.addAll(DBClipOpenHelper.getClips(db));
        } finally {
            db.close();
        }
        adapter.notifyDataSetChanged();
    }

    public void takePhotoByCamera() {
        // Launch code 0 is the only one this screen uses; onSetImage does not check it.
        launchCamera(0);
    }

    public void showToastToAskCameraPermissionByManually() {
        MessageUtil.getInstance().toast(this, R.string.camera_and_storage_unavailable_message_for_over_API23);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can go on to takePhotoByCamera once the
        // permissions are granted.
        ClipboardActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The photo taken becomes a new clip.
     */
    @Override
    public void onSetImage(int launchCode, Bitmap bitmap, LocationInfo locationInfo) {
        // With no bitmap nothing is stored and the list stays as it is.
        if (bitmap == null) {
            return;
        }
        Date now = Calendar.getInstance().getTime();
        ContentsStep clip = new ContentsStep();
        // The photo is kept as binary data, and its file path is added when MediaActivity has set
        // imageFile.
        clip.getImage().setBinary(ImageUtil.getBinary(bitmap));
        if (imageFile != null) {
            clip.getImage().setUrl(imageFile.getPath());
        }
        // A new clip exists only on the device, and its create and update dates are the same
        // moment.
        clip.setSyncStatus(SyncStatus.NO_SYNC);
        clip.setCreateDate(now);
        clip.setUpdateDate(now);
        SQLiteDatabase db = new DBClipOpenHelper(this).getWritableDatabase();
        try {
            // The new row is written and the database closed before load() reads the table again.
            DBClipOpenHelper.execInsert(db, clip);
        } finally {
            db.close();
        }
        load();
    }
}
