package jp.cylevia.teachme_biz.communication.v1.room;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.method.MultipartEntityBuilder;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.model.modelobject.UserSet;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class FolderRequestUtil {
    /**
     * The shared instance is created eagerly when the class loads, but the constructor is public,
     * so callers may also create their own instances.
     */
    private static FolderRequestUtil sInstance = new FolderRequestUtil();
    public static FolderRequestUtil getInstance(){
        return sInstance;
    }
    /***************************************
     * constants
     ***************************************/
    // URL
    private static final String URL_PATH_ROOM_CREATE		= "api/v1/rooms/";
    private static final String URL_PATH_ROOM			= "api/v1/rooms/%d";
    private static final String URL_PATH_ROOM_MEMBER_ADD = "api/v1/rooms/%d/add_member";
    private static final String URL_PATH_ROOM_MEMBER_REMOVE = "api/v1/rooms/%d/remove_member";
    private static final String URL_PATH_ROOM_GUEST_REMOVE = "api/v1/rooms/%d/remove_member";
    private static final String URL_PATH_ROOM_MEMBER_MANAGE = "api/v1/rooms/%d/update_members";


    // Response keys
    private static final String PARAM_ROOMS = "rooms";

    // POST parameters
    private static final String POST_ENTITY_USER_ID			= "user_id";
    private static final String POST_ENTITY_ADD_USER_IDS	= "add_user_ids";
    private static final String POST_ENTITY_REMMOVE_USER_IDS= "delete_user_ids";
    private static final String POST_ENTITY_ROOM_NAME		= "room[name]";
    private static final String POST_ENTITY_ROOM_DISPLAY_NAME = "room[display_name]";
    private static final String POST_ENTITY_ROOM_DISPLAY_NAME_JA = "room[display_name_ja]";
    private static final String POST_ENTITY_ROOM_DISPLAY_NAME_EN = "room[display_name_en]";
    private static final String POST_ENTITY_ROOM_TEXT		  = "room[text]";
    private static final String POST_ENTITY_ROOM_STATUS		  = "room[status]";
    private static final String POST_ENTITY_ROOM_MAIL_ADDRESS = "room[mail_address]";
    private static final String POST_ENTITY_ROOM_DISPLAY_MAIL_ADDRESS = "room[display_mail_address]";
    private static final String POST_ENTITY_ROOM_URL		  = "room[url]";
    private static final String POST_ENTITY_COMMON_SKIN_ID	  = "room[common_skin_id]";
    private static final String POST_ENTITY_SUPPORT_SKIN_ID	  = "room[support_skin_id]";
    private static final String POST_ENTITY_AUTHORITY_TO_ROOM_ARRAY = "authority_to_room_array";


    // Query parameters
    private static final String POST_ENTITY_ONLY_GUEST			= "only_guest";
    private static final String POST_ENTITY_WITHOUT_GUEST		= "without_guest";
    private static final String POST_ENTITY_WITH_PREMIUM_GUEST	= "with_premium_guest";
    private static final String POST_ENTITY_INCLUDE_USER_SET_USERS = "include_user_set_users";

    private Integer folderId = null;

    public FolderRequestUtil(){

    }


    /****************************************
     * HTTP methods
     ***************************************/

    /**
     * create a folder
     * @return
     */
    public JSONObject createRoom(String name,String displayName,String text,Integer status,Activity activity){
        // The base builder comes from ServerUrlGetter; only the path and query parameters below
        // are specific to this request.
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(URL_PATH_ROOM_CREATE);
        // The token goes in the query string rather than the multipart body.
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
        // entityの作成
        MultipartEntity multipartEntity = new MultipartEntity();
        try{
            // A null name ends the method before any request is sent, so callers get null both for
            // a missing name and for a failed request.
            if (name != null) {
                multipartEntity.addPart(POST_ENTITY_ROOM_NAME, new StringBody(name, TMHttpUtil.DEFAULT_CHARSET));
            } else {
                return null;
            }
            if (displayName != null) {
                multipartEntity.addPart(POST_ENTITY_ROOM_DISPLAY_NAME, new StringBody(displayName, TMHttpUtil.DEFAULT_CHARSET));
            }
            if (text != null) {
                multipartEntity.addPart(POST_ENTITY_ROOM_TEXT, new StringBody(text, TMHttpUtil.DEFAULT_CHARSET));
            }
            // The status is sent as its decimal text, so status 2 becomes the part value "2".
            if (status != null) {
                multipartEntity.addPart(POST_ENTITY_ROOM_STATUS, new StringBody(String.valueOf(status), TMHttpUtil.DEFAULT_CHARSET));
            }
        }catch(UnsupportedEncodingException e){
            LogUtil.stackTrace(e);
        }

		// リクエスト発行
        TMResponse tmResponse = null;
        JSONObject result = null;
        try {
            tmResponse = TMHttpUtil.getTMResponse(uriBuilder.toString(),1,multipartEntity,activity);
            // A 422 reply is not passed through; a small object holding only status 422 is built
            // instead, so callers can test for that key. org.json accepts the unquoted key in this
            // literal.
            if(tmResponse.getStatusCode()==422){
                result =  new JSONObject("{status:422}");
            } else {
                result = tmResponse.getJsonObject();
            }

        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
            LogUtil.d("createRoom");
        } catch(IOException  e) {
            LogUtil.stackTrace(e);
        } catch (JSONException e){
            LogUtil.stackTrace(e);
        }

        return result;

    }

    /**
     * Remove Room
     * @return
     */
    public String removeRoom(int roomId,Activity activity){
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // The room id is formatted into the path, so room 12 gives "api/v1/rooms/12".
        uriBuilder.path(String.format(URL_PATH_ROOM, roomId));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
        String json = null;
        try {
            TMResponse tmResponse = TMHttpUtil.getTMResponse(uriBuilder.toString(),2,null,activity);
            // The body is returned only for status 200; any other status yields null, the same as
            // a failure.
            if(tmResponse.getStatusCode()==200){
                json = tmResponse.getJson();
            }
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
        } catch(IOException e) {
            LogUtil.stackTrace(e);
        } catch (Exception e){
            LogUtil.stackTrace(e);
            MessageUtil.getInstance().alert(activity, "Error");
        }

        return json;
    }


    /**
     * Parse result that fetched from server
     * @param json
     * @return
     */
    public List<List<Folder>> parseRooms(String json) {
        // Null input and unparsable text both yield null, whereas the JSONObject overload returns
        // a list even when the "rooms" key is missing.
        if (json == null) return null;
        JSONObject result = null;
        try {
            result = new JSONObject(json);
        } catch (JSONException e) {
            LogUtil.d(json);
            LogUtil.stackTrace(e);
            return null;
        }
        return parseRooms(result);
    }



    /**
     * Remove a member from the room
     * @return
     */
    public Integer removeMember(Integer roomId,Integer userId,Activity activity){
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // The path is formatted from the boxed roomId, so a null roomId produces the text "null"
        // in the path instead of a number.
        uriBuilder.path(String.format(URL_PATH_ROOM_MEMBER_REMOVE, roomId));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        // The single user_id part carries the numeric id as text, for example "42".
        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        try{
            multipartEntity.addPart(POST_ENTITY_USER_ID, new StringBody(String.valueOf(userId), TMHttpUtil.DEFAULT_CHARSET));
        }catch(UnsupportedEncodingException e){
            LogUtil.stackTrace(e);
            // An encoding failure returns -1 without sending any request.
            return -1;
        }
        // The result is the raw HTTP status code, or -1 when the transport fails, so callers can
        // tell "not sent" apart from any server reply.
        Integer statusCode;
        try {
            TMResponse tmResponse = TMHttpUtil.getTMResponse(uriBuilder.toString(),2,multipartEntity,activity);
            statusCode = tmResponse.getStatusCode();
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
            statusCode = -1;
        } catch(IOException e) {
            LogUtil.stackTrace(e);
            statusCode = -1;
        }

        return statusCode;
    }

    /**
     * Remove a guest from the room
     * @return
     */
    public Integer removeGuest(Integer roomId,Integer guestId,Activity activity){
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // The guest is removed through the same path format and user_id field as removeMember, so
        // the two calls differ only in which id the caller passes.
        uriBuilder.path(String.format(URL_PATH_ROOM_GUEST_REMOVE, roomId));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        try{
            multipartEntity.addPart(POST_ENTITY_USER_ID, new StringBody(String.valueOf(guestId), TMHttpUtil.DEFAULT_CHARSET));
        }catch(UnsupportedEncodingException e){
            LogUtil.stackTrace(e);
            return -1;
        }
        Integer statusCode;
        try {
            TMResponse tmResponse = TMHttpUtil.getTMResponse(uriBuilder.toString(),2,multipartEntity,activity);
            statusCode = tmResponse.getStatusCode();
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
            statusCode = -1;
        } catch(IOException e) {
            LogUtil.stackTrace(e);
            statusCode = -1;
        }

        return statusCode;
    }

    /**
     * Change the folder owner
     * @return
     */
    public static Folder changeOwner(Activity activity, int roomId, int ownerId){
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // Unlike the instance methods, this static method builds its path inline and sends the new
        // owner id as a query parameter with no body.
        uriBuilder.path(String.format("api/v1/rooms/%d/change_owner", roomId));
        uriBuilder.appendQueryParameter("new_owner_id", Integer.toString(ownerId));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        try{
            TMResponse res = TMHttpUtil.getTMResponse(uriBuilder.toString(),3, null, activity);
            // On 200 only the nested "room" object of the reply is turned into a Folder; any other
            // status gives null.
            if(res.getStatusCode() == 200){
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
                JSONObject jsonObject =  res.getJsonObject().getJSONObject("room");
                // The instanceof test is true for the non-null object just read, so the
                // instrumented toString is the branch taken; the same holds for the Gson call
                // below.
                String json = (!(jsonObject instanceof JSONObject)?jsonObject.toString():JSONObjectInstrumentation.toString(jsonObject));
                return (!(gson instanceof Gson) ? gson.fromJson(json, Folder.class) : GsonInstrumentation.fromJson(gson, json, Folder.class));
            }
        } catch (Exception e){
            LogUtil.stackTrace(e);
            LogUtil.d("changeOwner",e.toString());
            return null;
        }

        return null;
    }

    /**
     * updating the room password
     * @return
     */
    public static Folder updateRoomPassword(Activity activity, int roomId, String password, String passwordConfirmation){
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(String.format("api/v1/rooms/%d/password_update", roomId));
        // The password and its confirmation travel as query parameters named in the room[...]
        // form, with no multipart body.
        uriBuilder.appendQueryParameter("room[password]", password);
        uriBuilder.appendQueryParameter("room[password_confirmation]", passwordConfirmation);
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        try{
            TMResponse res = TMHttpUtil.getTMResponse(uriBuilder.toString(),3, null, activity);
            // A 200 reply is parsed into the updated Folder from its "room" object; other statuses
            // and any exception both yield null.
            if(res.getStatusCode() == 200){
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
                JSONObject jsonObject =  res.getJsonObject().getJSONObject("room");
                String json = (!(jsonObject instanceof JSONObject)?jsonObject.toString():JSONObjectInstrumentation.toString(jsonObject));
                return (!(gson instanceof Gson) ? gson.fromJson(json, Folder.class) : GsonInstrumentation.fromJson(gson, json, Folder.class));
            }
        } catch (Exception e){
            LogUtil.d("updateRoomPassword", e.toString());
            return null;
        }

        return null;
    }

    /**
     * update the folder`s sub owners
     * @return
     */
    public static boolean updateSubOwner(Activity activity, int roomId, List<Integer> addSubOwnerIds, List<Integer> deleteSubOwnerIds){
    	// Both lists must be non-null because isEmpty is called on each; when both are empty the
    	// method reports success without contacting the server.
    	if(addSubOwnerIds.isEmpty() && deleteSubOwnerIds.isEmpty()){
    		return true;
    	}
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(String.format("api/v1/rooms/%d/update_sub_owners", roomId));
        if(!addSubOwnerIds.isEmpty()){
        	// Ids are comma-joined, so [3, 7] is sent as add_sub_owner_ids=3,7; an empty list
        	// leaves its parameter out rather than sending an empty value.
        	uriBuilder.appendQueryParameter("add_sub_owner_ids", TextUtils.join(",", addSubOwnerIds));
        }
        if(!deleteSubOwnerIds.isEmpty()){
        	uriBuilder.appendQueryParameter("delete_sub_owner_ids", TextUtils.join(",", deleteSubOwnerIds));
        }
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
        try{
            TMResponse res = TMHttpUtil.getTMResponse(uriBuilder.toString(),3, null, activity);
            // Only status 200 counts as success; every other status and every exception ends in
            // false.
            if(res.getStatusCode() == 200){
            	return true;
            }
        } catch (Exception e){
            LogUtil.stackTrace(e);

        }
        return false;
    }

    /**
     * parse JSONObject
     * @param json
     */
    public List<List<Folder>> parseRooms(JSONObject json){
        // Returns four lists in a fixed order: private, showroom, support, then all folders;
        // callers index into it by that position.
        if (json == null) return null;
        List<List<Folder>> foldersList = new ArrayList<List<Folder>>();
        List<Folder> privateFolders = new ArrayList<Folder>();
        List<Folder> showroomFolders = new ArrayList<Folder>();
        List<Folder> supportFolders = new ArrayList<Folder>();
        List<Folder> folders = new ArrayList<Folder>();

        // If "rooms" is missing or an entry is not an object, the JSONException skips the four add
        // calls below, so the caller gets an empty outer list rather than one holding empty lists.
        try{
            JSONArray foldersJson = json.getJSONArray(PARAM_ROOMS);
            if(foldersJson != null){
                Folder folder;
                // One Gson with this date format is reused for every folder in the array.
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssz").create();
                for (int i = 0, length = foldersJson.length(); i < length; i++) {
                    JSONObject jsonObject = foldersJson.getJSONObject(i);
                    String folderJson = (!(jsonObject instanceof JSONObject)?jsonObject.toString():JSONObjectInstrumentation.toString(jsonObject));
                    folder = (!(gson instanceof Gson) ? gson.fromJson(folderJson, Folder.class) : GsonInstrumentation.fromJson(gson, folderJson, Folder.class));

                    // The checks are tried in order, so a folder goes into at most one category
                    // list, the first whose flag is set, and into none if no flag is set.
                    if (folder.isPrivate()) {
                        privateFolders.add(folder);

                    } else if (folder.isShowroom()) {
                        showroomFolders.add(folder);

                    } else if(folder.isSupport()){
                        supportFolders.add(folder);
                    }
                    // Every parsed folder is also added to the combined list. For example, a
                    // private folder, a support folder and one with no flag set give [[p], [],
                    // [s], [p, s, n]].
                    folders.add(folder);

                }
                // The sublists are added only after the whole loop finishes, so a failure part-way
                // through returns no partial lists.
                foldersList.add(privateFolders);
                foldersList.add(showroomFolders);
                foldersList.add(supportFolders);
                foldersList.add(folders);
            }
        }catch(JSONException e){
            LogUtil.stackTrace(e);
            // The whole reply is logged as text so the failing response can be inspected.
            LogUtil.logErrorInCrashlytics(JSONObjectInstrumentation.toString(json));
        }
        return foldersList;
    }

    /**
     * Add a member to the room
     * @return
     */
    public Integer addMember(Integer roomId,Integer memberId,Activity activity) throws JSONException{
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(String.format(URL_PATH_ROOM_MEMBER_ADD, roomId));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        try{
            // The member id goes in the user_id part; an encoding failure is only logged here.
            multipartEntity.addPart(POST_ENTITY_USER_ID, new StringBody(String.valueOf(memberId), TMHttpUtil.DEFAULT_CHARSET));
        }catch(UnsupportedEncodingException e){
            LogUtil.stackTrace(e);
        }
        // Starts at 0 and stays 0 if the transport fails, unlike removeMember and removeGuest,
        // which use -1 for that case.
        Integer statusCode = 0 ;
        try {
            TMResponse tmResponse = TMHttpUtil.getTMResponse(uriBuilder.toString(),1,multipartEntity,activity);
            statusCode = tmResponse.getStatusCode();
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
        } catch(IOException e) {
            LogUtil.stackTrace(e);
        }

        return statusCode;
    }

    /**
     * manage single or multiple members of Folder
     *
     * @param roomId	: Target folder id
     * @param deletedUserId : user ids that will be removed from the folder
     * @param addedUserId	: user ids that will be added as folder members
     * @param activity
     * @return
     */
    public TMResponse manageMember(Integer roomId,String deletedUserId, String addedUserId, Activity activity){
        // Both id strings must be non-null because their length is read; they are sent exactly as
        // passed, already formatted by the caller.
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(String.format(URL_PATH_ROOM_MEMBER_MANAGE, roomId));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        // Build up entity data
        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        try{
            // An empty string leaves its part out, so passing "" for both sends a request with no
            // id parts.
            if(deletedUserId.length() != 0){
                multipartEntity.addPart(POST_ENTITY_REMMOVE_USER_IDS, new StringBody(deletedUserId, TMHttpUtil.DEFAULT_CHARSET) );
            }
            if(addedUserId.length() != 0){
                multipartEntity.addPart(POST_ENTITY_ADD_USER_IDS, new StringBody(addedUserId, TMHttpUtil.DEFAULT_CHARSET) );
            }
        }catch(UnsupportedEncodingException e){
            LogUtil.stackTrace(e);
            // Encoding and transport failures both return a response built from 0 and an empty
            // string instead of null.
            return new TMResponse(0,"");
        }

        // Do request
        TMResponse result = null;
        try {
            result =  TMHttpUtil.getTMResponse(uriBuilder.toString(),1,multipartEntity,activity);
        } catch (ClientProtocolException e) {
            LogUtil.stackTrace(e);
            result = new TMResponse(0,"");
        } catch(IOException e) {
            LogUtil.stackTrace(e);
            result = new TMResponse(0,"");
        }
        return result;
    }

    /**
     *  Parse the result of 'manageMember' request. Check if all request (add member/delete member) succeeded.
     *  @param res
     *  @param deletedUsers	:  UserId of those users in this List will be targeted to delete
     *  @param addedUsers	:  UserId of those users in this List will be targeted to add
     *  @return
     */
    public boolean parseResultOfManageMember(String res, List<Integer> deletedUsers, List<Integer> addedUsers){
        try {
            // res must be a JSON array of objects, each with "id" and "result"; a parse error or a
            // missing key ends in false.
            JSONArray jsonArray = new JSONArray(res);
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                for(int j=0; j<addedUsers.size();j++){
                    // The Integer from the list is unboxed because the other side is an int, so
                    // ids are compared by value, not by reference.
                    if(addedUsers.get(j) == jsonObj.getInt("id") ) {
                        // For added users, both "add_success" and "already_exist" count as
                        // success; any other result for a requested id makes the whole call return
                        // false at once.
                        if( !jsonObj.getString("result").equals("add_success") &&
                                !jsonObj.getString("result").equals("already_exist") ){
                            return false;
                        }
                    }
                }
                for(int j=0; j<deletedUsers.size();j++){
                    if(deletedUsers.get(j) == jsonObj.getInt("id") ) {
                        // For deleted users, "delete_success" and "have_no_right" are accepted.
                        // For example, an entry {"id":5,"result":"delete_success"} with 5 in
                        // deletedUsers passes.
                        if( !jsonObj.getString("result").equals("delete_success") &&
                                !jsonObj.getString("result").equals("have_no_right") ){
                            return false;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
            return false;
        }
        // Reply entries whose id is in neither list are ignored, and ids requested but absent from
        // the reply are not checked, so an empty array returns true.
        return true;
    }

    public static ArrayList<UserElement> fetchRoomUsers(int roomId, Activity activity){
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // This call uses a v2 path, while the other member queries here use v1 show_members.
        uriBuilder.path(String.format("api/v2/rooms/%d/members", roomId));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());

        try {
            JSONObject jsonObject = TMHttpUtil.getJsonObject(uriBuilder.toString(), 0, null, activity);
            Gson gsonObject = new Gson();
            JSONArray usersJson = jsonObject.getJSONArray("users");
            // The "users" array is serialized back to text and read by Gson as a list of
            // UserElement.
            return GsonInstrumentation.fromJson(gsonObject, !(usersJson instanceof JSONArray)?usersJson.toString():JSONArrayInstrumentation.toString(usersJson), new TypeToken<ArrayList<UserElement>>() {}.getType());
        } catch (Exception e) {
            LogUtil.stackTrace(e);
        }

        // Any failure, including a missing "users" key, yields a new empty list, never null.
        return new ArrayList<UserElement>();
    }

    /**
     * Fetch List of UserSet which belongs to specific Room.
     *
     * @param authorityToRoom value sent as authority_to_room_array (e.g. "member")
     * @param roomId :Target roomId
     * @param activity
     *
     *
     * @return
     */
    public static ArrayList<UserSet> getRoomUserSets(String authorityToRoom, int roomId, Activity activity){
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(String.format("api/v1/rooms/%d/show_user_sets", roomId));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
        // The authority string is sent as given, and the reply's "user_sets" array is read into
        // UserSet objects.
        uriBuilder.appendQueryParameter(POST_ENTITY_AUTHORITY_TO_ROOM_ARRAY, authorityToRoom);

        // Stays null if anything fails, so unlike getFolderUsers this method can return null.
        ArrayList<UserSet> userSets = null;
        try {
            JSONObject jsonObject = TMHttpUtil.getJsonObject(uriBuilder.toString(), 0, null, activity);
            Gson gsonObject = new Gson();
            JSONArray userSetsJson = jsonObject.getJSONArray("user_sets");
            userSets = (!(gsonObject instanceof Gson) ? gsonObject.fromJson(!(userSetsJson instanceof JSONArray)?userSetsJson.toString():JSONArrayInstrumentation.toString(userSetsJson), new TypeToken<ArrayList<UserSet>>() {}.getType()) : GsonInstrumentation.fromJson(gsonObject, !(userSetsJson instanceof JSONArray)?userSetsJson.toString():JSONArrayInstrumentation.toString(userSetsJson), new TypeToken<ArrayList<UserSet>>() {}.getType()));

        } catch (Exception e) {
            LogUtil.stackTrace(e);

        }
        return userSets;
    }

    public static ArrayList<UserSet> getRoomMemberSets(int roomId, Activity activity){
        // A shortcut for the "member" authority.
        return getRoomUserSets("member", roomId, activity);
    }



    /**
     * Fetch member of folder
     */
    public static ArrayList<UserElement> getMembers(int roomId, Activity activity) {
        // The flags mean: not guests only, without guests, no user-set members; getFolderUsers
        // turns this into without_guest=true.
        return getFolderUsers(false, true, false, roomId, activity);
    }

    /**
     * The same as getMembers, but the third flag adds include_user_set_users=true.
     */
    public static ArrayList<UserElement> getMembersIncludedUserSet(int roomId, Activity activity) {
        return getFolderUsers(false, true, true, roomId, activity);
    }

    /**
     * Fetch UserElement objects of folder via api/v1/rooms/:id/show_members.
     *
     * @param onlyGuests : fetch guests only
     * @param removeGuests : fetch users without guests (used when onlyGuests is false)
     * @param includesUserSetMember : also include users of user sets
     * @param roomId	: Room ID
     * @param activity
     * @return ArrayList of UserElement instance
     */
    public static ArrayList<UserElement> getFolderUsers(boolean onlyGuests, boolean removeGuests,
                                                        boolean includesUserSetMember, int roomId, Activity activity){
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        uriBuilder.path(String.format("api/v1/rooms/%d/show_members", roomId));
        uriBuilder.appendQueryParameter("authenticity_token",
                TMAccountManager.getInstance(activity).getToken());
        // The first two flags are checked in order, so onlyGuests wins over removeGuests; when
        // both are false, with_premium_guest=true is sent. Exactly one of these three parameters
        // is always added.
        if(onlyGuests){
            uriBuilder.appendQueryParameter(FolderRequestUtil.POST_ENTITY_ONLY_GUEST, "true");
        }else if(removeGuests){
            uriBuilder.appendQueryParameter(FolderRequestUtil.POST_ENTITY_WITHOUT_GUEST, "true");
        }else{
            uriBuilder.appendQueryParameter(FolderRequestUtil.POST_ENTITY_WITH_PREMIUM_GUEST, "true");
        }
        // This flag is independent of the three-way choice above and can be combined with any of
        // them.
        if(includesUserSetMember){
            uriBuilder.appendQueryParameter(FolderRequestUtil.POST_ENTITY_INCLUDE_USER_SET_USERS, "true");
        }
        // type=2 is appended on every call regardless of the flags.
        uriBuilder.appendQueryParameter("type", "2");
        ArrayList<UserElement> users = null;
        try {
            JSONObject jsonObject = TMHttpUtil.getJsonObject(uriBuilder.toString(), 0, null, activity);
            Gson gsonObject = new Gson();
            JSONArray usersJson = jsonObject.getJSONArray("users");
            users = (!(gsonObject instanceof Gson) ? gsonObject.fromJson(!(usersJson instanceof JSONArray)?usersJson.toString():JSONArrayInstrumentation.toString(usersJson), new TypeToken<ArrayList<UserElement>>() {}.getType()) : GsonInstrumentation.fromJson(gsonObject, !(usersJson instanceof JSONArray)?usersJson.toString():JSONArrayInstrumentation.toString(usersJson), new TypeToken<ArrayList<UserElement>>() {}.getType()));
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            // Any failure becomes an empty list, so callers never receive null from this method.
            users = new ArrayList<UserElement>();
        }

        return users;
    }

    /**
     * 指定Folderに所属するゲストであるUserElementを取得
     * @param roomId
     * @param activity
     * @return
     */
    public static List<UserElement> getGuests(int roomId,Activity activity) {
        // Passing onlyGuests as true makes getFolderUsers send only_guest=true; the other two
        // flags are then not used.
        return getFolderUsers(true, false, false, roomId,activity);
    }

    /**
     * start update a Folder
     *
     * @param roomElement
     * @return
     */
    public TMResponse updateRoom(Folder roomElement,Activity activity){
        Uri.Builder uriBuilder = ServerUrlGetter.INSTANCE.getUriBuilder(activity.getApplicationContext());
        // The room id comes from the passed Folder, so the Folder must already have an id.
        uriBuilder.path(String.format(URL_PATH_ROOM, roomElement.getId()));
        uriBuilder.appendQueryParameter("authenticity_token", TMAccountManager.getInstance(activity).getToken());
        MultipartEntityBuilder multipartEntity = new MultipartEntityBuilder();
        try{
            // The display name fills all three display_name fields, so the _ja and _en fields
            // always match the generic one. The chain stops at the first add that throws, and only
            // the fields before it are sent.
            multipartEntity.add("room[name]", roomElement.getName())
                    .add("room[display_name]", roomElement.getDisplayName())
                    .add("room[display_name_ja]", roomElement.getDisplayName())
                    .add("room[display_name_en]", roomElement.getDisplayName())
                    .add("room[text]", roomElement.getText())
                    .add("room[mail_address]", roomElement.getMailAddress())
                    .add("room[display_mail_address]", roomElement.getDisplayMailAddress())
                    .add("room[url]", roomElement.getUrl())
                    .add("room[common_skin_id]", roomElement.getCommonSkinId())
                    .add("room[support_skin_id]", roomElement.getSupportSkinId())
                    .add("room[image_id]", roomElement.getImageId())
                    .add("room[logo_id]", roomElement.getLogoId())
                    .add("room[show_outside]", roomElement.isShowOutside())
                    .add("room[on_timeline]", roomElement.isOnTimeline())
                    .add("room[robots]", roomElement.isRobots());
        }catch(UnsupportedEncodingException e){
            LogUtil.stackTrace(e);
        }

        TMResponse result = null;
        try {
            // The multipart body is built only here, after all the adds, so the request carries
            // whichever fields were added.
            result = TMHttpUtil.getTMResponse(uriBuilder.toString(), 3, multipartEntity.build(),activity);
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            LogUtil.d("updateRoom");
        }
        // Any exception leaves the result null, so callers must handle null as well as a
        // non-success status.
        return result;
    }
}
