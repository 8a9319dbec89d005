/*
 * Fetches and updates which users and user sets may edit a family, through the server's editor
 * endpoints. Each call builds its URL from ServerUrlGetter, appends the account token as the
 * authenticity_token query parameter and hands the request to TMHttpUtil. The two readers turn the
 * JSON reply into UserSet or UserElement lists. The two update calls post comma-separated id
 * strings as multipart text parts. The matching parseResultOf methods then check the update reply
 * against those same id strings, so a caller passes identical strings to both.
 */
package jp.cylevia.teachme_biz.communication.v1.editor;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.model.modelobject.TmUserImage;
import jp.cylevia.teachme_biz.model.modelobject.TmUserSetImage;
import jp.cylevia.teachme_biz.model.modelobject.UserSet;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * エディター一覧取得&エディター設定更新DAO
 */

public class EditorListDao {
    /**
     * Created eagerly; the class holds no mutable state, so every caller shares this one instance
     * through getInstance.
     */
    private static EditorListDao sInstance = new EditorListDao();
    /** Router メソッド */
    private static final String URL_PATH_EDITORS_INDEX = "api/v1/editor_families";
    /**
     * String.format fills %d with the family id; the editor index path instead carries the id as a
     * family_id query parameter.
     */
    private static final String URL_PATH_EDITORS_UPDATE = "api/v1/families/%d/update_editors";

    private static final String URL_PATH_EDITOR_SETS_INDEX = "api/v1/families/%d/show_editor_sets";
    private static final String URL_PATH_EDITOR_SET_UPDATE = "api/v1/families/%d/update_editor_sets";

    /**
     * Multipart field names for manageEditor; the set variants below use a different removal key,
     * remove_user_set_ids rather than delete_user_ids.
     */
    private static final String POST_ENTITY_ADD_USER_IDS = "add_user_ids";
    private static final String POST_ENTITY_REMMOVE_USER_IDS = "delete_user_ids";

    private static final String POST_ENTITY_ADD_USER_SET_IDS = "add_user_set_ids";
    private static final String POST_ENTITY_REMMOVE_USER_SET_IDS = "remove_user_set_ids";

    public static EditorListDao getInstance() {
        return sInstance;
    }

    /**
     * Returns the family's editor sets. A reply that fails to parse as a whole, or a null body,
     * gives an empty list, while an IOException from the request reaches the caller.
     */
    public ArrayList<UserSet> getEditorSets(int familyId, Activity activity) throws IOException {
        Uri.Builder url = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        url.path(String.format(URL_PATH_EDITOR_SETS_INDEX, familyId));
        url.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
        ArrayList<UserSet> userSets = new ArrayList<>();
        JSONObject json;
        try {
            json = TMHttpUtil.getJsonObject(url.toString(), 0, null, activity);
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
            return userSets;
        }
        if (json == null) {
            return userSets;
        }

        try {
            // Any failure inside the loop is caught below, so the list keeps the sets parsed
            // before the bad entry; e.g. if entry 2 of 3 lacks "name", only entry 1 is returned.
            JSONArray jsonEditorSets = json.getJSONArray("editor_sets");
            for (int i = 0, l = jsonEditorSets.length(); i < l; i++) {
                JSONObject jsonEditorSet = jsonEditorSets.getJSONObject(i);
                UserSet userSet = new UserSet();
                userSet.setId(jsonEditorSet.getInt("id"));
                userSet.setName(jsonEditorSet.getString("name"));
                // A missing or null image leaves the set without an image instead of failing.
                if(!jsonEditorSet.isNull("image")){
                    JSONObject jsonImage = jsonEditorSet.getJSONObject("image");
                    userSet.setImage(new TmUserSetImage(jsonImage.getInt("id"), jsonImage.getString("url_thumbnail")));
                }
                userSets.add(userSet);
            }
        } catch (Exception e) {
            LogUtil.stackTrace(e);
        }

        return userSets;
    }

