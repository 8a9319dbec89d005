/*
 * Pages through the steps of a bookmarked content, rebuilding them from the bookmark data source
 * on restore instead of from saved state. createIntent packs the family id, the limited token, the
 * selected index and flowViewOnly (stored under in_library) into the intent. restoreItems reads
 * the first two back and casts every returned list item to a step element.
 */
package jp.cylevia.teachme_biz.controller.browse.flowview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.communication.v1.content.BookmarkContentsDao;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

import listeners.IntentFactory;

public class BrowseLocalFlowViewActivity extends TorvaRenViewActivity {

    public static Intent createIntent(Context context, int familyId, String limitedToken, int selection, boolean flowViewOnly) {
        return IntentFactory.createIntentWithExtra(context, BrowseLocalFlowViewActivity.class, "family_id", familyId)
                            .putExtra("limited_token", limitedToken)
                            .putExtra("selection", selection)
                            .putExtra("in_library", flowViewOnly);
    }

    @Override
    public TorvaRenViewAdapter getAdapter(List<ContentsElement> steps) {
        return new BrowseLocalFlowViewAdapter(this, steps);
    }

    @Override
    public boolean needCommentButton() {
        return true;
    }

    @Override
    public List<ContentsElement> restoreItems(Bundle savedInstanceState) {
        // A missing family id falls back to 0.
        int familyId = getIntent().getIntExtra("family_id", 0);
        String token = getIntent().getStringExtra("limited_token");
        List<ContentsListItem> contentsList = new BookmarkContentsDao(this).getItems(familyId, token, this);
        List<ContentsElement> results = new ArrayList<ContentsElement>();
        for (ContentsListItem item : contentsList) {
            results.add((ContentsElement) item);
        }
        return results;
    }

    /**
     * Nothing is saved, because restoreItems always reloads from the data source.
     */
    @Override
    public void saveItems(Bundle args) {
    }
}
