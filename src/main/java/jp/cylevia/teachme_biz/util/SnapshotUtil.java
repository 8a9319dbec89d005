/*
 * Shared helpers for the snapshot editor that convert between milliseconds, pixels and display
 * strings, and derive an upload timeout from a clip's length.
 */
package jp.cylevia.teachme_biz.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * スナップショット画像に関する共通処理
 */
public class SnapshotUtil {

    /**
     * Formatting in UTC makes a raw millisecond count print as elapsed time rather than as a clock
     * time in the device's zone; minutes wrap past 59, so 3,723,000 ms prints as 02:03.000.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("mm:ss.SSS", Locale.getDefault());

    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * 動画の再生時間（100%のときに処理にかかる時間）からアップロード処理がタイムアウトするまでの時間を計算
     * @param startMilliSec 開始位置（ミリ秒）
     * @param endMilliSec 終了位置（ミリ秒）
     * @return アップロード処理がタイムアウトするまでの時間（秒）
     */
    public static int calculateTimeoutSec(long startMilliSec, long endMilliSec) {
        // 動画の再生時間
        long originalMovieDurationMilliSec = endMilliSec - startMilliSec;

        // 100%のときに処理にかかる時間 (今回は録画時間の 1/20, 単位は秒)
        long timeSecForHundredPercentProgress = (originalMovieDurationMilliSec / 1000) / 20;

        // アップロード処理がタイムアウトするまでの時間
        int timeoutSec = (int) (timeSecForHundredPercentProgress + 3);
        // Worked example: a 60,000 ms clip gives 60 s / 20 = 3 s, plus 3 = 6 s. Because of integer
        // division, any clip under 20 s gets the 3 s floor.
        return timeoutSec;
    }

    /**
     * 時間表現をミリ秒から分・秒の文字列表現に変換
     *
     * @param milliSec 表現を変換するミリ秒
     * @param format 表現のフォーマット
     *
     * 例：フォーマットの例)
     *      String.format(Locale.getDefault(), "%d:%02d", minute, second);
     *
     * @return ミリ秒から分・秒の文字列表現
     */
    public static String convertMilliSecToString(long milliSec, String format) {

        long minuteInLong = (milliSec/ 60000);
        long secondInLong = milliSec % 60000 / 1000;

        // The format receives minutes and then seconds as longs, and minutes are not capped at 60;
        // for example, 125,500 ms with "%d:%02d" gives "2:05".
        return String.format(Locale.getDefault(), format, minuteInLong, secondInLong);
    }

    /**
     * ミリ秒をテキストに変換（分 : 秒.ミリ秒）
     *
     * @return 変換したテキスト
     */
    public static Spannable convertMilliSecToText(long resultMilliSec) {
        String time = DATE_FORMAT.format(resultMilliSec);
        Spannable span = new SpannableString(time);
        // In mm:ss.SSS the last three characters are the milliseconds, so they are drawn at half
        // size; for example, in "01:23.456" the "456" is shown smaller.
        span.setSpan(new RelativeSizeSpan(0.5f), time.length() - 3, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 指定したピクセル位置をミリ秒に変換
     *
     * @param videoDurationInMillis 動画の時間（ミリ秒）
     * @param imageContainerWidth 動画の像が映っているコントロールの横幅（ピクセル）
     * @param positionPixel ミリ秒に変換するピクセル
     * @return ピクセルをミリ秒に変換した値
     */
    public static long convertPixelToMilliSec(long videoDurationInMillis, int imageContainerWidth, int positionPixel) {
        // Scales the pixel linearly over the width in float and rounds to the nearest millisecond;
        // for example, pixel 150 of a 300 px container over a 10,000 ms video gives 5,000.
        return Math.round((float) positionPixel * videoDurationInMillis / imageContainerWidth);
    }
}
