/*
 * Shows toasts and dialogs with the app's standard titles and OK/cancel buttons. Static helpers
 * double as button callbacks, wired in through lambdas or method references. The dialog and toast
 * methods are instance methods, reached through sInstance or getInstance. The toast methods post
 * to the activity's UI thread and may be called from any thread, while the alert methods build and
 * show their dialog on the calling thread.
 */
package jp.cylevia.teachme_biz.controller.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import jp.cylevia.teachme_biz.R;

public class MessageUtil {
    /**
     * Public and not final, so it can be reassigned, including to null.
     */
    public static MessageUtil sInstance = new MessageUtil();

    public static MessageUtil getInstance(){
        // When sInstance is null, each call returns a new instance without storing it.
        if(sInstance == null){
            return new MessageUtil();
        }
        return sInstance;
    }

    public static void dismissDialog(DialogInterface dialog, int whichButton){
        dialog.dismiss();
    }

    public static void dismissDialogOnCancel(DialogInterface dialog, int whichButton){
        dialog.dismiss();
    }

    public static void openLinkFromDialog(String url, Activity activity, DialogInterface dialog, int whichButton){
        // Opens the URL in whatever app handles ACTION_VIEW. If none does, startActivity throws
        // ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    public static void finishActivity(Activity activity, DialogInterface dialog, int whichButton){
        activity.finish();
    }

    /**
     * エラートースト
     * @param activity
     */
    public static void showToast(Activity activity, String msg){
        // String messages use the short duration, centred on screen, while showToastResource below
        // uses the long duration for resource messages.
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastResource(Activity activity, int msg){
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void alertFinish(Activity activity, String msg) {

        // The dialog is not cancelable, so the only way out is OK, which finishes the activity.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.confirm)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK",(dialog, which) -> finishActivity(activity, dialog, which))
                .show();
    }

    public void alert(Context context, String msg) {
        // Only this overload catches failures from building or showing the dialog and records them
        // through LogUtil.stackTrace. The other overloads let exceptions reach the caller.
        try{
            new AlertDialog.Builder(context)
                    .setTitle(R.string.confirm)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("OK",null)
                    .show();
        }catch (Exception e){
            LogUtil.stackTrace(e);
        }
    }

    public void alert(Context context, int resId){
        new AlertDialog.Builder(context)
                .setTitle(R.string.confirm)
                .setMessage(resId)
                .setCancelable(false)
                .setPositiveButton("OK",null)
                .show();
    }

    public void alert(Context context, String title, String msg){
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK",null)
                .show();
    }

    public void alert(Context context, int title, int msg){
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK",null)
                .show();
    }

    public void alertMaintenance(Context context, String msg, DialogInterface.OnClickListener listener) {
        // OK only closes the dialog; the detail button runs the caller's listener.
        new AlertDialog.Builder(context)
                .setTitle(R.string.notice)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(R.string.open_detail_button, listener)
                .show();
    }

    public void toast(Activity activity, int msgId) {
        activity.runOnUiThread(() -> showToastResource(
                activity, msgId));
    }

    public void toast(Activity activity,String msg) {
        activity.runOnUiThread(() -> showToast(
                activity, msg));
    }

    /**
     * Toasts the exception's message, or the server error text when it has none. Like toast, it
     * may be called from any thread.
     */
    public void toastException(Activity activity, Exception e) {
        String msg = e.getMessage();
        if (msg == null || msg.isEmpty()) {
            toast(activity, R.string.server_error_message);
        } else {
            toast(activity, msg);
        }
    }
    
    public void alert(Context context, @StringRes int msgId, DialogInterface.OnClickListener listener){
        // Cancel dismisses through dismissDialog, so the listener runs only for OK.
        new AlertDialog.Builder(context)
                .setTitle(R.string.confirm)
                .setMessage(msgId)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, MessageUtil::dismissDialog)
                .show();
    }
    public void alert(Context context, @StringRes int msgId, @StringRes int btnId, DialogInterface.OnClickListener listener){
        new AlertDialog.Builder(context)
                .setTitle(R.string.confirm)
                .setMessage(msgId)
                .setPositiveButton(btnId, listener)
                .setNegativeButton(android.R.string.cancel, MessageUtil::dismissDialogOnCancel)
                .show();
    }

    public void alertExplainLink(Activity activity, String msg, String url, String btnText, String explainLinkText) {
        // The dialog has no title. The positive button only closes it, and the negative one opens
        // url through openLinkFromDialog.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btnText, null)
                .setNegativeButton(explainLinkText,
                                   (dialog, which) -> openLinkFromDialog(
                                           url,
                                           activity,
                                           dialog,
                                           which))
                .show();
    }
    public void alertExplainLink(Activity activity, @StringRes int msgId, String url, @StringRes int btnId, @StringRes int explainId) {
        // All three string resources are resolved with the activity before delegating to the
        // String overload.
        alertExplainLink(activity, activity.getString(msgId), url, activity.getString(btnId), activity.getString(explainId));
    }

    public void showList(Context context, @StringRes int title, String[] items, DialogInterface.OnClickListener listener) {
        // Tapping an item calls listener with that item's index; the cancel button only closes the
        // list.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .setNegativeButton(R.string.cancel_button, null)
                .show();
    }
}
