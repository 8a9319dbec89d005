/*
 * Holds the signed-in account's group, user, quota, plan and refresh-flag state in one shared
 * object, filled from the private "account" SharedPreferences file. getInstance builds and loads
 * the shared instance once, and later calls return the cached object until isExist is cleared.
 * setMyData reads the stored login flag and either loads the group data or resets the identity
 * fields. The plan flags combine stored booleans with values parsed from the stored group JSON.
 * The remaining methods are accessors and derived checks over these fields: authority levels, the
 * root room id parsed from the rooms JSON, and the display-name fallback.
 */
package jp.cylevia.teachme_biz.commons.kvs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;

import jp.cylevia.teachme_biz.commons.kvs.model.LoginState;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.Folder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class TMAccountManager {
    /**
     * The shared instance; getInstance replaces it with a freshly loaded object whenever isExist
     * is false.
     */
    public static TMAccountManager instance = new TMAccountManager();
    /**
     * Static gate for getInstance; setMyData also sets it, so loading any instance marks the cache
     * as filled.
     */
    public static boolean isExist = false;

    // grouptype, user_data
    public int userId;
    public String cookie;
    public int groupId;
    public String token;
    public String groupDisplayName = "";
    public String groupName = "";
    public String groupJson = "";
    public String roomsJson = "";
    public String libraryJson = "";
    public String groupAuthority = "";

    // login state
    public LoginState loginState = LoginState.LOGOUT;

    // 部屋のプラン
    public boolean hasSupportRoomKit = false;
    public boolean hasCloseRoomPlan = false;

    //リフレッシュする
    public Boolean needRefreshBrowse = false;
    public Boolean needRefreshTab = false;
    public Boolean needRefreshBookmark = false;
    public Boolean needRefreshEdit = false;
    public Boolean needRefreshActivity = false;
    public Boolean needRefreshTask = false;

    //ビデオのカウント
    public int videoCountLimit = 5;
    public int audioCountLimit = 5;
    public int videoCount = 0;
    public int audioCount = 0;

    //動画マーキング
    public int videoMarkingCount = 0;
    public int videoMarkingLimit = 0;

    //最後の検索キーワード
    public String tagHistory = "";

    //サービス種類
    public String basePremiumTypeName;
    public String basePremiumTypeGroupType;

    // 初期化
    public TMAccountManager() {}

    /**
     * インスタンスを取得
     *
     */
    public static TMAccountManager getInstance(Context context) {
        // Loads only on the first call, or after isExist is reset, so stored changes appear only
        // after a reload.
        if (!isExist) {
            instance = new TMAccountManager();
            instance.setMyData(context);
            isExist = true;
        }

        return instance;
    }

    /**
     * 自身の情報を設定する
     *
     */
    public void setMyData(Context context) {
        SharedPreferences pref = context.getSharedPreferences( "account", Context.MODE_PRIVATE );
        setMyData(pref);
    }

    public void setMyData(SharedPreferences pref) {
        // A stored value of 1 means logged in; a missing key defaults to 0, so any other value
        // takes the logout branch.
        int login_state = pref.getInt("group_login_state", 0);
        if (login_state == 1) {
            loginState = LoginState.LOGIN;
            userId = pref.getInt("group_user_id", 0);
            cookie = pref.getString("cookie", "");
            token = pref.getString("group_token", "");

            groupId = pref.getInt("group_id", 0);
            groupName = pref.getString("group_name", "");
            groupDisplayName = pref.getString("group_display_name", "");


            // Defaults of 5 match the field initialisers, so an account without stored limits
            // keeps the same quotas.
            videoCountLimit = pref.getInt("group_limit_video_count", 5);
            audioCountLimit = pref.getInt("group_limit_audio_count", 5);

            videoCount = pref.getInt("group_current_video_count", 0);
            audioCount = pref.getInt("group_current_audio_count", 0);

            //動画マーキング
            videoMarkingCount = pref.getInt("group_marking_video_count", 0);
            videoMarkingLimit = pref.getInt("group_marking_video_limit", 0);

            //タグの検索ワード
            tagHistory = pref.getString("tag_history", "");

            groupDisplayName = pref.getString("group_display_name", "");
            groupName = pref.getString("group_name", "");

            //サービス種類
            basePremiumTypeName = pref.getString("base_premium_type_name", "");
            basePremiumTypeGroupType = pref.getString("base_premium_type_group_type", "");

            // 部屋のサービス内容
            setHasCloseRoomPlan(pref.getBoolean("has_close_room_plan", false));

            //ルームキット
            setHasSupportRoomKit(pref.getBoolean("has_support_room_kit", false));

            //グループのＪＳＯＮ
            setGroupJson(pref.getString("group_json", ""));

            //ルームのJSOn
            setRoomsJson(pref.getString("rooms_json", ""));

            //グループのJSONからプランのフラグを反映する
            try {
                // An empty group JSON skips parsing entirely, leaving the plan flags as they were
                // read from preferences above.
                if (!getGroupJson().equals("")) {
                    JSONObject object = new JSONObject(getGroupJson());
                    if (!object.isNull("base_premium_type")) {
                        object = object.getJSONObject("base_premium_type");
                        if (!object.isNull("is_premium_close_room")) {
                            // The stored flag can only add to the JSON value: a false JSON flag
                            // with a stored true still gives true.
                            boolean roomV1Flg = object.getBoolean("is_premium_close_room") || pref.getBoolean("has_close_room_plan", false);
                            setHasCloseRoomPlan(roomV1Flg);
                        }
                        if (!object.isNull("is_premium_support_room")) {
                            // The support-room kit is on if the JSON says so or if either the
                            // stored member-plus or guest-plus flag is set.
                            boolean roomV2Flg = object.getBoolean("is_premium_support_room") || pref.getBoolean("has_member_plus", false) || pref.getBoolean("has_guest_plus", false);
                            setHasSupportRoomKit(roomV2Flg);
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed group JSON is only logged, and the plan flags keep whatever values
                // were set before the failure.
                LogUtil.stackTrace(e);
            }
            setLibraryJson(pref.getString("library_json", ""));
            //権限
            groupAuthority = pref.getString("authority_to_group", "");
        } else {
            // Logged-out state clears the identity and group names but still restores the saved
            // tag history.
            loginState = LoginState.LOGOUT;
            userId = 0;
            cookie = "";
            token = "";
            tagHistory = pref.getString("tag_history", "");
            groupDisplayName = "";
            groupName = "";
        }

        isExist = true;
    }

    /**
     * 部屋ANDKitを取っているか確認する
     */
    public boolean hasSupportRoomKit() {
        return hasSupportRoomKit;
    }
    public void setHasSupportRoomKit(boolean hasSupportRoomKit){
        this.hasSupportRoomKit = hasSupportRoomKit;
    }

    public boolean hasCloseRoomPlan() {
        return hasCloseRoomPlan;
    }

    public void setHasCloseRoomPlan(boolean hasCloseRoomPlan){
        this.hasCloseRoomPlan = hasCloseRoomPlan;
    }

    public void setGroupJson(String groupJson) {
        this.groupJson = groupJson;
    }

    public String getGroupJson() {
        return groupJson;
    }

    public String getRoomsJson() {
        return roomsJson;
    }

    /**
     * Returns the id of the first room whose status is 0, or -1 when the rooms JSON cannot be
     * parsed, including an empty string, or when no room has status 0.
     */
    public int getRootRoomId(){
        JSONObject roomJsonObj = null;
        int rootRoomId = -1;

        try {
            roomJsonObj = new JSONObject(getRoomsJson());
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
            return rootRoomId;
        }

        try {
            JSONArray jsonArray = roomJsonObj.getJSONArray("rooms");

            if (jsonArray != null) {
                // Each room object is converted back to text and mapped to a Folder so that its
                // status and id can be read.
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
                for(int i=0, size=jsonArray.length(); i<size; i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Folder folder = gson.fromJson(String.valueOf(obj), Folder.class);
                    // root: status=0
                    if(folder.getStatus() == 0){
                        rootRoomId = folder.getId();
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            // A failure partway through the array is logged, and the result stays -1 unless a root
            // room was already found.
            LogUtil.stackTrace(e);
        }

        return rootRoomId;
    }

    public String getRoomsJson(Context context) {
        // Reloads the rooms JSON from preferences only when the in-memory copy is empty, so a
        // non-empty cached value is never refreshed here.
        if (roomsJson.length()==0) {
            SharedPreferences pref = context.getSharedPreferences("account", Context.MODE_PRIVATE);
            setRoomsJson(pref.getString("rooms_json", ""));
        }
        return roomsJson;
    }

    public void setRoomsJson(String roomsJson) {
        this.roomsJson = roomsJson;
    }

    public void setLibraryJson(String libraryJson) {
        this.libraryJson = libraryJson;
    }

    public String getLibraryJson() {
        return libraryJson;
    }

    public int getGroupId() {
        return groupId;
    }

    public long getMaxVideoFileSizeByte(){
        // The long multipliers keep the result out of int range: 4000 × 1024 × 1024 =
        // 4,194,304,000, which is above Integer.MAX_VALUE.
        return getMaxVideoFileSizeMB() * 1024L * 1024L;
    }
    public final int getMaxVideoFileSizeMB(){
        return 4000;
    }
    public int getMaxVideoDuration(){
        return 600;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDisplayName() {
        // Falls back to the group name when the display name is null or empty, for example ""
        // gives groupName.
        if(groupDisplayName != null && groupDisplayName.length() > 0){
            return groupDisplayName;
        }

        return groupName;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public LoginState getLoginState() {
        return loginState;
    }

    public void setLoginState(LoginState loginstate) {
        this.loginState = loginstate;
    }

    public boolean isLogin() {
        return loginState == LoginState.LOGIN;
    }

    public String getGroupAuthority() {
        return groupAuthority;
    }

    public boolean hasGroupMemberAuthority() {
        // Authority levels nest: "owner" passes the owner, sub-owner and member checks, while
        // "guest" passes none of them.
        return hasGroupSubOwnerAuthority() || "member".equals(groupAuthority);
    }

    public boolean hasGroupSubOwnerAuthority() {
        return hasGroupOwnerAuthority() || "sub_owner".equals(groupAuthority);
    }

    public boolean hasGroupOwnerAuthority() {
        return "owner".equals(groupAuthority);
    }

    public boolean isGroupGuest() {
        // Guest is checked separately and is not implied by any other level, nor does it imply
        // one.
        return "guest".equals(groupAuthority);
    }

    // リフレッシュフラグ
    public void needRefreshBrowse(Boolean refresh_flg){
        needRefreshBrowse =refresh_flg;
    }

    public void needRefreshTab(Boolean refresh_flg){
        needRefreshTab =refresh_flg;
    }

    public Boolean needRefreshBookmark() {
        return needRefreshBookmark;
    }
    public void needRefreshBookmark(Boolean needRefreshBookmark) {
        this.needRefreshBookmark = needRefreshBookmark;
    }

    public Boolean needRefreshEdit() {
        return needRefreshEdit;
    }
    public void needRefreshEdit(Boolean refresh_flg){
        needRefreshEdit=refresh_flg;
    }

    public Boolean needRefreshActivity() {
        return needRefreshActivity;
    }
    public void needRefreshActivity(Boolean needRefreshActivity) {
        this.needRefreshActivity = needRefreshActivity;
    }

    public Boolean needRefreshTask() {
        return needRefreshTask;
    }
    public void needRefreshTask(Boolean refresh_task){
        needRefreshTask=refresh_task;
    }

    // Videoのカウントを取得
    public int getVideoCountLimit() {
        return videoCountLimit;
    }

    // Audioのカウントを取得
    public int getAudioCountLimit() {
        return audioCountLimit;
    }

    // Videoの実際のカウントを取得
    public int getVideoCount() {
        return videoCount;
    }

    // Audioの実際のカウントを取得
    public int getAudioCount() {
        return audioCount;
    }

    //ビデオマーキングの数を取得
    public int getVideoMarkingCount() { return videoMarkingCount; }

    //ビデオマーキングの制限を取得
    public int  getVideoMarkingLimit() { return videoMarkingLimit;}

    //検索キーワードを取得
    public String gettagHistory() {return tagHistory;}

    // 課金システムのグループ名取得
    public String getBasePremiumTypeName(){
        return basePremiumTypeName;
    }

    // 課金システムのグループアカウントタイプ取得
    public String getBasePremiumTypeGroupType(){
        return basePremiumTypeGroupType;
    }

    public void setTagHistory(String tagHistory, Context context) {
        this.tagHistory = tagHistory;

        SharedPreferences pref = context.getSharedPreferences( "account", Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = pref.edit();
        // The new history is written before the reload below, because setMyData reads tag_history
        // back from preferences.
        editor.putString("tag_history", this.tagHistory);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the reload that follows already sees the new value.
        editor.apply();

        // The full reload also overwrites other in-memory fields with their stored values.
        setMyData(context);
    }

    public boolean isPremium(){
        // The comparison ignores case, so "Premium" and "PREMIUM" both count as premium.
        if("premium".equals(basePremiumTypeGroupType.toLowerCase())){
            return true;
        } else {
            return false;
        }
    }

}
