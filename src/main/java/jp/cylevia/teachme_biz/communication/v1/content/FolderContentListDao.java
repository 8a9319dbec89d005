/*
 * Shared single source for the contents of one folder, selected beforehand with setFolderId.
 * getFolders loads the folder's index through TeachmeBizClient, while the deprecated getItems
 * calls the room contents REST endpoint and builds TeachmeContents by hand from the JSON. getItems
 * and setDummy size the list to the number of 80-unit rows the screen holds minus three, filling
 * gaps with empty TeachmeContents placeholders, so a failed request still yields a screenful of
 * rows. Because the instance is shared, the folder id set by one caller is the one every later
 * call uses.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.abstracts.AbstractTeachmeContentsDao;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContentList;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FolderContentListDao extends AbstractTeachmeContentsDao {

  /**
   * Created eagerly; every caller of getInstance shares this object and its folderId.
   */
  private static FolderContentListDao instance = new FolderContentListDao();

  public static FolderContentListDao getInstance() {
    return instance;
  }

  /**
   * Number of rows subtracted from the screen's row count when sizing the list.
   */
  final private int listSizeSubFolder = 3;
  /**
   * Zero until setFolderId is called.
   */
  private int folderId;

  public List<ContentsListItem> getFolders(int from, int to, Activity activity) {
    TeachmeBizClient client = new TeachmeBizClient(activity);
    // from and to become the page parameter through the inherited getPageValue.
    String page = getPageValue(from, to);
    TeachmeContentList responseList = (TeachmeContentList) client
        .getTopIndex(null, null, page, null, Integer.toString(folderId), null, null).blockingGet();
    List<? extends ContentsListItem> list = responseList.getContentList();
    return new ArrayList<>(list);
  }

  /**
   * Get index which has the same folder id
   *
   * @param from number of the first element to get. First element is 0
   * @param to number of the last element to get First element is 0
   * @return contents of the folder
   */
  @Override
  @Deprecated
  public List<ContentsListItem> getItems(int from, int to, Activity activity) throws IOException {
    Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
    // Example: folderId 12 gives the path "api/v1/rooms/12/contents".
    uriBuilder.path(new StringBuilder().append("api/v1/rooms/").append(folderId).append("/contents").toString());
    String pageValue = getPageValue(from, to);
    uriBuilder.appendQueryParameter("page", pageValue);
    String token = TMAccountManager.getInstance(activity).getToken();
    uriBuilder.appendQueryParameter("authenticity_token", token);
    List<ContentsListItem> teachmeContentsList = new ArrayList<ContentsListItem>();
    JSONObject object = null;
    try {
      // A JSONException here is only logged and leaves object null, so it reaches the same
      // placeholder path as any other failure below.
      object = TMHttpUtil.getJsonObject(uriBuilder.toString(), 0, null, activity);
    } catch (JSONException e) {
      LogUtil.stackTrace(e);
    } catch (Exception e) {
      LogUtil.stackTrace(e);
      return setDummy(activity, teachmeContentsList);
    }
    if (object == null)
      return setDummy(activity, teachmeContentsList);
    try {
      JSONArray array = object.getJSONArray("contents");
      array.length();
      int length;
      // Example: screen height 1920 and scale density 3 give 1920 / 240 = 8, minus 3 = 5 rows.
      // With fewer than 5 contents, length becomes 5; reading past the end of the array throws a
      // JSONException, caught below, which adds a blank placeholder. With 5 or more, every entry
      // is read.
      if (array.length() < (int) (TMDeviceInfo.getScreenHeight(activity) / (80f * TMDeviceInfo.getInstance(activity).getScaleDensity()) - listSizeSubFolder))
        length = (int) (TMDeviceInfo.getScreenHeight(activity) / (80f * TMDeviceInfo.getInstance(activity).getScaleDensity()) - listSizeSubFolder);
      else
        length = array.length();
      for (int i = 0; i < length; i++) {
        try {
          JSONObject teachmeObject = array.getJSONObject(i);
          JSONObject imageObject = teachmeObject.getJSONObject("image");
          // A missing "image", "family" or field turns only that entry into a blank placeholder
          // instead of failing the whole list.
          JSONObject familyObject = teachmeObject.getJSONObject("family");
          TeachmeContents teachmeContents = new TeachmeContents();
          teachmeContents.setId(teachmeObject.getInt("id"));
          teachmeContents.setFamilyId(teachmeObject.getInt("family_id"));
          teachmeContents.setTitle(teachmeObject.getString("title"));
          teachmeContents.setText(teachmeObject.getString("text"));
          teachmeContents.setCommentCount(familyObject.getInt("comment_count"));
          teachmeContents.setViewCount(familyObject.getInt("access_count"));
          teachmeContents.setGJCount(familyObject.getInt("good_job_count"));
          teachmeContents.setHasGoodJob(teachmeObject.getString("has_good_job"));
          TMImage contentsImage = new TMImage();
          contentsImage.setThumbnailUrl(imageObject.getString("url_thumbnail"));
          teachmeContents.setImage(contentsImage);
          // Items built from the server response are marked as already in sync.
          teachmeContents.setSyncStatus(SyncStatus.SYNCED);
          teachmeContentsList.add(teachmeContents);
        } catch (JSONException e) {
          LogUtil.stackTrace(e);
          teachmeContentsList.add(new TeachmeContents());
        }
      }

    } catch (JSONException e) {
      // A response without a "contents" array returns the list as built so far, which is empty.
      LogUtil.stackTrace(e);
    }
    return teachmeContentsList;
  }

  public final List<ContentsListItem> setDummy(Activity activity, List<ContentsListItem> teachmeContentsList) {
    int size = teachmeContentsList.size();
    // Same row count as in getItems; placeholders are appended until the list reaches it, and a
    // list already that long gets none.
    int itemlist = (int) (TMDeviceInfo.getScreenHeight(activity) / (80 * TMDeviceInfo.getInstance(activity).getScaleDensity()) - listSizeSubFolder);
    for (int i = 0; i + size < itemlist; i++) {
      teachmeContentsList.add(new TeachmeContents());
    }
    return teachmeContentsList;
  }

  /**
   * Set Index page's folder ID
   */
  public void setFolderId(int folderId) {
    // Must be called before getFolders or getItems, since both read this value.
    this.folderId = folderId;
  }
}
