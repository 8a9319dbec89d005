/*
 * Profile settings screen for editing the display name, the self-introduction and the profile
 * image, then saving them. onCreate fills the fields from saved instance state or from cached
 * preferences, then starts ProfileActivity$1 to refresh them from the server. Edits stay in the
 * fields until the save button writes them to preferences and runs TMEditUser with the local image
 * path. One file path from FileUtils holds the profile image. A picked photo overwrites it, and a
 * changed server thumbnail URL deletes it, so loadImageFromFile downloads it again. Picking an
 * image first goes through ProfileActivityPermissionsDispatcher, which opens the source dialog
 * only once storage and camera permissions are granted.
 */
package jp.cylevia.teachme_biz.controller.setting.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.communication.v1.user.TMEditUser;
import jp.cylevia.teachme_biz.controller.abstractview.MediaActivity;
import jp.cylevia.teachme_biz.controller.util.Activities;
import jp.cylevia.teachme_biz.controller.util.EditTextActivity;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils;
import jp.cylevia.teachme_biz.model.modelobject.LocationInfo;
import jp.cylevia.teachme_biz.widget.Dialogs;
import jp.cylevia.teachme_biz.widget.SettingListItemButton;

/**
 * プロフィール設定画面を扱うアクティビティです。<br/>
 */
@Instrumented()
public class ProfileActivity extends MediaActivity {

    /** デフォルトrequestCode */
    public static final int defaultCode = 0;

    /** プロフィール画像設定ボタン */
    public SettingListItemButton imageButton;

    /** 自己紹介編集ボタン */
    public SettingListItemButton introductionButton;

    /** 自己紹介 */
    public String introduction;

    /** 名前 */
    public String displayName;

    /** 画像（ローカルのファイルのパス） */
    public String localImageFilePath;

    /** 非同期処理 */
    public DownloadTask<Activity, String> task;

