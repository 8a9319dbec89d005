/*
 * Lists the clips stored in the clip database, loading them on the first getItems call. On
 * completion the checked items are published through a static field, and the result is RESULT_OK,
 * or RESULT_CANCELED when nothing was checked. Callers read the selection through getSelectedClips
 * after receiving the result.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.database.DBClipOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;

/**
 * クリップの取り込みを行うアクティビティです。
 */
public class ImportClipActivity extends AbstractClippingActivity {
    
    /**
     * インテントを生成します。
     * @param context コンテキスト
     * @return インテント
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ImportClipActivity.class);
    }

    /**
     * このアクティビティで選択されたモデルを取得します。
     * @return モデル
     */
    public static List<ContentsElement> getSelectedClips() {
        return mLastSelected;
    }

    /**
     * アクティビティ間で選択したモデルを保持します。
     */
    public static List<ContentsElement> mLastSelected;
    
    /**
     * クリップとして登録されている項目です。
     */
    public List<ContentsElement> mItems = null;
    
    @Override
    public void complete() {
        // Stored statically so the caller can read it after this activity finishes; each
        // completion overwrites the previous selection.
        mLastSelected = getCheckedItems();
        if (mLastSelected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ImportClipActivity.this.setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public List<ContentsElement> getItems() {
        // Loaded only once per instance; clips added later are not seen until a new instance
        // loads.
        if (mItems == null) {
            load();
        }
        return mItems;
    }
    
    /**
     * クリップとして格納されている項目を一覧で取得します。
     */
    public final void load() {
        DBClipOpenHelper helper = new DBClipOpenHelper(ImportClipActivity.this);
        SQLiteDatabase db = helper.getReadableDatabase();
        try {
            mItems = DBClipOpenHelper.getClips(db);
        } finally {
            // The finally block closes the database even when getClips throws.
            if (db != null) {
                db.close();
            }
        }
    }

    @Override
    public int getWindowMessage() {
        return R.string.temp_import_for_step_message;
    }
}
