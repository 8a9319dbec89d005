/*
 * Contract for a per-content list source: it fetches one content's items and reports a paging
 * size.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;

import java.io.IOException;
import java.util.List;

public interface ContentsListDao<T> {
	public List<T> getItems(int contentId,Activity activity) throws IOException;

	public int getPagingSize();
}