    /**
     * インテントを生成します。 <br>
     *
     * @param context アクティビティ
     * @return 生成したインテント
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    /**
     * このアクティビティを生成します。<br/>
     *
     * @param bundle 保存されたインスタンスの状態
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Activities.fixScreenIfNeeded(this);
        setContentView(R.layout.profile_edit);

        /** ヘッダー */
        findViewById(R.id.header_left_button).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.header_title)).setText(R.string.profile_settings);
        Button rightButton = ((Button)findViewById(R.id.header_right_button));
        rightButton.setText(R.string.save_button);
        // The header's right button is the only place edits are persisted; leaving without
        // pressing it keeps them only in memory.
        rightButton.setOnClickListener(v -> onSaveClick(v));


        /** プロフィール情報を取得 */
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A non-null bundle means the screen was recreated, so unsaved edits win over cached
        // preferences. The refresh task's setResult later replaces introduction, but not
        // displayName, with the preference value.
        if (bundle != null) {
            introduction = bundle.getString("introduction", "");
            displayName = bundle.getString("display_name", "");
        } else {
            introduction = preferences.getString("aboutme_text", "");
            displayName = preferences.getString("displayname", "");
        }

        /** プロフィール画像設定ボタン */
        imageButton = ((SettingListItemButton) findViewById(R.id.profile_image_button));
        imageButton.setOnClickListener(v -> onImageButtonClick(v));

        /** 名前設定ボタン */
        SettingListItemButton displayNameButton = ((SettingListItemButton) findViewById(R.id.display_name_button));
        displayNameButton.setText(displayName);
        displayNameButton.setOnClickListener(v -> onEditDisplayName(displayNameButton, v));

        /** 自己紹介編集ボタン */
        introductionButton = ((SettingListItemButton) findViewById(R.id.introduction_button));
        // An empty introduction shows the no_data placeholder on the button only; the field stays
        // empty, so the placeholder is never saved.
        introductionButton.setText(Strings.isNullOrEmpty(introduction) ? getString(R.string.no_data) : introduction);
        introductionButton.setOnClickListener(v -> onEditIntroduction(v));

        /** プロフィール更新  */
        refreshProfile();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code, so other permission results pass
        // through untouched.
        ProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * プロフィール編集後、元の画面に戻った時に呼び出す
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 here is the introduction editor started in onEditIntroduction; any other
        // code goes to MediaActivity.
        switch (requestCode) {
            case defaultCode:// もとの画面に来た
                if (resultCode == Activity.RESULT_OK) {
                    // getStringExtra yields null if the editor returned no text; onSaveClick turns
                    // that into "" before storing. The placeholder is not reapplied here.
                    introduction = data.getStringExtra("edit_result");
                    introductionButton.setText(introduction);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The keys match the ones read back in onCreate when the bundle is non-null.
        bundle.putString("introduction", introduction);
        bundle.putString("display_name", displayName);
    }

    @Override
    public void onSetImage(int requestCode, Bitmap trimedPhotoImage, LocationInfo locationInfo) {
        switch (requestCode) {
            case defaultCode:
                // A null bitmap leaves both the existing image file and localImageFilePath
                // unchanged.
                if (trimedPhotoImage == null) {
                    return;
                }
                try {
                    // 画像を保存
                    File file = saveBitmapAsFile(trimedPhotoImage);
                    // localImageFilePath stays null until a photo is picked here, and that value
                    // is what onSaveClick hands to TMEditUser.
                    localImageFilePath = file.getPath();
                    /** 画像をセット */
                    displayImage();
                } catch (FileNotFoundException e) {
                    LogUtil.stackTrace(e);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:

                break;
        }
    }

    /**
     * 設定変更を確定保存ボタン
     *
     * @param v なにもなし
     */
    private void onSaveClick(View v){
        // Preferences are written before the upload task starts, whatever that task later does.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("aboutme_text", Strings.nullToEmpty(introduction));
        editor.putString("displayname", Strings.nullToEmpty(displayName));
        editor.apply();
        // The TMEditUser task runs through New Relic's AsyncTask instrumentation wrapper rather
        // than by calling execute on it directly.
        AsyncTaskInstrumentation.execute(new TMEditUser(ProfileActivity.this, localImageFilePath), new Void[0]);
    }

    /**
     * プロフィール画像変更ボタンをクリック
     *
     * @param v 内部使用
     */
    private void onImageButtonClick(View v) {
        ProfileActivityPermissionsDispatcher.showImageSelectionMethodDialogWithPermissionCheck(this);
    }

    /**
     * 名前変更フィールドを閉じた
     *
     * @param button 名前設定ボタン
     * @param text 入力フィールド
     */
    private void onDisplayNameEdited(SettingListItemButton button, EditText text) {
        // Any input, including an empty string, is accepted as the new name.
        displayName = text.getText().toString();
        button.setText(displayName);
    }

    /**
     * 名前の編集ダイアログを表示する
     *
     */
    private void onEditDisplayName(SettingListItemButton button, View v) {
        // The dialog is prefilled with the current name, and its callback receives the EditText
        // rather than the string.
        Dialogs.showTextEdit(
                this,
                getString(R.string.input_your_name),
                displayName,
                "",
                text -> onDisplayNameEdited(button, text));
    }

    /**
     * 自己紹介編集
     *
     */
    private void onEditIntroduction(View v) {
        // The editor's result comes back under defaultCode and is handled in onActivityResult.
        startActivityForResult(EditTextActivity.createIntent(this, 200, introduction), defaultCode);
    }

    /**
     * ダイアログでクリックされたアイテムを取得
     *
     * @param i ダイアログ
     * @param position 選択された項目の位置
     */
    private void onImageSourceSelected(DialogInterface i, int position) {
        // Positions follow methodListItems: 0 is the camera and 1 the gallery. Both pass 0, which
        // matches defaultCode, the only code onSetImage saves.
        switch (position) {
        case 0:
            // カメラ
            launchCamera(0);
            break;
        case 1:
            // ギャラリー
            launchImageGallery(0);
            break;
        default:
        }
    }

    /** 写真の取得メソッド選択ダイアログを表示します */
    public void showImageSelectionMethodDialog() {
        // 項目表示
        String[] methodListItems = {getString(R.string.camera), getString(R.string.photo)};
        // The cancel button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.select_source_message))
                .setItems(methodListItems, (dialog, position) -> onImageSourceSelected(dialog, position))
                .setNegativeButton(getString(R.string.cancel_button), null)
                .show();
    }

    public void showToastToAskPermissionsByManually() {
        MessageUtil.getInstance().toast(ProfileActivity.this, R.string.camera_and_storage_unavailable_message_for_over_API23);
    }

    /**
     * プロフィールを更新します
     */
    public final void refreshProfile(){
        // Each call builds a new task; the field keeps only the latest one, so onStop can stop it.
        task = new ProfileActivity$1(this, this, R.string.progress_message_loading);
        task.execute();
    }

    /**
     * 画像をセット
     */
    public final void displayImage(){
        String filePath = FileUtils.getProfileImageFileDirPath(ProfileActivity.this);
        // If the file is missing or cannot be decoded, the decode yields null and the button's
        // image is cleared.
        imageButton.setImageBitmap(BitmapFactoryInstrumentation.decodeFile(filePath));
    }

    /**
     * 画像をセット<br/>
     *
     * @param url 画像があるurl
     */
    public final void loadImage(final String url){
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this);
        // On first run the cached URL is "", so any server URL differs and forces a fresh
        // download.
        final String old= sharedPref.getString("thumbnail_image_url", "");
        // 違う場合更新
        if(!old.equals(url)){

            final SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("thumbnail_image_url", url);
            editor.apply();
            // Deleting the file is what makes loadImageFromFile download again; the delete result
            // is not checked.
            new File(FileUtils.getProfileImageFileDirPath(ProfileActivity.this)).delete();
        }
        loadImageFromFile();

    }

    /**
     * ファイルから画像を読み込みます
     */
    public final void loadImageFromFile() {
        // The file's existence alone decides between downloading and showing it straight away.
        final boolean file_status = new File(FileUtils.getProfileImageFileDirPath(ProfileActivity.this)).exists();
        if (!file_status) {
            // subscribeOn moves downloadImage onto an io thread, and observeOn brings completion
            // back to the main thread, where displayImage touches the view. Errors go only to
            // printError.
            final Completable source = Completable.create(emitter -> downloadImage(emitter));
            final Scheduler scheduler = AndroidSchedulers.mainThread();

            final Completable observable = source.observeOn(scheduler);
            observable
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        () -> displayImage(),
                        ProfileActivity::printError);
        } else {
            displayImage();
        }
    }

    /**
     * This runs on the io thread. It reads the URL that loadImage just stored instead of taking it
     * as a parameter. Anything it throws is routed by Completable.create to the error consumer.
     */
    public final void downloadImage(final CompletableEmitter callback) throws IOException {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String url = preferences.getString("thumbnail_image_url", "");
        final Bitmap bitmap = ImageUtil.downloadImage(url);
        // If the download or save throws, onComplete is not reached.
        saveBitmapAsFile(bitmap);
        callback.onComplete();
    }

    /**
     * アクティビティ停止時に非同期処理を止めます
     */
    @Override
    public void onStop() {
        // Only the most recent refresh task is stopped; the image download subscription is not
        // affected.
        if (task != null) {
            task.stop();
        }
        super.onStop();
    }

    /**
     * 画像をファイルに保存<br/>
     *
     * @param trimedPhotoImage 画像
     * @return 保存された画像ファイル
     * @throws java.io.IOException file io error
     */
    public final File saveBitmapAsFile(Bitmap trimedPhotoImage) throws IOException {
        // Every save writes the same fixed path, so the previous profile image is replaced.
        String filename = FileUtils.getProfileImageFileDirPath(ProfileActivity.this);
        FileOutputStream outputStream = new FileOutputStream(filename);
        // PNG is lossless, so Android ignores the quality value of 100.
        trimedPhotoImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        outputStream.close();
        return new File(filename);
    }

    /**
     * This is the error consumer for the image download; it only prints the error, so the button
     * keeps its current image.
     */
    public static void printError(final Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * This and the following invoke methods forward to the matching private handler, with the
     * activity passed in explicitly.
     */
    public static void invokeEditDisplayName(ProfileActivity ProfileActivity, jp.cylevia.teachme_biz.widget.SettingListItemButton settingListItemButton, android.view.View v) {
        ProfileActivity.onEditDisplayName(settingListItemButton, v);
    }

    public static void invokeEditIntroduction(ProfileActivity ProfileActivity, android.view.View v) {
        ProfileActivity.onEditIntroduction(v);
    }

    public static void invokeImageSourceSelected(ProfileActivity ProfileActivity, android.content.DialogInterface i, int position) {
        ProfileActivity.onImageSourceSelected(i, position);
    }

    public static void invokeDisplayNameEdited(ProfileActivity ProfileActivity, jp.cylevia.teachme_biz.widget.SettingListItemButton settingListItemButton, android.widget.EditText editText) {
        ProfileActivity.onDisplayNameEdited(settingListItemButton, editText);
    }

    public static void invokeImageButtonClick(ProfileActivity ProfileActivity, android.view.View v) {
        ProfileActivity.onImageButtonClick(v);
    }

    public static void invokeSaveClick(ProfileActivity ProfileActivity, android.view.View v) {
        ProfileActivity.onSaveClick(v);
    }


}
