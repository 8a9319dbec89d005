/*
 * Gives the base list adapter false as its extra constructor flag for preview lists; nothing else
 * is changed.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import android.app.Activity;

import java.util.List;

import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

public class BrowsePreviewContentsAdapter extends BrowseContentsAdapter {
	
	public BrowsePreviewContentsAdapter(Activity activity, int textViewResourceId, List<ContentsListItem> objects) {
		super(activity, textViewResourceId, objects, false);
	}

}
