/*
 * Holds the edit-list filter and sort settings in two static instances: one applied, and one
 * temporary for edits in progress. The static setters write only the temporary copy. Commit copies
 * the temporary copy into the applied one, and rollback copies the applied values back. Both start
 * with all sync states, all publish states, all folders, no subfolder, and sorting by update time.
 */
package jp.cylevia.teachme_biz.controller.edit.list.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.SubFolder;

public class EditFilteringState {
    public SyncFilterType sync = SyncFilterType.ALL;
    public PublishFilterType publish = PublishFilterType.ALL;
    public Folder folder = Folder.FolderAll.INSTANCE;
    public SubFolder subFolder = null;
    public EditListOrder sortType = EditListOrder.UPDATE_AT;

    public static EditFilteringState instance = new EditFilteringState();
    public static EditFilteringState temporaryInstance = new EditFilteringState();

    public static EditFilteringState getTemporary() {
        return temporaryInstance;
    }

    public static EditFilteringState getInstance() {
        return instance;
    }

    public static void setSyncType(SyncFilterType type) {
        temporaryInstance.sync = type;
    }

    public static void setPublishType(PublishFilterType type) {
        temporaryInstance.publish = type;
    }

    public static void setSubFolder(SubFolder subFolder) {
        temporaryInstance.subFolder = subFolder;
    }

    public static void setFolder(Folder folder) {
        temporaryInstance.folder = folder;
    }

    public static void setSortType(EditListOrder sort) {
        temporaryInstance.sortType = sort;
    }

    public SyncFilterType getSyncType() {
        return sync;
    }

    public PublishFilterType getPublishType() {
        return publish;
    }

    public Folder getFolder() {
        return folder;
    }

    @Nullable
    public SubFolder getSubFolder() {
        return subFolder;
    }

    @NonNull // No nullable. Use -1 for empty
    public Pair<Integer, Integer> getFolderIdAndSubfolderId() {
        // A missing subfolder becomes -1, so folder 7 with no subfolder yields (7, -1). The folder
        // id is read straight from folder, which must not be null.
        int subfolderId = (subFolder == null) ? -1 : subFolder.getId();
        return new Pair<>(folder.getId(), subfolderId);
    }

    public EditListOrder getSortType() {
        return sortType;
    }

    /**
     * Copies references field by field, so afterwards both instances share the same Folder and
     * SubFolder objects.
     */
    public static void commit() {
        instance.sync = temporaryInstance.sync;
        instance.publish = temporaryInstance.publish;
        instance.folder = temporaryInstance.folder;
        instance.subFolder = temporaryInstance.subFolder;
        instance.sortType = temporaryInstance.sortType;
    }

    public static void rollback() {
        temporaryInstance.sync = instance.sync;
        temporaryInstance.publish = instance.publish;
        temporaryInstance.folder = instance.folder;
        temporaryInstance.subFolder = instance.subFolder;
        temporaryInstance.sortType = instance.sortType;
    }

    /**
     * Resets the static applied state no matter which instance it is called on, then rolls back so
     * the temporary copy matches.
     */
    public void initialize() {
        instance.sync = SyncFilterType.ALL;
        instance.publish = PublishFilterType.ALL;
        instance.folder = Folder.FolderAll.INSTANCE;
        instance.subFolder = null;
        instance.sortType = EditListOrder.UPDATE_AT;

        rollback();
    }

    /**
     * Counts from the applied instance whatever the receiver is. Subfolder and sort are not
     * counted, and the folder counts only on SMART_PHONE devices. For example, a sync filter plus
     * a chosen folder gives 2 on a phone and 1 on a tablet.
     */
    public int getAdaptedFilterCount() {
        int cnt = 0;
        if (instance.sync != SyncFilterType.ALL) {
            ++cnt;
        }
        if (instance.publish != PublishFilterType.ALL) {
            ++cnt;
        }
        if ((instance.folder != Folder.FolderAll.INSTANCE)
                && (TMDeviceInfo.getDevice() == TMDeviceInfo.Device.SMART_PHONE)) {
            ++cnt;
        }

        return cnt;
    }
}
