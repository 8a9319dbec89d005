/*
 * Static helpers that build and show AlertDialogs, plus a session dialog fragment. The fragment
 * offers check-in, which opens the login screen with the stored group name, or logout, which
 * clears local data, starts a TMLogout task and returns to login; both buttons finish the hosting
 * activity. The selection helpers turn a LinkedHashMap's keys into list labels and its values into
 * listeners by position, so insertion order decides which listener a tap reaches. The location and
 * text-edit helpers cast their context to Activity to inflate edit_text_box, so they need an
 * Activity context.
 */
package jp.cylevia.teachme_biz.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.LinkedHashMap;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.account.TMLogout;
import jp.cylevia.teachme_biz.controller.setting.Setting;
import jp.cylevia.teachme_biz.controller.util.textinput.InputtableTextFilter;
import jp.cylevia.teachme_biz.ui.login.LoginActivity;

public class Dialogs {
    /**
     * Both buttons call getActivity, start a login screen and finish the host, so the fragment
     * must still be attached to its Activity when a button is pressed.
     */
    @Instrumented
    public static class SessionAlertDialogFragment extends DialogFragment implements TraceFieldInterface {

        /**
         * Holds the trace passed in through _nr_setTrace, which TraceFieldInterface requires;
         * nothing else in this class reads it.
         */
        public Trace _nr_trace;

        public void _nr_setTrace(Trace trace) {
            try {
                this._nr_trace = trace;
            } catch (Exception unused) {
            }
        }
        /**
         * 再ログインダイアログを作成します。
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Positive runs onCheckinClick and neutral runs onLogoutClick; there is no negative
            // button, and the dialog keeps the DialogFragment default of being cancelable.
            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.not_authorized_title)
                    .setMessage(R.string.session_confirm_message)
                    .setPositiveButton(R.string.checkin, (dialog, which) -> onCheckinClick(dialog, which))
                    .setNeutralButton(R.string.logout_button, (dialog, which) -> onLogoutClick(dialog, which))
                    .create();
        }

        /**
         * チェックインボタンを押したときのクリックリスナです。
         * ログイン画面を開き、現在のアクティビティを終了します。
         *
         * @param dialog ダイアログ
         * @param which  ボタン識別ID
         */
        private void onCheckinClick(DialogInterface dialog, int which) {
            // Passes the group name kept by TMAccountManager into the login intent, unlike the
            // logout path, which builds its intent without one.
            Intent intent = LoginActivity.createIntent(getActivity(), TMAccountManager.getInstance(getActivity()).getGroupName());
            getActivity().startActivity(intent);
            // Finishing after startActivity removes the current screen from the back stack, so
            // Back from login does not return to it.
            getActivity().finish();
        }

        /**
         * Logoutボタンのクリックリスナです。
         * キャッシュを削除しログアウトタスク起動の上、ログインActivityへ遷移させる。
         *
         * @param dialog ダイアログ
         * @param which  ボタン識別ID
         */
        private void onLogoutClick(DialogInterface dialog, int which) {
            // Cache and profile image are cleared synchronously before the logout task is queued,
            // so this cleanup does not depend on that task finishing or succeeding.
            Setting.clearCache(getActivity());
            Setting.clearProfileImage(getActivity());
            // TMLogout runs on the shared thread pool with the activity as its argument, through
            // AsyncTaskInstrumentation; this method does not wait for it.
            AsyncTaskInstrumentation.executeOnExecutor(new TMLogout(getActivity()), AsyncTask.THREAD_POOL_EXECUTOR, (Activity) getActivity());
            // Button callbacks run on the main thread, so runOnUiThread calls showToast at once,
            // before the activity finishes.
            getActivity().runOnUiThread(() -> showToast());
            getActivity().startActivity(LoginActivity.Companion.createIntent(getActivity()));
            getActivity().finish();
        }

        /**
         * ログアウト成功のトーストを表示します。
         */
        private void showToast() {
            Toast toast = Toast.makeText(getActivity(), R.string.logout_success, Toast.LENGTH_SHORT);
            // Moves the toast to the screen center instead of the default placement.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onStop() {
            super.onStop();
        }
    }

    /**
     * プログレスダイアログを新規作成して返す。
     */
    public static ProgressDialog generateHorizontalProgressDialog(Context context) {
        // Returns the dialog unshown; the caller must show and later dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.progress_message_loading));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so neither Back nor a tap outside closes it; only the caller's dismiss
        // does.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        return progressDialog;
    }

