/*
 * Fetches group details and member lists from the server's v1 group endpoints and keeps a cached
 * copy of the group in the "account" SharedPreferences. loadGroupData reads the cached group_json,
 * refetches that group by its id through getGroupInfo and overwrites the cache. It then clears the
 * subfolder selected in the browse or edit filter state if that subfolder no longer exists in the
 * new data. storeGroupInfo turns a group response into plan limits, usage counts and feature
 * flags, writes them to the same preference file and then calls TMAccountManager.setMyData. The
 * getMembers overloads call show_members and map its "members" array to UserElement objects.
 */
package jp.cylevia.teachme_biz.communication.v1.group;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseFilteringState;
import jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilteringState;
import jp.cylevia.teachme_biz.controller.room.Subfolder;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.constant.FolderAuthority;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.GroupElement;
import jp.cylevia.teachme_biz.model.modelobject.SubFolder;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class GroupRequestUtil {

    private static GroupRequestUtil mInstance = new GroupRequestUtil();

    /**
     * Returns an empty string for the four-letter text "null" and any other value unchanged; a
     * null argument throws NullPointerException because equals is called on it.
     */
    public static String avoidNull (String in) {
        return (in.equals("null")) ? "" : in;
    }

    /**
     * Gets a group detail info from server.
     *
     * @param activity Activity instance your current activity
     * @param id       group id
     * @return response String object or null
     */
    public static String getGroupInfo(Activity activity, int id) {
        // An id of zero counts as no group, so no request is made and the caller gets null.
        if (id == 0) {
            return null;
        }
        Uri uri;
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity
                .getApplicationContext());
        // path replaces any path already on the builder, so id 12 gives api/v1/groups/12 under the
        // server base URL.
        uriBuilder.path("api/v1/groups/" + id);
        // The session token travels as a query parameter, not a header.
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity)
                .getToken());
        uri = uriBuilder.build();
        try {
            TMResponse tmResponse = TMHttpUtil.getTMResponse(uri.toString(), 0, null, activity);
            if (tmResponse == null) {
                return null;
            }
            // Returns the raw response body; loadGroupData expects it to hold a top-level "group"
            // object.
            return tmResponse.getJson();
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
        } catch (IOException e) {
            LogUtil.stackTrace(e);
        }
        return null;
    }

    /**
     * Same request with no filter flags, so only the group id and the token are sent.
     */
    public static List<UserElement> getMembers(int roomId, Activity activity) {
        return getMembers(roomId, activity, false, false, false);
    }

    /**
     * Matches by id, not by object identity, so a SubFolder held in a saved filter state still
     * matches its freshly parsed counterpart; a linear scan over itemList.
     */
    public static Boolean isAlive(SubFolder item, List<SubFolder> itemList) {
        for (SubFolder element : itemList) {
            if (element.getId() == item.getId()) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Must run off the main thread, because getGroupInfo performs a blocking network call before
     * any preference or filter state is touched.
     */
    public static void loadGroupData(Activity activity) {

        // load rooms
        List<SubFolder> allSubfolders = new ArrayList<SubFolder>();
        List<SubFolder> newSubfolders = new ArrayList<SubFolder>();

        // Falls back to "{}" when no group has been cached, which gives a GroupElement whose id
        // comes from Gson defaults.
        final String group_json = activity.getSharedPreferences("account",
                Activity.MODE_PRIVATE).getString("group_json", "{}");

        // The pattern has no zone part, unlike the "z" pattern used for members in getMembers.
        Gson mGson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();

        // The cached group supplies the id to refetch.
        GroupElement before = GsonInstrumentation.fromJson(mGson, group_json, GroupElement.class);

        String jsonStr = GroupRequestUtil.getGroupInfo(activity, before.getId());
        // On a failed request the cache and both filter states are left as they were.
        if (jsonStr == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            // Only the inner "group" object is kept, so the cached JSON has the same shape that
            // storeGroupInfo writes.
            JSONObject group = (JSONObject)json.getJSONObject("group");
            jsonStr = JSONObjectInstrumentation.toString(group);
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
            // A malformed body returns before the cache is overwritten.
            return;
        }

        // apply updates the in-memory preferences at once and writes to disk in the background.
        activity.getSharedPreferences("account", Activity.MODE_PRIVATE).edit().putString("group_json", jsonStr).apply();
        GroupElement after = GsonInstrumentation.fromJson(mGson, jsonStr, GroupElement.class);

        setAllSubfolders(allSubfolders, before);
        // newSubfolders ends with SubFolderUnset.INSTANCE, so a selection that is that unset entry
        // counts as alive and is kept.
        setAllSubfolders(newSubfolders, after);

        // 選択中のフォルダが呼び出し前(before)では存在して削除されたか
        SubFolder selected01 = BrowseFilteringState.getInstance().getSubFolder();
        // With no selection there is nothing to check, but the commit below still runs.
        if (selected01 != null) {
            if (isAlive(selected01, newSubfolders).equals(Boolean.TRUE)) {
                // フォルダが存在すれば、今回もそのフォルダを選択
            } else {
                // 存在しなければ、アンセットフォルダに切替
                BrowseFilteringState.setSubFolder(null);
            }
        }
        // commit is called on every path through this block, even when the selection did not
        // change.
        BrowseFilteringState.commit();

        // 選択中のフォルダが削除されたか(編集)
        SubFolder selected02 = EditFilteringState.getInstance().getSubFolder();
        // Same check for the edit screen, against the same newSubfolders list.
        if (selected02 != null) {
            if (isAlive(selected02, newSubfolders).equals(Boolean.TRUE)) {
                // フォルダが存在すれば、今回もそのフォルダを選択
            } else {
                // 存在しなければ、アンセットフォルダに切替
                EditFilteringState.setSubFolder(null);
            }
        }
        EditFilteringState.commit();
    }

    /**
     * Appends to target without clearing it. Only rooms that are not showrooms, have at least one
     * subfolder and have an authority other than UNKNOWN contribute their subfolders. Example: a
     * showroom with 2 subfolders, a known-authority room with 3 and an UNKNOWN room with 1 add 3
     * entries, then the unset entry, for 4 in all.
     */
    public static void setAllSubfolders(List<SubFolder> target, GroupElement orgRecord) {
        for (Folder room : orgRecord.getRooms()) {
            if (!room.isShowroom() && !room.getSubfolders().isEmpty()) {
                if (room.getAuthority() != FolderAuthority.UNKNOWN) {
                    for (SubFolder element : room.getSubfolders()) {
                        target.add(element);
                    }
                }
            }
        }

        // Added last and even when no room qualifies, so the list is never empty after this call.
        target.add(Subfolder.SubFolderUnset.INSTANCE);
    }

    /**
     * Returns false and writes nothing when the argument is null or parsing fails. If "group" is
     * missing or JSON null, parsing is skipped and the defaults below are stored; a null
     * group_name makes putString remove that key.
     */
    public static boolean storeGroupInfo(Activity activity,
                                         JSONObject jsonObj) {

        int group_member_limit = 0, room_limit = 0,
                current_video_count = 0, limit_video_count = 0,
                limit_audio_count = 0, current_audio_count = 0;
        int marking_video_limit = 0, marking_video_count = 0;
        String group_name = null, group_display_name = "",
                group_text = "",
                premium_type = "",
                group_json = "", base_premium_type_name = "",
                base_premium_type_group_type = "";
        int base_premium_type_id = 0;
        boolean hasShowRoomPlus = false,
                hasGuestPlus = false,
                hasSupportRoomKit = false,
                hasClosePlan = false;
        if(jsonObj == null) {
            return false;
        }

        try {
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // keeps the default.
            if(jsonObj.isNull("group") == false) {
                JSONObject groupObj = jsonObj.getJSONObject("group");
                // The whole group object is cached as group_json, which is what loadGroupData
                // parses later.
                group_json = JSONObjectInstrumentation.toString(groupObj);
                if(groupObj.isNull("premium_type") == false) {
                    premium_type = groupObj.getString("premium_type");
                }
                if (groupObj.isNull("name") == false) {
                    group_name = groupObj.getString("name");
                }
                if (groupObj.isNull("display_name") == false) {
                    group_display_name = groupObj.getString("display_name");
                }
                if(groupObj.isNull("text") == false) {
                    group_text = groupObj.getString("text");
                }

                // Flags are resolved in order: plan_info first, then base_premium_type overrides
                // with whatever it states, then option types can only raise them to true. Example:
                // plan_info is_guest_plus true and base is_guest_plus false give false, unless
                // some option type sets it true.
                if (groupObj.isNull("plan_info") == false) {
                    JSONObject planObj = groupObj.getJSONObject("plan_info");
                    if (planObj.isNull("is_premium_showroom") == false) {
                        hasShowRoomPlus = planObj.getBoolean("is_premium_showroom");
                    }
                    if (planObj.isNull("is_guest_plus") == false) {
                        hasGuestPlus = planObj.getBoolean("is_guest_plus");
                    }
                }
                if(groupObj.isNull("base_premium_type") == false) {
                    JSONObject base_premium_typeObj = groupObj.getJSONObject("base_premium_type");
                    if (base_premium_typeObj.isNull("name") == false) {
                        base_premium_type_name = base_premium_typeObj.getString("name");
                    }
                    if (base_premium_typeObj.isNull("id") == false) {
                        base_premium_type_id = base_premium_typeObj.getInt("id");
                    }
                    if(base_premium_typeObj.isNull("group_type") == false) {
                        base_premium_type_group_type = base_premium_typeObj.getString("group_type");
                    }
                    if (base_premium_typeObj.isNull("is_premium_close_room") == false) {
                        // The close-room flag comes only from base_premium_type.
                        hasClosePlan = base_premium_typeObj.getBoolean("is_premium_close_room");
                    }
                    if (base_premium_typeObj.isNull("is_premium_showroom") == false) {
                        hasShowRoomPlus = base_premium_typeObj.getBoolean("is_premium_showroom");
                    }
                    if(base_premium_typeObj.isNull("is_premium_support_room") == false) {
                        hasSupportRoomKit = base_premium_typeObj.getBoolean("is_premium_support_room");
                    }
                    if(base_premium_typeObj.isNull("is_guest_plus") == false) {
                        hasGuestPlus = base_premium_typeObj.getBoolean("is_guest_plus");
                    }
                }

                // Each option type can turn a flag on but never off, so one true entry is enough.
                if (groupObj.isNull("option_premium_types") == false) {
                    try {
                        JSONArray option_premium_types = groupObj.getJSONArray("option_premium_types");
                        for (int i = 0; i < option_premium_types.length(); i++) {
                            JSONObject option_premium_type = option_premium_types.getJSONObject(i);
                            if (option_premium_type.isNull("is_premium_showroom") == false) {
                                boolean flag = option_premium_type.getBoolean("is_premium_showroom");
                                if(flag == true) {
                                    hasShowRoomPlus = true;
                                }
                            }
                            if (option_premium_type.isNull("is_premium_support_room") == false) {
                                boolean flag = option_premium_type.getBoolean("is_premium_support_room");
                                if(flag == true) {
                                    hasSupportRoomKit = true;
                                }
                            }
                            if (option_premium_type.isNull("is_guest_plus") == false) {
                                boolean flag = option_premium_type.getBoolean("is_guest_plus");
                                if(flag == true) {
                                    hasGuestPlus = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure inside the option array, including a non-object entry,
                        // aborts the whole store, so fields already read are not saved either.
                        LogUtil.stackTrace(e);
                        return false;
                    }
                }

                if (groupObj.isNull("limit_group_count") == false) {
                    int temp_limit_group_count = groupObj.getInt("limit_group_count");
                }

                if (groupObj.isNull("limit_group_member_count") == false) {
                    group_member_limit = groupObj.getInt("limit_group_member_count");
                }
                if (groupObj.isNull("limit_room_count") == false) {
                    room_limit = groupObj.getInt("limit_room_count");
                }
                if (groupObj.isNull("limit_audio_count") == false) {
                    limit_audio_count = groupObj.getInt("limit_audio_count");
                }
                if (groupObj.isNull("current_audio_count") == false) {
                    current_audio_count = groupObj.getInt("current_audio_count");
                }
                if (groupObj.isNull("limit_video_count") == false) {
                    limit_video_count = groupObj.getInt("limit_video_count");
                }
                if (groupObj.isNull("current_video_count") == false) {
                    current_video_count = groupObj.getInt("current_video_count");
                }
                if (groupObj.isNull("marking_video_limit") == false) {
                    marking_video_limit = groupObj.getInt("marking_video_limit");
                }
                if (groupObj.isNull("marking_video_count") == false) {
                    marking_video_count = groupObj.getInt("marking_video_count");
                }

            }
        } catch (JSONException e) {
            // A JSON type mismatch in any field aborts before the editor is opened, so no
            // preference changes.
            LogUtil.stackTrace(e);
            LogUtil.d("tag","JSONException "+e);
            return false;
        } catch (IllegalStateException e) {
            LogUtil.stackTrace(e);
            return false;
        }

        // All keys go into one editor and are applied together.
        SharedPreferences.Editor editor = activity.getSharedPreferences("account",
                Activity.MODE_PRIVATE).edit();
        editor.putString("group_name", group_name);
        editor.putString("group_display_name", avoidNull(group_display_name));

        editor.putString("group_text", group_text);
        editor.putString("group_premium_type", premium_type);
        editor.putString("group_json", group_json);

        // temporary_limit is reset to 0 on every store.
        editor.putInt("temporary_limit", 0);
        editor.putInt("group_member_limit", group_member_limit);
        editor.putInt("room_limit", room_limit);

        editor.putInt("group_limit_video_count", limit_video_count);
        editor.putInt("group_current_video_count", current_video_count);
        editor.putInt("group_limit_audio_count", limit_audio_count);
        editor.putInt("group_current_audio_count", current_audio_count);
        editor.putInt("group_marking_video_limit", marking_video_limit);
        editor.putInt("group_marking_video_count", marking_video_count);
        // The tag history is cleared on every store.
        editor.putString("tag_history", "");

        editor.putString("group_name", group_name);

        editor.putString("group_display_name", group_display_name);
        editor.putString("base_premium_type_name", base_premium_type_name);
        editor.putInt("base_premium_type_id", base_premium_type_id);
        editor.putString("base_premium_type_group_type", base_premium_type_group_type);
        editor.putBoolean("has_support_room_kit", hasSupportRoomKit);
        editor.putBoolean("has_showroom_plus", hasShowRoomPlus);
        editor.putBoolean("has_guest_plus", hasGuestPlus);
        // has_member_plus is always stored as false; no response field feeds it.
        editor.putBoolean("has_member_plus", false);
        editor.putBoolean("has_close_room_plan", hasClosePlan);
        editor.apply();

        // Runs after apply, whose in-memory update is already visible to readers of the account
        // preferences.
        TMAccountManager.getInstance(activity).setMyData(activity);

        return true;
    }

    /**
     * The flags are tried in priority order and only the first true one is sent: all_users, then
     * only_guest, then only_premium_guest. Example: (true, true, false) sends only all_users=true.
     * The roomId value fills the group segment of the path.
     */
    public static List<UserElement> getMembers(
            int roomId, Activity activity,
            boolean all_users,
            boolean only_guest,
            boolean only_premium_guest) {
        JSONObject json;
        String arrayStr;
        Uri uri;
        final List<UserElement> userElementList;

        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity
                .getApplicationContext());
        uriBuilder.path(String.format(
                "api/v1/groups/%d/show_members", roomId));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity)
                .getToken());
        if(all_users) {
            uriBuilder.appendQueryParameter("all_users", "true");
        }

        else if(only_guest) {
            uriBuilder.appendQueryParameter("only_guest", "true");
        }

        else if(only_premium_guest) {
            uriBuilder.appendQueryParameter("only_premium_guest", "true");
        }
        uri = uriBuilder.build();
        try {
            json = TMHttpUtil.getJsonObject(uri.toString(), 0, null, activity);
            // Member dates carry a zone suffix, matched by the "z" in this pattern.
            Gson gson_user = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
            JSONArray array = json.getJSONArray("members");
            arrayStr = JSONArrayInstrumentation.toString(array);
            userElementList = GsonInstrumentation.fromJson(gson_user, arrayStr, new TypeToken<ArrayList<UserElement>>(){}.getType());
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            return null;
        }

        return userElementList;
    }
}
