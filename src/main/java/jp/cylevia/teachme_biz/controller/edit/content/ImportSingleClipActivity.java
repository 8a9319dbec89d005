/*
 * Runs the same import flow as its parent, with single selection switched on. getSelectedClip
 * returns the first element of the shared selection, or null when that selection is empty.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.content.Context;
import android.content.Intent;

import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;

/**
 * 単一選択でクリップの取り込みを行うアクティビティです。
 */
public class ImportSingleClipActivity extends ImportClipActivity {
    
    /**
     * インテントを生成します。
     * @param context コンテキスト
     * @return インテント
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ImportSingleClipActivity.class);
    }

    /**
     * このアクティビティで選択されたモデルを取得します。
     * @return モデル
     */
    public static ContentsElement getSelectedClip() {
        if (getSelectedClips().isEmpty()) {
            return null;
        } else {
            return getSelectedClips().get(0);
        }
    }

    /**
     * Returning true switches the inherited clip list to single selection.
     */
    @Override
    public boolean isSingleSelection() {
        return true;
    }
}