    /**
     * Receives the result of showLocationSettingDialog: the typed text on update or OK, or a
     * deletion request from the remove button.
     */
    public interface LocationSettingListener {
        void onLocationUpdated(String location);

        void onLocationDeleted();
    }

    /**
     * クリック時に選択するアクション
     */
    public interface OnItemSelectedListener {
        /**
         *選択時に起動するリスナ
         */
        void onSelected();
    }

    /**
     * 編集用ダイアログのリスナ
     */
    public interface OnTextEditListener {
        /**
         * 編集時に起動するリスナ
         */
        void onEdited(EditText editText);
    }

    /**
     * ロケーション設定ダイアログ
     *
     * @param context     コンテキスト
     * @param locationSettingListener リスナ
     * @param locationTag 現在の場所
     * @param canDelete   削除可能
     */
    public static void showLocationSettingDialog(
            final Context context,
            final LocationSettingListener locationSettingListener,
            String locationTag,
            boolean canDelete) {
        // The context must be an Activity, because the cast supplies the layout inflater.
        // Inflating with a null parent means the root's XML layout parameters are not applied
        // before setView adds the view.
        final LinearLayout linearLayout =
                (LinearLayout) ((Activity) context).getLayoutInflater()
                        .inflate(R.layout.edit_text_box, null);

        final EditText editText = (EditText) linearLayout.findViewById(R.id.edittextbox);
        editText.setHint(R.string.content_element_location_title);
        // setFilters replaces the whole filter array, so any filters set on edittextbox in XML,
        // including one from maxLength, stop applying and only InputtableTextFilter remains.
        editText.setFilters(
                new InputFilter[]{
                        new InputtableTextFilter()
                });
        // 場所が設定されている時は"更新"ボタンと"削除"ボタンを表示する
        if (canDelete) {
            // Only this branch pre-fills the current location; with canDelete false, locationTag
            // is ignored and the box starts empty.
            editText.setText(locationTag);
            new AlertDialog.Builder(context)
                    .setTitle(R.string.content_element_no_map_add)
                    .setMessage(R.string.content_element_location_title)
                    .setView(linearLayout)
                    .setPositiveButton(R.string.update_button, (dialog, which) -> {
                        // The text is passed as typed, so an empty box still reports an update
                        // with an empty string.
                        locationSettingListener.onLocationUpdated(editText.getText().toString());
                    })
                    .setNeutralButton(R.string.remove, (dialog, which) -> {
                        // Deletion ignores whatever is in the text box.
                        locationSettingListener.onLocationDeleted();
                    })
                    .setNegativeButton(context.getString(R.string.cancel_button), null)
                    .show();
        }
        // 場所が設定されていない時は選択ボタンのみを表示する
        else {
            // Without canDelete there is no remove button; OK reports the typed text through
            // onLocationUpdated, just as update does above.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.content_element_no_map_add)
                    .setMessage(R.string.content_element_location_title)
                    .setView(linearLayout)
                    .setPositiveButton(context.getString(R.string.ok_button), (dialog, which) -> {
                        locationSettingListener.onLocationUpdated(editText.getText().toString());
                    })
                    .setNegativeButton(context.getString(R.string.cancel_button), null)
                    .show();
        }
    }

    /**
     * 選択ダイアログを表示します。
     *
     * @param context            context
     * @param dialogTitle        ダイアログのタイトル
     * @param titleActionMap     選択肢のタイトルと選択時に行う処理を持つMapオブジェクト
     */
    public static void showSelectAction(final Context context,
                                        int dialogTitle,
                                        LinkedHashMap<String, OnItemSelectedListener> titleActionMap) {

        // Delegates with a null message, so the four-argument overload adds no message view.
        showSelectAction(context, dialogTitle, null, titleActionMap);
    }

