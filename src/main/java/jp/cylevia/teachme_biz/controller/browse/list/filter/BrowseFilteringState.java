/*
 * Holds the browse list's sort order, user filter, folder and subfolder in two static copies: a
 * committed one that readers use and a pending one that the static setters edit. commit() copies
 * pending into committed and stores it as JSON in the account preferences, and rollback() copies
 * committed back over pending. The constructor reloads that JSON, so both copies start from the
 * last committed state.
 */
package jp.cylevia.teachme_biz.controller.browse.list.filter;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

import jp.cylevia.teachme_biz.App;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.FilteringUser;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.SubFolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowseFilteringState implements Serializable {
    /**
     * Both copies are built when the class loads, and the constructor reaches preferences through
     * App.getInstance(), so the application object must exist before this class is first used.
     */
    public static BrowseFilteringState instance = new BrowseFilteringState();
    // Pending changes; applied to instance by commit() and discarded by rollback()
    public static BrowseFilteringState temporaryInstance = new BrowseFilteringState();
    public BrowseListOrder sortState = BrowseListOrder.NAME;
    public FilteringUser user = FilteringUser.EVERYONE;
    public SubFolder subFolder = null;
    public Folder folder = Folder.FolderPublic.INSTANCE;

    /**
     * An empty stored string keeps the declared defaults, and malformed JSON is logged and also
     * keeps them.
     */
    public BrowseFilteringState() {
        Context context = App.getInstance().getApplicationContext();
        SharedPreferences sharedPref = context.getSharedPreferences("account", 0);
        String data = sharedPref.getString("browse_filter_state", "");
        if (!data.isEmpty()) {
            try {
                parse(new JSONObject(data));
            } catch (JSONException e) {
                LogUtil.stackTrace(e);
            }
        }
    }

    /**
     * Resets the committed copy to defaults and then copies it over the pending one. Nothing is
     * written to preferences, so the stored JSON stays unchanged until the next commit().
     */
    public static void initialize() {
        instance.sortState = BrowseListOrder.NAME;
        instance.user = FilteringUser.EVERYONE;
        instance.folder = Folder.FolderPublic.INSTANCE;
        rollback();
    }

    public static BrowseFilteringState getInstance() {
        return instance;
    }

    public FilteringUser getUser() {
        return user;
    }

    public BrowseListOrder getSortState() {
        return sortState;
    }

    /**
     * The setters are static and change only the pending copy, so getInstance().getSortState()
     * still returns the old value until commit().
     */
    public static void setSortState(BrowseListOrder state) {
        temporaryInstance.sortState = state;
    }

    public Folder getFolder() {
        return folder;
    }

    public static void setFolder(Folder folder) {
        temporaryInstance.folder = folder;
    }

    public SubFolder getSubFolder() {
        return subFolder;
    }

    public static void setSubFolder(SubFolder subFolder) {
        temporaryInstance.subFolder = subFolder;
    }

    /**
     * this() loads the stored state first, then user and folder are overridden while sortState
     * keeps the stored value.
     */
    public BrowseFilteringState(FilteringUser user, Folder folder) {
        this();
        this.user = user;
        this.folder = folder;
    }

    public static void commit() {
        BrowseFilteringState.instance.sortState = BrowseFilteringState.temporaryInstance.sortState;
        BrowseFilteringState.instance.user = BrowseFilteringState.temporaryInstance.user;
        BrowseFilteringState.instance.folder = BrowseFilteringState.temporaryInstance.folder;
        BrowseFilteringState.instance.subFolder = BrowseFilteringState.temporaryInstance.subFolder;

        Context context = App.getInstance().getApplicationContext();
        SharedPreferences sharedPref = context.getSharedPreferences("account", 0);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putString("browse_filter_state", BrowseFilteringState.instance.serialize().toString());
        // subFolder is copied above, but serialize() does not write it, so it lives only in
        // memory.
        edit.apply();
    }

    public static void rollback() {
        // References are copied, not objects, so afterwards both copies share the same Folder and
        // SubFolder instances.
        BrowseFilteringState.temporaryInstance.sortState = BrowseFilteringState.instance.sortState;
        BrowseFilteringState.temporaryInstance.user = BrowseFilteringState.instance.user;
        BrowseFilteringState.temporaryInstance.folder = BrowseFilteringState.instance.folder;
        BrowseFilteringState.temporaryInstance.subFolder = BrowseFilteringState.instance.subFolder;
    }

    /**
     * A null or absent key leaves its field as it is. One try block covers all keys, so an error
     * stops the remaining keys but keeps fields already set; for example, a non-numeric order
     * aborts before user and room_id are read.
     */
    public final void parse(JSONObject data){
        try {
            if (!data.isNull("order")) {
                // order is stored as the code string, for example "4" for NAME. getInt accepts
                // numeric strings; RELEVANCE's code is empty.
                String order = data.getString("order");
                sortState = order.isEmpty() ? BrowseListOrder.RELEVANCE : BrowseListOrder.fromCode(data.getInt("order"));
            }
            if (!data.isNull("user")) {
                user = FilteringUser.getUser(data.getInt("user"));
            }
            if (!data.isNull("room_id")) {
                int roomId = data.getInt("room_id");
                if (roomId == -1) {
                    folder = Folder.FolderPublic.INSTANCE;
                } else {
                    folder = new Folder();
                    folder.setId(roomId);
                    // If room_status is missing, getInt throws after folder has already been
                    // replaced, which leaves a new Folder with the id but without the stored
                    // status.
                    folder.setStatus(data.getInt("room_status"));
                }
            }

        } catch (JSONException e) {
            LogUtil.stackTrace(e);
        }
    }

    public final JSONObject serialize() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Round trip: NAME writes "4", which parse reads back through getInt and fromCode, and
            // RELEVANCE writes "", which parse maps directly.
            jsonObject.put("order", sortState.getCode());
            jsonObject.put("user", user.getId());
            jsonObject.put("categories", new JSONArray());
            // The public folder is stored as room_id -1. parse checks only room_id, so the -1
            // room_status is never read back.
            if (folder instanceof Folder.FolderPublic) {
                jsonObject.put("room_id", -1);
                jsonObject.put("room_status", -1);
            } else {
                jsonObject.put("room_id", folder.getId());
                jsonObject.put("room_status", folder.getStatus());
            }
        } catch (JSONException e) {
            LogUtil.stackTrace(e);
        }

        return jsonObject;
    }

}
