/*
 * Keeps a local cache of editable contents and syncs it with the server. syncContents first sends
 * locally deleted contents to the server, then pages through the server's editable manuals and
 * hands the full list to the local cache. getItems serves the list from the local cache, filtered
 * by the current search text, and marks each item with whether its room requires approval, read
 * from the stored rooms JSON. Network calls block the calling thread through blockingGet, while
 * error dialogs are posted to the UI thread through the activity.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.common_api.exception.TeachmeException;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.abstracts.AbstractTeachmeContentsDao;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.edit.property.revision.FolderFormatter;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.model.modelobject.edit.EditableContentsResponse;

public class EditListDao extends AbstractTeachmeContentsDao {

  /**
   * Page size for the editable-manuals request: with 250 editable items the loop gets pages of
   * 100, 100 and 50, then an empty fourth page ends it.
   */
  private static final int PER_PAGE = 100;

  private static final int REQUEST_TYPE = 2;

  /**
   * Starts empty; setSearchText replaces it, and the next getItems call filters with the new
   * value.
   */
  private String mSearchString = "";
  private LocalCacheDao localDao = null;
  /**
   * Used for the HTTP client, the account lookup, the local cache and every dialog this class
   * shows.
   */
  private FragmentActivity activity;

  public EditListDao(FragmentActivity activity) {
    localDao = new LocalCacheDao(activity);
    this.activity = activity;
    localContentsChanged();
  }

  private void showSessionErrorDialog(Exception e) {
    ErrorDialogManager.INSTANCE.showSessionErrorDialog(e, activity);
  }

  /**
   * Returns whatever the local cache's create call returns, after the change hook has run.
   */
  public int addLocal(TeachmeContents contents) {
    int result = localDao.create(contents);
    localContentsChanged();
    return result;
  }

  public void localContentsChanged() {
  }

  public final void deleteServerContents() throws Exception {
    // Contents are sent one at a time in the order the cache gives them; the first failure throws
    // out of the loop, so any remaining deletions are not sent on that pass.
    for (TeachmeContents localContents : localDao.getDeletedContents()) {
      ServerRequestUtil.deleteContent(localDao, localContents, activity);
    }
  }

  /**
   * Requests pages from 1 upward until a page comes back empty, then returns every item gathered.
   * A failed page comes back null, which makes this return null instead of a partial list.
   */
  public final List<TeachmeContents> fetchServerItems() {
    List<TeachmeContents> result = new ArrayList<>();
    List<TeachmeContents> receivedList;
    int page = 1;
    // Example: pages of 100 and 40 items, then an empty third page, give a list of 140.
    while ((receivedList = fetchServerItems(page)) != null) {
      if (receivedList.isEmpty()) {
        return result;
      }
      result.addAll(receivedList);
      page++;
    }
    return null;
  }

  @Override
  public List<ContentsListItem> getItems(int from, int to, Activity activity) throws IOException {
    // Rows are chosen only by the start offset and the current search string.
    List<TeachmeContents> contents = localDao.searchLocalContents(from, mSearchString);
    FolderFormatter formatter = new FolderFormatter();
    // The rooms JSON is read once and reused for every item's approval lookup.
    String json = TMAccountManager.getInstance(activity).getRoomsJson();
    for (TeachmeContents content : contents) {
      content
          .setRequiredApproval(formatter.extractRequiredApproval(json, content.getRoomId()));
    }
    return new ArrayList<>(contents);
  }

  public void setSearchText(String searchWord) {
    this.mSearchString = searchWord;
  }

  //受信したローカルカタログをDBに登録、削除する
  public void syncContents() {
    try {
      // Deletions are pushed before the download; a failure here only shows a dialog and does not
      // stop the download below.
      deleteServerContents();
    } catch (final Exception e) {
      LogUtil.stackTrace(e);
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // Offline gets the offline message; a TeachmeException shows its own message; any other
          // error shows the generic sync-failed text.
          if (!TMHttpUtil.isNetworkEnable(activity)) {
            new AlertDialog.Builder(activity)
                .setMessage(R.string.offline_message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
          } else {
            String message =
                e instanceof TeachmeException ? e.getMessage()
                    : activity.getString(R.string.synchronize_content_failed);
            new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
          }
        }
      });
    }
    List<TeachmeContents> serverItems = fetchServerItems();
    // A failed page (null) or an empty server list leaves the local cache untouched, so a failed
    // fetch does not clear local data.
    if (serverItems != null && serverItems.size() > 0) {
      localDao.syncContents(serverItems);
    }
    localContentsChanged();
  }

  /**
   * Every item on the page is marked NEED_DOWNLOAD. On any failure the session error dialog is
   * shown and null is returned, which makes the paging loop above return null.
   */
  public final List<TeachmeContents> fetchServerItems(int page) {
    try {
      // A new client is built for each page request.
      TeachmeBizClient client = new TeachmeBizClient(activity);
      int userId = TMAccountManager.getInstance(activity).getUserId();
      List<TeachmeContents> list =
          ((EditableContentsResponse) client.getEditableManuals(userId, PER_PAGE, REQUEST_TYPE, page).blockingGet())
              .getResponse();
      for (TeachmeContents content : list) {
        // Server items are flagged as needing download so the local cache knows to fetch their
        // bodies.
        content.setSyncStatus(SyncStatus.NEED_DOWNLOAD);
      }
      return list;
    } catch (Exception e) {
      LogUtil.stackTrace(e);
      // The exception is captured by the lambda and the dialog is shown on the UI thread, while
      // this method returns null at once.
      activity.runOnUiThread(() -> showSessionErrorDialog(e));
      return null;
    }
  }
}