    /**
     * 選択ダイアログを表示します。
     *
     * @param context            context
     * @param dialogTitle        ダイアログのタイトル
     * @param titleActionMap     選択肢のタイトルと選択時に行う処理を持つMapオブジェクト(Resources指定)
     */
    public static void showSelectActionFromResources(final Context context,
                                                     int dialogTitle,
                                                     LinkedHashMap<Integer, OnItemSelectedListener> titleActionMap) {
        //String型に変換して呼ぶ
        Integer[] resources = titleActionMap.keySet().toArray(new Integer[0]);
        // Labels are resolved in the map's insertion order, so label i lines up with the i-th
        // listener in values(). A key that is not a string resource id makes getString throw.
        String[] stringArray = new String[resources.length];
        for (int i=0; i<resources.length; i++){
            stringArray[i] = context.getString(resources[i]);
        }

        // Cancel only dismisses; no listener runs.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(dialogTitle))
                .setItems(stringArray, (dialog, whichLabel) -> {
                    // whichLabel is the tapped row. For keys {A: a, B: b}, a tap on B gives 1 and
                    // runs b. values() is copied to an array on every tap, and the size check
                    // keeps the index inside it.
                    if (whichLabel < titleActionMap.size()) {
                        ((OnItemSelectedListener) titleActionMap.values().toArray()[whichLabel]).onSelected();
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel_button), null)
                .show();
    }

    /**
     * 選択ダイアログを表示します。
     *
     * @param context            context
     * @param titleActionMap     選択肢のタイトルと選択時に行う処理を持つMapオブジェクト
     */
    public static void showSelectActionNoTitle(final Context context,
                                        LinkedHashMap<String, OnItemSelectedListener> titleActionMap) {

        // Same positional mapping as showSelectActionFromResources, but the labels are the map's
        // String keys and no title is set.
        new AlertDialog.Builder(context)
                .setItems(titleActionMap.keySet().toArray(new String[0]), (dialog, whichLabel) -> {
                    if (whichLabel < titleActionMap.size()) {
                        ((OnItemSelectedListener) titleActionMap.values().toArray()[whichLabel]).onSelected();
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel_button), null)
                .show();
    }

    /**
     * テキストの編集ダイアログを表示します。
     *
     * @param context       context
     * @param dialogTitle   ダイアログのタイトル
     * @param placeHolder   プレースホルダー
     * @param text        テキスト
     * @param textEditListener  編集時の処理を持つlistener
     */
    public static void showTextEdit(final Context context, final String dialogTitle, String text, String placeHolder,final OnTextEditListener textEditListener) {
        // Needs an Activity context for the inflater cast, as in showLocationSettingDialog. The
        // parameter order is initial text first, then hint.
        final LinearLayout linearLayout = (LinearLayout) ((Activity)context).getLayoutInflater().inflate(R.layout.edit_text_box, null);
        final EditText editText = (EditText) linearLayout.findViewById(R.id.edittextbox);
        editText.setText(text);
        editText.setHint(placeHolder);

        new AlertDialog.Builder(context)
                .setTitle(dialogTitle)
                .setView(linearLayout)
                .setPositiveButton(context.getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The listener gets the EditText itself, not its text, so it reads the
                        // contents as they are when OK is pressed; cancelling calls nothing.
                        textEditListener.onEdited(editText);
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel_button), null)
                .show();
    }

    /**
     * 選択ダイアログを表示します。
     *
     * @param context            context
     * @param dialogTitle        ダイアログのタイトル
     * @param dialogMessage      ダイアログに表示するメッセージ
     * @param titleActionMap     選択肢のタイトルと選択時に行う処理を持つMapオブジェクト
     */
    public static void showSelectAction(final Context context,
                                     int dialogTitle,
                                     Integer dialogMessage,
                                     final LinkedHashMap<String, OnItemSelectedListener> titleActionMap) {

        // The title is a string resource id resolved here; labels come from the map's keys in
        // insertion order.
        AlertDialog.Builder selectActionBuilder = new AlertDialog.Builder(context)
                .setTitle(context.getString(dialogTitle))
                .setItems(titleActionMap.keySet().toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichLabel) {
                        if (whichLabel < titleActionMap.size()) {
                            ((OnItemSelectedListener) titleActionMap.values().toArray()[whichLabel]).onSelected();
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel_button), null);

        // The message is added as a custom TextView instead of through setMessage, because an
        // AlertDialog that has a message does not show its item list.
        if (dialogMessage != null) {
            TextView messageView = new TextView(context);
            // dialogMessage is unboxed and used as a string resource id.
            messageView.setText(dialogMessage);
            selectActionBuilder.setView(messageView);
        }

        selectActionBuilder.show();
    }

}
