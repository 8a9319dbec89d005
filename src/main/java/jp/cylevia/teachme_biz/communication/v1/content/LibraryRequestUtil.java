/*
 * Static helpers for library clones: copying a library content into a room, loading a published
 * library content with its steps, fetching the library index JSON and turning it into Folder
 * objects. Every URL is built from the base returned by ServerUrlGetter plus a fixed path, and
 * requests go through TMHttpUtil with the account's authenticity token. JSON is mapped by Gson
 * with the date pattern yyyy-MM-dd'T'HH:mm:ssz. A typical listing calls getLibraryIndexJson and
 * passes the result to parseLibraries on the instance returned by getInstance.
 */
package jp.cylevia.teachme_biz.communication.v1.content;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class LibraryRequestUtil {
  /**
   * Dates are parsed as ISO-style date-time followed by a zone marker; the methods below build
   * their own Gson with the same pattern.
   */
  private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();

  private static final String URL_PATH_LIBRARY_CLONE = "api/v1/library_clones";
  private static final String PARAM_LIBRARY = "library_clones";

  private static final String URL_PATH_LIBRARY_CLONE_CONTENT = "api/v1/library_clones/%d/contents/";

  private static final String URL_PATH_LIBRARY_CLONE_CONTENT_DUPLICATE =
      "api/v1/library_clones/%d/contents/%d/duplicate";

  private static LibraryRequestUtil INSTANCE = new LibraryRequestUtil();

  /**
   * Library からコピーする (クローン)
   */
  public static TMResponse duplicateLibraryContent(
      int contentId, int libraryId, int roomId, Activity activity) throws IOException, JSONException {
    Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
    // The library id is formatted into the base path first, then the content id into the appended
    // part: libraryId 7 and contentId 42 give "api/v1/library_clones/7/contents/42/duplicate".
    uriBuilder.path(
        String.format(
            String.format(URL_PATH_LIBRARY_CLONE_CONTENT, libraryId) + "%d/duplicate", contentId));
    // The request body is a browser-compatible multipart form.
    MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

    try {
      // The token and the target room id are sent as text fields in TMHttpUtil's default charset.
      entity
          .addPart("authenticity_token", new StringBody(TMAccountManager.getInstance(activity).getToken(), TMHttpUtil.DEFAULT_CHARSET));
      entity.addPart("room_id", new StringBody(String.valueOf(roomId), TMHttpUtil.DEFAULT_CHARSET));
    } catch (UnsupportedEncodingException e) {
      LogUtil.stackTrace(e);
      // Returns null rather than a response when the charset is not supported.
      return null;
    }

    return TMHttpUtil.execRequestStatus(uriBuilder.toString(), 1, entity, activity);
  }

  public static LibraryRequestUtil getInstance() {
    return INSTANCE;
  }

  /**
   * Library の clon id とcontent Id を指定してコンテンツの詳細を取得する(主にステップを取得する)
   */
  public static List<ContentsElement> getLibraryContents(int contentId, int libraryId, Activity activity)
      throws IOException, JSONException {

    Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());

    // The base path ends with a slash, so libraryId 7 and contentId 42 give
    // "api/v1/library_clones/7/contents/42".
    uriBuilder.path(String.format(URL_PATH_LIBRARY_CLONE_CONTENT, libraryId) + contentId);

    // Asks the server for the published form of the content.
    uriBuilder.appendQueryParameter("publish_type", "published");
    JSONObject jsonObject = TMHttpUtil.getJsonObject(uriBuilder.toString(), 0, null, activity);
    int stepCount = 0;
    List<ContentsElement> allArrayLists = new ArrayList<>();

    // A null response gives an empty list.
    if (jsonObject == null) {
      return allArrayLists;
    }
    try {
      Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();

      TeachmeContents contents = gson.fromJson(jsonObject.toString(), TeachmeContents.class);
      // An unpublished content yields an empty list, with no steps.
      if (!contents.getPublishStatus().isPublished()) {
        return allArrayLists;
      }

      allArrayLists.add(contents); //先頭にcontentを追加

      // A response without "children" throws a JSONException, caught below, leaving a list that
      // holds only the content.
      JSONArray jsonArray = jsonObject.getJSONArray("children");
      List<ContentsStep> stepList =
          gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<ContentsStep>>() {
          }.getType()); //一括で変換

      // Steps are numbered 0, 1, 2 and so on in the order of the children array, and each one
      // takes its owner data from the parent content.
      for (ContentsStep element : stepList) {
        element.setStepIndex(stepCount); //stepindexをセット
        element.setContentId(contents.getId()); //コンテンツIDをセット
        //作成者をセット
        element.setOwnerId(contents.getOwnerId());
        element.setOwnerName(contents.getOwnerName());
        element.setOwnerText(contents.getOwnerText());
        element.setOwnerImageThumbnailUrl(contents.getOwnerImageThumbnailUrl());
        allArrayLists.add(element);
        stepCount++;
      }

    } catch (JSONException e) {
      LogUtil.stackTrace(e);
    }

    return allArrayLists;
  }

  public static JSONObject getLibraryIndexJson(Activity activity) {

    Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
    uriBuilder.path(URL_PATH_LIBRARY_CLONE);
    uriBuilder.appendQueryParameter(
        "authenticity_token", TMAccountManager.getInstance(activity).getToken());
    uriBuilder.appendQueryParameter("type", "2");

    TMResponse response = null;

    try {
      // A null response returns null here.
      response = TMHttpUtil.getTMResponse(uriBuilder.toString(), 0, null, activity);
      if (response == null) {
        return null;
      }
    } catch (ClientProtocolException e) {
      // After a request exception, response stays null, so the response.getJson call below throws
      // a NullPointerException that is caught and returns null; every failure path therefore ends
      // in null.
      LogUtil.stackTrace(e);
      LogUtil.d("getLibrary", e.toString());
    } catch (IOException e) {
      LogUtil.stackTrace(e);
      LogUtil.d("getLibrary", e.toString());
    }

    JSONObject json = null;
    try {
      // A body that is not valid JSON also returns null.
      json = new JSONObject(response.getJson());
    } catch (JSONException e) {
      LogUtil.stackTrace(e);
      return null;
    } catch (NullPointerException e) {
      LogUtil.stackTrace(e);
      return null;
    }

    return json;
  }

  public List<Folder> parseLibraries(JSONObject json) {
    // Returns null for null input or a missing or null library_clones value, so callers can tell
    // no data apart from an empty list.
    if (json == null) return null;

    List<Folder> list = new ArrayList<>();

    try {
      if (json.isNull(PARAM_LIBRARY)) {
        return null;
      }
      JSONArray jsonArray = json.getJSONArray(PARAM_LIBRARY);

      if (jsonArray != null) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
        int count = jsonArray.length();

        // Each array element is mapped to a Folder and flagged as a library.
        for (int colNum = 0; colNum < count; colNum++) {
          JSONObject item = jsonArray.getJSONObject(colNum);
          Folder folder = gson.fromJson(item.toString(), Folder.class);
          folder.isLibrary(true);
          list.add(folder);
        }
      }

    } catch (JSONException e) {
      // A JSONException partway through returns the folders parsed before it.
      LogUtil.stackTrace(e);
      LogUtil.d("json", list.toString());
    }

    return list;
  }

  /**
   * Parses the text and delegates; on a parse failure it logs the raw text, or logs with no
   * argument when the text is null, and returns null.
   */
  public List<Folder> parseLibraries(String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      return parseLibraries(jsonObject);
    } catch (JSONException e) {
      if (json == null) {
        LogUtil.d();
      } else {
        LogUtil.d(json);
      }
      LogUtil.stackTrace(e);
    }
    return null;
  }
}
