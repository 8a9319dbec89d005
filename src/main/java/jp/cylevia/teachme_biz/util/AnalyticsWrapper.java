/*
 * Sends screen views and user actions to Firebase Analytics, logging each one through LogUtil.d
 * first. The enum overloads of sendEvent replace each enum with its name string and fall through
 * to the String overloads. Those end in sendEventToFirebaseAnalytics, which puts category, action
 * and label into a Bundle. The minutes value picks the event name: zero sends "action", and any
 * other value sends "action_time" with a "value" entry.
 */
package jp.cylevia.teachme_biz.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.cylevia.teachme_biz.controller.util.LogUtil;

public class AnalyticsWrapper {

    /*
    * 画面名
    nameのみ入力
     */
    public static void sendScreen(Activity activity, Screen screen) {
        // The debug line shows the screen's display string rather than the enum constant name.
        LogUtil.d("sendScreen(" + screen.name + ")");

        sendScreenToFirebaseAnalytics(activity, screen);
    }

    public static void sendScreenToFirebaseAnalytics(Activity activity, Screen screen) {
        // The instance is taken from the application context, while setCurrentScreen below still
        // needs the activity itself.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity.getApplicationContext());

        // Passing null as the class override makes Firebase record the activity's own class name
        // alongside the screen name.
        analytics.setCurrentScreen(activity, screen.name, null);
    }


    /*
    イベント
    category, action, labelを入力
     */
    public static void sendEvent(Context context, String category, String action, String label) {
        // Passing 0 sends this as a plain "action" event with no duration.
        sendEvent(context, category, action, label, 0);
    }

    public static void sendEvent(Context context, String category, String action, String label, long valueAsMinutes) {
        LogUtil.d("sendEvent(" + category + ", " + action + ", " + label + ", " + valueAsMinutes + ")");

        sendEventToFirebaseAnalytics(context, category, action, label, valueAsMinutes);
    }

    public static void sendEvent(Context context, Category category, Action action, Label label) {
        // The 0L default has the same effect as in the String overload and leads to an "action"
        // event.
        sendEvent(context, category, action, label, 0L);
    }

    public static void sendEvent(Context context, Category category, Action action, Label label, long valueAsMinutes) {
        // Only the enum name strings reach Firebase, not the constant names such as Login or Tap.
        sendEvent(context, category.name, action.name, label.name, valueAsMinutes);
    }

    public static void sendEventToFirebaseAnalytics(Context context, String category, String action, String label, long valueAsMinutes) {
        Bundle params = new Bundle();
        // The category is stored under Firebase's standard screen-name parameter, not under a
        // category key.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, category);
        params.putString("action_type", action);
        params.putString("target", label);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

        // A value of 5 logs "action_time" with value 5, while 0 logs "action" with no value. A
        // real zero-minute duration therefore cannot be told apart from no duration, and a
        // negative value also goes to "action_time".
        if (valueAsMinutes == 0) {
            analytics.logEvent("action", params);
        } else {
            // The "value" entry is added only on this branch.
            params.putLong("value", valueAsMinutes);
            analytics.logEvent("action_time", params);
        }
    }


    // 画面
    public enum Screen {
        Login("ログイン画面"),
        SsoLogin("SSO用ログイン画面"),
        Relogin("再ログイン画面"),
        VideoTrimMuteEdit("トリミング・消音画面"),
        BrowseFolderSelection("閲覧-フォルダ選択画面"),
        SubfolderSelection("サブフォルダ選択画面");

        /**
         * This string is what setCurrentScreen receives as the screen name.
         */
        public final String name;

        Screen(String name) {
            this.name = name;
        }
    }

