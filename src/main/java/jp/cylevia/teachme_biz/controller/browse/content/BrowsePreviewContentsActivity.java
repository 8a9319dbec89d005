/*
 * Previews one content by its local id, using the preview data source and an adapter built with
 * its extra flag false. It hides the footer bar and the owner button so only the steps are shown.
 * createIntent stores the id under content_local_id and the family under family_id. onCreate reads
 * the id into contentLocalId before super.onCreate runs, so getLoadContentId already returns it
 * during the base setup.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.content.ContentsElementDao;
import jp.cylevia.teachme_biz.communication.v1.content.PreviewContentsDao;
import jp.cylevia.teachme_biz.controller.browse.flowview.PreviewFlowViewActivity;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

import listeners.IntentFactory;

public class BrowsePreviewContentsActivity extends BrowseContentsActivity {
	/**
	 * -1 marks that no local id came with the intent.
	 */
	public int contentLocalId = -1;
	
	public static Intent createIntent(Context context, int contentId, int familyId) {
		return IntentFactory.createIntentWithExtra(context, BrowsePreviewContentsActivity.class, "content_local_id", contentId).putExtra("family_id", familyId);
	}

	@Override
	public BrowseContentsAdapter getAdapter(Activity activity, List<ContentsListItem> data) {
		return new BrowsePreviewContentsAdapter(activity, R.layout.browse_contents_item, data);
	}

	@Override
	public Intent getFlowViewIntent(int selection, boolean flowViewOnly) {
		// Preview flow views are keyed by the loaded content id instead of the family id and
		// token.
		return PreviewFlowViewActivity.createIntent(this, getLoadContentId(), selection, flowViewOnly);
	}

	@Override
	public ContentsElementDao getDao() {
		return new PreviewContentsDao(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		contentLocalId = getIntent().getIntExtra("content_local_id", -1);
		super.onCreate(savedInstanceState);
		LinearLayout r = (LinearLayout)findViewById(R.id.browse_footerbar_layout);
		r.setVisibility(View.GONE);
		findViewById(R.id.frameOwnerButton).setVisibility(View.GONE);
	}
	
	@Override
	public int getLoadContentId() {
		return contentLocalId;
	}
	
	@Override
	public boolean hasManualId() {
		// True only when the intent carries no content_local_id; it reads the intent each time
		// rather than the field.
		return getIntent().getIntExtra("content_local_id", -1) == -1;
	}
	
	
}
