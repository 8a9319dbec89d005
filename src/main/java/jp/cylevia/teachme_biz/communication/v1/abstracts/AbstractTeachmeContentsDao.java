/*
 * Supplies paging defaults for contents list DAOs: the position-only getItems forwards to the
 * abstract three-argument form, which subclasses implement, using the fixed page size of 20.
 */
package jp.cylevia.teachme_biz.communication.v1.abstracts;

import android.app.Activity;

import java.io.IOException;
import java.util.List;

import jp.cylevia.teachme_biz.communication.v1.content.ContentsListDao;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

public abstract class AbstractTeachmeContentsDao implements ContentsListDao<ContentsListItem> {

	public static final int PAGING_SIZE = 20;

	/**
	 * Turns a zero-based item position into a one-based page number; for example, position 45 with
	 * size 20 gives 45/20+1, which is "3".
	 */
	public static String getPageValue(int getItemPosition, int pagingSize) {
		return Integer.toString((getItemPosition / pagingSize) + 1);
	}

	@Override
	public List<ContentsListItem> getItems(int getItemPosition, Activity activity)
			throws IOException {
		return getItems(getItemPosition, getPagingSize(), activity);
	}

	public abstract List<ContentsListItem> getItems(int getItemPosition, int pagingSize,
			Activity activity) throws IOException;

	@Override
	public int getPagingSize() {
		return PAGING_SIZE;
	}

}