    // イベントカテゴリ
    public enum Category {
        Login("ログイン"),
        SsoLogin("SSO用ログイン"),
        Relogin("再ログイン"),
        ContentCreate("表紙作成"),
        StepCreate("ステップ作成"),
        ContentAndStepEdit("表紙・ステップ編集"),
        StepCreateFromClipboard("クリップボードからステップ作成"),
        StepEditFromClipboard("クリップボードから表紙・ステップ編集"),
        ManualList("作成・編集-マニュアル一覧"),
        ManualListMenu("作成・編集-マニュアル一覧メニュー"),
        ManualDeleteDialog("マニュアル削除ダイアログ"),
        StepList("作成・編集-ステップ一覧"),
        StepListMenu("作成・編集-ステップ一覧メニュー"),
        StepAdditionMethod("ステップ追加方法"),
        FolderSetting("フォルダ設定"),
        BrowseSubfolderSelect("閲覧-サブフォルダ選択"),
        BrowseFolderSelect("閲覧-フォルダ選択"),
        EditFolderSelect("作成・編集-フォルダ選択"),
        Filtering("絞り込み"),
        BrowseManualSort("閲覧-並び順"),
        EditManualSort("作成・編集-並び順");

        /**
         * This string becomes the screen-name parameter of every event in this category.
         */
        public final String name;

        Category(String name) {
            this.name = name;
        }

    }

    // イベントアクション
    public enum Action {
        Tap("タップ"),
        Success("成功"),
        Show("表示"),
        Update("更新"),
        Select("選択"),
        Apply("適用");

        /**
         * This string is sent under the "action_type" key.
         */
        public final String name;

        Action(String name) {
            this.name = name;
        }
    }

    // イベントラベル
    public enum Label {
        Login("ログイン"),
        SsoLogin("SSO用ログイン"),
        // クリップボードからインポート
        StepImportFromClipboard("クリップボードからインポート"),
        // 保存
        Save("保存"),
        // 動画を再生
        VideoPlayback("動画を再生"),
        // リンクを設定
        SettingLink("リンクを設定"),

        BackButton("前ページ"),
        ForwardButton("次ページ"),

        // サムネイルを編集
        EditThumbnail("サムネイルを編集"),

        // 動画を削除
        DeleteVideo("動画を削除"),
        // 位置情報を設定
        SettingLocation("位置情報を設定"),

        Help("ヘルプ"),
        Menu("メニュー"),
        Search("検索"),
        Filter("フィルタ"),
        AddNewManual("新規マニュアルの追加"),
        Delete("削除"),
        ManualDelete("マニュアルを削除"),

        // クリップボード編集
        EditClipboard("クリップボードを編集"),

        // キャンセルボタン
        Cancel("キャンセル"),

        // リンクボタン
        Link("リンク"),

        // マップボタン
        Map("マップ"),

        // タグボタン
        Tag("タグ"),

        // 共同編集ボタン
        Editors("共同編集"),

        // フォルダボタン
        Folder("フォルダ"),

        // アウトライン編集ボタン
        EditOutline("アウトライン編集"),

        // クリップボードボタン
        Clipboard("クリップボード"),

        // マニュアル結合ボタン
        CombineManual("マニュアル結合"),

        // 新規ステップの追加
        AddNewStep("新規ステップの追加"),

        // プレビューボタン
        Preview("プレビュー"),

        // 一時保存ボタン
        TemporarySave("ウェブに一時保存"),

        // 公開ボタン
        Publish("内部公開"),

        // 非公開ボタン
        UnPublish("公開停止"),

        // タグコピー
        CopyEmbedTag("埋め込み用のタグ取得"),

        // マニュアルをコピー
        ManualCopy("マニュアルを複製"),

        // ページクリッピング
        PageClipping("ページをクリッピング"),

        // 空のステップを追加
        AddEmptyStep("空のステップを追加"),

        // アルバムから選択して一括追加
        BulkAdditionFromAlbum("アルバムから選択して一括追加"),

        // 動画から切り出して一括追加
        BulkAdditionFromVideo("動画から切り出して一括追加"),

        // 閲覧ボタン
        Browse("閲覧"),

        // 設定ボタン
        Setting("設定"),

        AllManuals("すべてのマニュアル"),
        AllManualsInFolder("フォルダ内のすべてのマニュアル"),
        Subfolder("サブフォルダ"),
        SubfolderUnset("サブフォルダ未設定"),
        SyncStatus("同期状況"),
        PublishStatus("公開状況"),
        UpdateDate("更新日"),
        Name("名前");


        /**
         * This string is sent under the "target" key.
         */
        public final String name;

        Label(String name) {
            this.name = name;
        }

    }
}
