/*
 * Flow-view screen that previews one family's contents and loads them fresh instead of restoring
 * saved state. createIntent packs the family id, start position and library flag as extras.
 * restoreItems reads the family id back and asks PreviewContentsDao for the items. Because
 * saveItems stores nothing, every restore goes back to the DAO.
 */
package jp.cylevia.teachme_biz.controller.browse.flowview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.communication.v1.content.PreviewContentsDao;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

import listeners.IntentFactory;

public class PreviewFlowViewActivity extends TorvaRenViewActivity {
    public static Intent createIntent(Context context, int familyId, int selectPosition, boolean inLibrary) {
        return IntentFactory.createIntentWithExtra(context, PreviewFlowViewActivity.class, "family_id", familyId)
                .putExtra("selection", selectPosition)
                .putExtra("in_library", inLibrary)
                ;
    }

    @Override
    public boolean needCommentButton() {
        return false;
    }

    @Override
    public void saveItems(Bundle outState) {
        // 無処理
    }

    @Override
    public List<ContentsElement> restoreItems(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives family id 0, which is still passed to the DAO.
        int familyId = intent.getIntExtra("family_id", 0);

        List<ContentsListItem> items;
        try {
            PreviewContentsDao dao = new PreviewContentsDao(this);
            items = dao.getItems(familyId, null, this);

        } catch (IOException e) {
            // A failed load is logged and becomes an empty list, so the screen opens with no
            // items.
            LogUtil.stackTrace(e);
            items = new ArrayList<>();
        }

        ArrayList<ContentsElement> results = new ArrayList<>();
        for (ContentsListItem item : items) {
            // Each item must be a ContentsElement at runtime; any other ContentsListItem throws
            // ClassCastException here.
            results.add((ContentsElement) item);
        }
        return results;
    }
}
