/*
 * Shows a modal list of subfolders that arrive in an Intent. createIntent packs the list and a
 * room id into the Intent. doInOnCreate reads the list back, preferring the copy in the saved
 * state after the activity is recreated, and binds it to the list view through SubFolderAdapter.
 * onSaveInstanceState writes that same list under the key doInOnCreate reads, so the two key
 * strings must stay in step.
 */
package jp.cylevia.teachme_biz.ui.setting.folder.subfolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.room.Subfolder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SubFolderListActivity extends ModalWindowActivity {
    public ArrayList<Subfolder> subFolders;

    /**
     * The list goes in through the Serializable overload of putExtra, so every Subfolder in it
     * must be serializable too. The room id is written here but not read back in this class.
     */
    public static Intent createIntent(Context context, ArrayList<Subfolder> subFolders, int roomId) {
        return new Intent(context, SubFolderListActivity.class)
                .putExtra("subfolder_list", subFolders)
                .putExtra("room_id", roomId);
    }

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_subfolder_list);
        // A non-null bundle means the activity is being recreated, so the "items" entry saved
        // below wins over the Intent's "subfolder_list" entry.
        if (savedInstanceState != null) {
            subFolders = (ArrayList<Subfolder>) savedInstanceState.getSerializable("items");
        } else {
            subFolders = (ArrayList<Subfolder>) getIntent().getSerializableExtra("subfolder_list");
        }
        ListView listView = (ListView) findViewById(R.id.subfolder_list);
        // Whenever the adapter reports no rows, the list view shows empty_view in its place.
        listView.setEmptyView(findViewById(R.id.empty_view));
        SubFolderAdapter adapter = new SubFolderAdapter(SubFolderListActivity.this, subFolders);
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.id.subfolder_list_layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current list reference so the next doInOnCreate can restore it. The log line
        // then names the class, for example "called onSavedInstanceState in
        // SubFolderListActivity".
        outState.putSerializable("items", subFolders);
        String className = getClass().getSimpleName();
        FirebaseCrashlytics.getInstance().log("called onSavedInstanceState in " + className);
    }

    @Override
    public boolean isAdjustingHeight() {
        return true;
    }
}
