/*
 * Runs the create-folder request for FolderAddActivity in the background and handles its JSON
 * reply. download sends the name and text captured in the constructor along with the status from
 * the activity's folderType. setResult then parses the returned room into a Folder and shows a
 * dialog that cannot be dismissed, asking whether to add members, add guests or finish now. Every
 * choice in that dialog ends the activity. An OK result is set before the choice is made, so the
 * caller sees it whichever button is pressed.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.Folder;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class FolderAddActivity$1 extends DownloadTask<Integer, JSONObject> {
    public final String folderDisplayName;
    public final String folderText;
    /**
     * Owning screen: it is the Context for both dialogs, the source of folderType, and the
     * activity that each dialog button finishes.
     */
    public final FolderAddActivity folderAddActivity;

    public FolderAddActivity$1(final FolderAddActivity folderAddActivity, final Context context, final int taskCode, final String folderDisplayName, final String folderText) {
        super(context, taskCode);
        this.folderAddActivity = folderAddActivity;
        this.folderDisplayName = folderDisplayName;
        this.folderText = folderText;
    }

    /**
     * Opens the member list for the new folder, then finishes the add screen so that going back
     * does not return to the filled-in form.
     */
    private void showMemberList(final Folder folder, final DialogInterface dialogInterface, final int which) {
        this.folderAddActivity.startActivity(MemberListActivity.createIntent(this.folderAddActivity, folder));
        this.folderAddActivity.finish();
    }

    private void showGuestList(final Folder folder, final DialogInterface dialogInterface, final int which) {
        this.folderAddActivity.startActivity(GuestListActivity.createIntent(this.folderAddActivity, folder));
        this.folderAddActivity.finish();
    }

    private void closeActivity(final DialogInterface dialogInterface, final int which) {
        this.folderAddActivity.finish();
    }

    @Override
    public JSONObject download(final Integer... params) throws Exception {
        return FolderRequestUtil.getInstance().createRoom("", this.folderDisplayName, this.folderText, this.folderAddActivity.folderType.getNewStatus(), this.folderAddActivity);
    }

    @Override
    public void setResult(final JSONObject jsonObject) {
        // A reply whose "id" key is missing or null is taken as success; any other reply shows the
        // failure dialog below.
        if (jsonObject.isNull("id")) {
            Folder folder = new Folder();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
            final Gson gson = gsonBuilder.create();
            // If "room" is absent, the JSONException is only logged and the empty Folder made
            // above is kept, so the dialog still appears with that empty folder.
            try {
                folder = gson.fromJson(jsonObject.getJSONObject("room").toString(), Folder.class);
            }
            catch (JSONException ex) {
                LogUtil.stackTrace(ex);
            }
            // Copied into a final local so the button lambdas can capture it.
            final Folder createdFolder = folder;
            // setCancelable(false) forces a button choice: positive opens members, neutral opens
            // guests, and negative just finishes.
            new AlertDialog.Builder((Context)this.folderAddActivity).setTitle(R.string.confirm).setMessage(R.string.room_create_alert).setCancelable(false).setPositiveButton(R.string.room_create_alert_button_menber, (dialog, which) -> showMemberList(createdFolder, dialog, which)).setNeutralButton(R.string.room_create_alert_button_guest, (dialog, which) -> showGuestList(createdFolder, dialog, which)).setNegativeButton(R.string.room_create_alert_button_after, (dialog, which) -> closeActivity(dialog, which)).show();
            final Intent intent = new Intent();
            intent.putExtra("result", 1);
            // -1 is Activity.RESULT_OK. It is set now, before any button is pressed, because each
            // button calls finish, which delivers this result.
            this.folderAddActivity.setResult(-1, intent);
        }
        else {
            // On failure the activity stays open with the form so the user can try again; OK only
            // dismisses the dialog.
            new AlertDialog.Builder((Context)this.folderAddActivity).setMessage(R.string.room_add_failed).setCancelable(false).setPositiveButton((CharSequence)"OK", (DialogInterface.OnClickListener)null).show();
        }
    }
}