    /**
     * Returns the family's editors, with the same empty-list rules as getEditorSets, but only
     * JSONException is caught while parsing, so other runtime errors propagate.
     */
    public ArrayList<UserElement> getEditors(int familyId, Activity activity) throws IOException {
        Uri.Builder url = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        url.path(URL_PATH_EDITORS_INDEX);
        url.appendQueryParameter("family_id", String.valueOf(familyId));
        url.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        ArrayList<UserElement> editors = new ArrayList<>();
        JSONObject json;
        try {
            String urlString = url.toString();
            json = TMHttpUtil.getJsonObject(urlString, 0, null, activity);
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
            return editors;
        }
        if (json == null) {
            return editors;
        }

        try {
            // Read before the loop, so a reply without last_editor_id yields an empty list.
            int lastEditor = json.getInt("last_editor_id");
            JSONArray jsonEditors = json.getJSONArray("editors");
            for (int i = 0, l = jsonEditors.length(); i < l; i++) {
                JSONObject jsonEditor = jsonEditors.getJSONObject(i);
                UserElement editor = new UserElement();
                if (!jsonEditor.isNull("authority_type")) {
                    editor.setAuthorityType(jsonEditor.getString("authority_type"));
                }

                // Entries with a null or missing editor object are dropped entirely, even when
                // authority_type was read.
                if (!jsonEditor.isNull("editor")) {
                    JSONObject jsonUser = jsonEditor.getJSONObject("editor");
                    editor.setFamilyId(familyId);
                    // The id comes from the outer entry's editor_id, not from the nested editor
                    // object.
                    editor.setId(jsonEditor.getInt("editor_id"));
                    editor.setName(jsonUser.getString("name"));
                    editor.setDisplayName(jsonUser.getString("display_name"));
                    if(!jsonUser.isNull("image")){
                        JSONObject jsonImage = jsonUser.getJSONObject("image");
                        editor.setImage(TmUserImage.Companion.create(jsonImage.getInt("id"), jsonImage.getString("url_thumbnail")));
                    }
                    // Flags each entry whose id equals last_editor_id; e.g. last_editor_id 7 with
                    // editor_ids 3 and 7 flags only the second, and if no id matches none is
                    // flagged.
                    if(lastEditor == editor.getId()){
                        editor.setLastEditor(true);
                    }
                    editors.add(editor);
                }
            }
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
        }

        return editors;
    }

