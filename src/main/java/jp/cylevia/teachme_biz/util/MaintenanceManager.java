/*
 * Turns a maintenance-info JSON response into text for the user, and detects whether its
 * maintenance window differs from the one stored in SharedPreferences. Both methods read the same
 * "start_time" and "end_time" keys. createMaintenanceText reformats them through TMDateUtil for
 * display. isUpdatedMaintenanceDate compares the raw values with the saved
 * "maintenance_start_datetime" and "maintenance_end_datetime" entries.
 */
package jp.cylevia.teachme_biz.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;

import java.text.ParseException;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * メンテナンス情報クエリのAPIからのレスポンスを扱う
 */
public class MaintenanceManager {

    /**
     * メンテナンスの時間を表示するテキストを作成
     *
     * 例)
     * 現在メンテナンス中のため、一時的にご利用になれません。
     *
     * メンテナンス日時
     * 09:00 ～ 20:00
     *
     * @param activityContext 利用しているActivityのContext
     * @param maintenanceInfoJson メンテナンス情報jsonオブジェクト
     * @param messageTextId 本文に使う文字列リソースID
     * @return 本文とメンテナンス日時をつなげたテキスト
     */
    public static String createMaintenanceText(Context activityContext, String maintenanceInfoJson, @StringRes int messageTextId) throws JSONException, ParseException {
        // Throws JSONException if the string is not a JSON object, and getString below throws if
        // either key is missing, so callers must handle both before they show any text.
        JSONObject maintenanceInfoJsonObject = new JSONObject(maintenanceInfoJson);

        String startTimeString = maintenanceInfoJsonObject.getString("start_time");
        startTimeString = TMDateUtil.getInstance().parseMaintenanceDateString(startTimeString);
        String endTimeString = maintenanceInfoJsonObject.getString("end_time");
        endTimeString = TMDateUtil.getInstance().parseMaintenanceDateString(endTimeString);

        String mainText = activityContext.getString(messageTextId);
        // The resource string is a format that takes the start time and then the end time;
        // swapping the two arguments would print the window reversed.
        String maintenanceTimeText = String.format(activityContext.getString(R.string.maintenance_time_text), startTimeString, endTimeString);
        return mainText + "\n\n" + maintenanceTimeText;
    }

    /**
     * メンテナンス時間が更新されたかどうか
     * @param commonSettings 保存済みのメンテナンス日時を持つ設定
     * @param maintenanceInfoJsonObject メンテナンス情報jsonオブジェクト
     * @return 開始または終了日時が保存済みのものと異なればtrue
     */
    public static boolean isUpdatedMaintenanceDate(SharedPreferences commonSettings, JSONObject maintenanceInfoJsonObject) throws JSONException {
        // The empty default means that when nothing has been saved yet, any non-empty start_time
        // counts as updated. The check is exact string equality on the raw API values, so the same
        // instant written in a different format still counts as a change.
        String latestStartMaintenanceDate = commonSettings.getString("maintenance_start_datetime", "");
        String startMaintenanceDate = maintenanceInfoJsonObject.getString("start_time");
        boolean startTimeUpdated = !latestStartMaintenanceDate.equals(startMaintenanceDate);

        String latestEndMaintenanceDate = commonSettings.getString("maintenance_end_datetime", "");
        String endMaintenanceDate = maintenanceInfoJsonObject.getString("end_time");
        boolean endTimeUpdated = !latestEndMaintenanceDate.equals(endMaintenanceDate);

        return startTimeUpdated || endTimeUpdated;
    }
}
