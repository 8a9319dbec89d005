package jp.cylevia.teachme_biz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks run when a main screen is shown.
 */
public class ActivityInitializationHelper {

    /**
     * Reminds the user of unfinished tasks at most once a day. The count is the one last stored by
     * the task list ("unfinished_task_num"); the day of the last reminder is kept in
     * "task_check_last_date", which login resets so a new login reminds again.
     */
    public static void checkUnfinishedTask(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        SharedPreferences pref = activity.getSharedPreferences("account", Context.MODE_PRIVATE);
        int unfinishedTaskNum = pref.getInt("unfinished_task_num", 0);
        if (unfinishedTaskNum <= 0) {
            return;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (today.equals(pref.getString("task_check_last_date", ""))) {
            return;
        }
        pref.edit().putString("task_check_last_date", today).apply();

        new AlertDialog.Builder(activity)
                .setTitle(R.string.unfinished_task_dialog_title)
                .setMessage(activity.getResources().getQuantityString(R.plurals.unfinished_task_dialog_message,
                        unfinishedTaskNum, unfinishedTaskNum))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
