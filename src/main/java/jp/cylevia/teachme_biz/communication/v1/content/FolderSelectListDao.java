package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.communication.v1.abstracts.AbstractTeachmeContentsDao;
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewItem;
import jp.cylevia.teachme_biz.controller.browse.list.filter.FolderFilterActivity;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

public class FolderSelectListDao extends AbstractTeachmeContentsDao {

  private static FolderSelectListDao mInstance = new FolderSelectListDao();

  public static FolderSelectListDao getInstance() {
    return mInstance;
  }

  /**
   * The second argument is ignored, and the filter is always enabled.
   */
  @Override
  public List<ContentsListItem> getItems(int from, int parRequest, Activity activity)
      throws IOException {
    return getItems(from, activity, true);
  }

  public List<ExpandableRecyclerViewItem> getItemsAsExpandableRecyclerViewItems(int from, Activity activity, boolean filterEnable) throws IOException {
    List<ContentsListItem> items = getItems(from, activity, filterEnable);
    List<ExpandableRecyclerViewItem> rvItems = new ArrayList<>();
    for (ContentsListItem item : items) {
      // Assumes every item from FolderFilterActivity is an ExpandableRecyclerViewItem; any other
      // item throws ClassCastException.
      rvItems.add((ExpandableRecyclerViewItem) item);
    }
    return rvItems;
  }


  /**
   * get items
   * An index has only one page, so only the first page (from == 0) has items
   *
   * @param from         0 for the first page, any other value returns an empty list
   * @param filterEnable true show filter
   */
  public List<ContentsListItem> getItems(int from, Activity activity, boolean filterEnable) throws IOException {
    // Only from == 0 loads items; any other value gets an empty list, which ends paging after the
    // first page.
    if (from == 0) {
      return new ArrayList<ContentsListItem>(FolderFilterActivity.Companion.getItems(activity, true, filterEnable, filterEnable));
    } else {
      return new ArrayList<>();
    }
  }
}