    /**
     * Posts the ids to add and to remove as editors in one request. Each id string is sent as is,
     * and a null string is sent as the text "null" because of String.valueOf. Encoding, protocol
     * and I/O failures are logged and reported as new TMResponse(0, "") instead of being thrown.
     */
    public TMResponse manageEditor(Integer familyId, String deleteUserIds, String addUserIds, Activity activity) {
        Uri.Builder url = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        url.path(String.format(URL_PATH_EDITORS_UPDATE, familyId));
        url.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            entity.addPart(POST_ENTITY_REMMOVE_USER_IDS, new StringBody(String.valueOf(deleteUserIds), TMHttpUtil.DEFAULT_CHARSET));
            entity.addPart(POST_ENTITY_ADD_USER_IDS, new StringBody(String.valueOf(addUserIds), TMHttpUtil.DEFAULT_CHARSET));
        } catch (UnsupportedEncodingException e) {
            LogUtil.stackTrace(e);
            return new TMResponse(0, "");
        }
        try {
            return TMHttpUtil.getTMResponse(url.toString(), 1, entity, activity);
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
            return new TMResponse(0, "");
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            return new TMResponse(0, "");
        }
    }

    /**
     * Same flow as manageEditor but for user sets, with its own path, its own field names and a
     * different numeric argument to getTMResponse.
     */
    public TMResponse manageEditorSet(Integer familyId, String removeUserSetIds, String addUserSetIds, Activity activity) {
        Uri.Builder url = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        url.path(String.format(URL_PATH_EDITOR_SET_UPDATE, familyId));
        url.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            entity.addPart(POST_ENTITY_REMMOVE_USER_SET_IDS, new StringBody(String.valueOf(removeUserSetIds), TMHttpUtil.DEFAULT_CHARSET));
            entity.addPart(POST_ENTITY_ADD_USER_SET_IDS, new StringBody(String.valueOf(addUserSetIds), TMHttpUtil.DEFAULT_CHARSET));
        } catch (UnsupportedEncodingException e) {
            LogUtil.stackTrace(e);
            return new TMResponse(0, "");
        }
        try {
            return TMHttpUtil.getTMResponse(url.toString(), 3, entity, activity);
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
            return new TMResponse(0, "");
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            return new TMResponse(0, "");
        }
    }

    /**
     * レスポンスのparse
     *
     * @return true 指定したユーザの編集権限が更新された false 失敗
     */
    public boolean parseResultOfManageEditor(String response, String deleteUserIds, String addUserIds) {
        // These must be the same comma-separated strings sent to manageEditor. Matching is by
        // exact string, so " 5" with a space would not match id 5.
        String add[] = addUserIds.split(",");
        String delete[] = deleteUserIds.split(",");

        try {
            JSONObject json = new JSONObject(response);
            JSONArray jsonResult = json.getJSONArray("result");
            // Only ids named in the request are checked: reply entries for other ids are ignored,
            // and a requested id missing from the reply does not cause failure.
            for (int i = 0; i < jsonResult.length(); i++) {
                JSONObject jsonUserResult = jsonResult.getJSONObject(i);
                for (int j = 0; j < add.length; j++) {
                    // Example: with add "3,5" and results id 3 add_success and id 5 anything else,
                    // the method returns false at id 5; already_exist also counts as success.
                    if (add[j].equals(String.valueOf(jsonUserResult.getInt("id")))) {
                        if (!jsonUserResult.getString("result").equals("add_success")
                                && !jsonUserResult.getString("result").equals("already_exist")) {
                            return false;
                        }
                    }
                }
                for (int k = 0; k < delete.length; k++) {
                    if (delete[k].equals(String.valueOf(jsonUserResult.getInt("id")))) {
                        // For removals, have_no_right is accepted as well as delete_success.
                        if (!jsonUserResult.getString("result").equals("delete_success")
                                && !jsonUserResult.getString("result").equals("have_no_right")) {
                            return false;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, or a missing result array, id or result field, counts as failure.
            LogUtil.stackTrace(e);
            return false;
        }
        return true;
    }

    /**
     * Same checks as parseResultOfManageEditor, but the array is read from "results" and a removal
     * must report remove_success or have_no_right.
     */
    public boolean parseResultOfManageEditorSet(String response, String removeUserSetIds, String addUserSetIds) {
        String add[] = addUserSetIds.split(",");
        String delete[] = removeUserSetIds.split(",");

        try {
            JSONObject json = new JSONObject(response);
            JSONArray jsonResult = json.getJSONArray("results");
            for (int i = 0; i < jsonResult.length(); i++) {
                JSONObject jsonUserResult = jsonResult.getJSONObject(i);
                for (int j = 0; j < add.length; j++) {
                    if (add[j].equals(String.valueOf(jsonUserResult.getInt("id")))) {
                        if (!jsonUserResult.getString("result").equals("add_success")
                                && !jsonUserResult.getString("result").equals("already_exist")) {
                            return false;
                        }
                    }
                }
                for (int k = 0; k < delete.length; k++) {
                    if (delete[k].equals(String.valueOf(jsonUserResult.getInt("id")))) {
                        if (!jsonUserResult.getString("result").equals("remove_success")
                                && !jsonUserResult.getString("result").equals("have_no_right")) {
                            return false;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
            return false;
        }
        return true;
    }
}
