/*
 * Routes a click on an Android dialog button to one of fifteen static handlers in other classes,
 * so one listener class serves many dialogs. Each constructor fixes a type code from 0 to 14 and
 * stores two payload objects whose classes depend on that constructor. onClick switches on the
 * code, casts first and second back to those classes, and passes them to the matching handler
 * together with the dialog and the button value. All three fields are final, so a listener's
 * target cannot change after construction.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import callbacks.InputCallback;

import java.util.List;

import jp.cylevia.teachme_biz.authentication.presentation.AuthenticationViewHelper;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationFragment;
import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.controller.browse.flowview.TorvaRenViewAdapter;
import jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity;
import jp.cylevia.teachme_biz.controller.setting.SettingsActivity;
import jp.cylevia.teachme_biz.controller.setting.SettingsBeforeLoginActivity;
import jp.cylevia.teachme_biz.controller.setting.personal.PersonalizeActivity;
import jp.cylevia.teachme_biz.controller.util.NotificationDialogManager;
import jp.cylevia.teachme_biz.controller.videoedit.EditVideoPresenter;
import jp.cylevia.teachme_biz.controller.videoedit.VideoEncoder;
import jp.cylevia.teachme_biz.controller.videoedit.VideoTrimMuteActivity;
import jp.cylevia.teachme_biz.model.modelobject.CutMediaItem;
import jp.cylevia.teachme_biz.notification.update.UpdateCondition;
import jp.cylevia.teachme_biz.view.activity.VideoSnapshotActivity;
import jp.cylevia.teachme_biz.view.fragment.SnapshotPreviewFragment;

public final class DialogClickListener
implements DialogInterface.OnClickListener {
    // selects which dialog callback this listener forwards to
    public final int type;
    /**
     * First payload, declared as Object and cast back in onClick according to type. For example,
     * type 0 always carries an InputCallback and type 4 a TorvaRenViewAdapter.
     */
    public final Object first;
    /**
     * Second payload, cast the same way. Depending on the constructor it may be an EditText,
     * Context, String, Uri, Intent, List, Activity, VideoEncoder, Pair or CutMediaItem. A null
     * here reaches the handler unchanged, because casting null does not throw.
     */
    public final Object second;

    public DialogClickListener(InputCallback inputCallback, EditText editText) {
        this.type = 0;
        this.first = inputCallback;
        this.second = editText;
    }

    public DialogClickListener(View view, GroupExistenceConfirmationFragment groupExistenceConfirmationFragment) {
        this.type = 1;
        this.first = view;
        this.second = groupExistenceConfirmationFragment;
    }

    public DialogClickListener(String string, Context context) {
        this.type = 2;
        this.first = string;
        this.second = context;
    }

    /**
     * Types 3, 7 and 8 take the owner first and a String second, the reverse of type 2, which
     * takes the String first and a Context second.
     */
    public DialogClickListener(BrowseContentsActivity browseContentsActivity, String string) {
        this.type = 3;
        this.first = browseContentsActivity;
        this.second = string;
    }

    public DialogClickListener(TorvaRenViewAdapter torvaRenViewAdapter, Uri uri) {
        this.type = 4;
        this.first = torvaRenViewAdapter;
        this.second = uri;
    }

    /**
     * Types 5 and 6 share the same first argument, and Java picks between them by the static type
     * of the second: Intent or Uri. Passing a bare null as the second argument would not compile,
     * because it matches both constructors.
     */
    public DialogClickListener(ContentsElementEditActivity contentsElementEditActivity, Intent intent) {
        this.type = 5;
        this.first = contentsElementEditActivity;
        this.second = intent;
    }

    public DialogClickListener(ContentsElementEditActivity contentsElementEditActivity, Uri uri) {
        this.type = 6;
        this.first = contentsElementEditActivity;
        this.second = uri;
    }

    public DialogClickListener(SettingsActivity settingsActivity, String string) {
        this.type = 7;
        this.first = settingsActivity;
        this.second = string;
    }

    public DialogClickListener(SettingsBeforeLoginActivity settingsBeforeLoginActivity, String string) {
        this.type = 8;
        this.first = settingsBeforeLoginActivity;
        this.second = string;
    }

    public DialogClickListener(PersonalizeActivity personalizeActivity, List list) {
        this.type = 9;
        this.first = personalizeActivity;
        this.second = list;
    }

    public DialogClickListener(UpdateCondition updateCondition, Activity activity) {
        this.type = 10;
        this.first = updateCondition;
        this.second = activity;
    }

    public DialogClickListener(EditVideoPresenter editVideoPresenter, VideoEncoder videoEncoder) {
        this.type = 11;
        this.first = editVideoPresenter;
        this.second = videoEncoder;
    }

    public DialogClickListener(VideoTrimMuteActivity videoTrimMuteActivity, Pair pair) {
        this.type = 12;
        this.first = videoTrimMuteActivity;
        this.second = pair;
    }

    /**
     * Types 13 and 14 both carry a CutMediaItem and are told apart only by the class of the first
     * argument.
     */
    public DialogClickListener(VideoSnapshotActivity videoSnapshotActivity, CutMediaItem cutMediaItem) {
        this.type = 13;
        this.first = videoSnapshotActivity;
        this.second = cutMediaItem;
    }

    public DialogClickListener(SnapshotPreviewFragment snapshotPreviewFragment, CutMediaItem cutMediaItem) {
        this.type = 14;
        this.first = snapshotPreviewFragment;
        this.second = cutMediaItem;
    }

    /**
     * n holds the pressed button or the chosen item position, as DialogInterface.OnClickListener
     * defines it. n is only forwarded and never read here, so each handler decides what the button
     * means.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.type) {
            case 0: {
                // Every case returns straight after its handler, so exactly one handler runs per
                // click.
                AuthenticationViewHelper.showPasswordResetDialog$lambda_0((InputCallback)this.first, (EditText)this.second, dialogInterface, n);
                return;
            }
            case 1: {
                GroupExistenceConfirmationFragment.showGroupIdNameInquiryDialog$lambda_8$lambda_7((View)this.first, (GroupExistenceConfirmationFragment)this.second, dialogInterface, n);
                return;
            }
            case 2: {
                ErrorDialogManager.showLoginErrorDialog$lambda_0((String)this.first, (Context)this.second, dialogInterface, n);
                return;
            }
            case 3: {
                BrowseContentsActivity.onDialogClick((BrowseContentsActivity)this.first, (String)this.second, dialogInterface, n);
                return;
            }
            case 4: {
                TorvaRenViewAdapter.onDialogClick((TorvaRenViewAdapter)this.first, (Uri)this.second, dialogInterface, n);
                return;
            }
            // Types 5 and 6 both reach ContentsElementEditActivity but call different handlers,
            // depending on whether an Intent or a Uri was stored.
            case 5: {
                ContentsElementEditActivity.onIntentDialogClick((ContentsElementEditActivity)this.first, (Intent)this.second, dialogInterface, n);
                return;
            }
            case 6: {
                ContentsElementEditActivity.onUriDialogClick((ContentsElementEditActivity)this.first, (Uri)this.second, dialogInterface, n);
                return;
            }
            case 7: {
                SettingsActivity.onDialogClick((SettingsActivity)this.first, (String)this.second, dialogInterface, n);
                return;
            }
            case 8: {
                SettingsBeforeLoginActivity.onDialogClick((SettingsBeforeLoginActivity)this.first, (String)this.second, dialogInterface, n);
                return;
            }
            case 9: {
                PersonalizeActivity.onDialogClick((PersonalizeActivity)this.first, (List)this.second, dialogInterface, n);
                return;
            }
            case 10: {
                NotificationDialogManager.showAppUpdateDialogIfNeeded$lambda_0((UpdateCondition)this.first, (Activity)this.second, dialogInterface, n);
                return;
            }
            case 11: {
                EditVideoPresenter.onDialogClick((EditVideoPresenter)this.first, (VideoEncoder)this.second, dialogInterface, n);
                return;
            }
            case 12: {
                VideoTrimMuteActivity.showTrimMuteExistingVideoConfirmDialog$lambda_16((VideoTrimMuteActivity)this.first, (Pair)this.second, dialogInterface, n);
                return;
            }
            case 13: {
                VideoSnapshotActivity.onDialogClick((VideoSnapshotActivity)this.first, (CutMediaItem)this.second, dialogInterface, n);
                return;
            }
        }
        // Type 14 has no case of its own and reaches this call after the switch. The constructors
        // set only codes 0 to 14, so no other value arrives here.
        SnapshotPreviewFragment.onDialogClick((SnapshotPreviewFragment)this.first, (CutMediaItem)this.second, dialogInterface, n);
    }
}
