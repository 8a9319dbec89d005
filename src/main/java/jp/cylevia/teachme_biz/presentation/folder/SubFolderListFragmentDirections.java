/*
 * Builds the navigation action that opens the published manual list from the sub-folder list,
 * carrying a folder id, a header title and a SubFolderType. The static method hands the three
 * values to a private constructor, which rejects a null title or type with
 * IllegalArgumentException and stores all three in a map under fixed string keys. The navigation
 * controller reads getActionId and getArguments, and getArguments copies the map into a Bundle
 * under the same keys that PublishedManualListFragmentArgs.fromBundle reads on the receiving side.
 */
package jp.cylevia.teachme_biz.presentation.folder;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.presentation.manual.model.SubFolderType;

public class SubFolderListFragmentDirections {
  @NonNull
  public static ActionSubfolderFragmentToPublishedManualListFragment actionSubfolderFragmentToPublishedManualListFragment(
      long folderId, @NonNull String headerTitle, @NonNull SubFolderType subFolderType) {
    return new ActionSubfolderFragmentToPublishedManualListFragment(folderId, headerTitle, subFolderType);
  }

  public static class ActionSubfolderFragmentToPublishedManualListFragment implements NavDirections {
    /**
     * Uses a raw HashMap, so values are cast back on every read; a value of the wrong type under a
     * key fails with ClassCastException in the matching getter.
     */
    public final HashMap arguments = new HashMap();

    private ActionSubfolderFragmentToPublishedManualListFragment(long folderId,
        @NonNull String headerTitle, @NonNull SubFolderType subFolderType) {
      // The folder id is stored boxed as a Long and needs no null check; any long is accepted,
      // including 0 and negative values.
      arguments.put("folder_id", folderId);
      // The annotation does not stop a null at runtime, so the constructor checks for null itself.
      if (headerTitle == null) {
        throw new IllegalArgumentException("Argument \"header_title\" is marked as non-null but was passed a null value.");
      }
      arguments.put("header_title", headerTitle);
      if (subFolderType == null) {
        throw new IllegalArgumentException("Argument \"sub_folder_type\" is marked as non-null but was passed a null value.");
      }
      arguments.put("sub_folder_type", subFolderType);
    }

    @Override
    public int getActionId() {
      return R.id.action_subfolder_fragment_to_publishedManualListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Each key is copied only if present, so a key missing from the map is left out of the
      // Bundle rather than written with a default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("folder_id")) {
        long folderId = (long) arguments.get("folder_id");
        __result.putLong("folder_id", folderId);
      }
      if (arguments.containsKey("header_title")) {
        String headerTitle = (String) arguments.get("header_title");
        __result.putString("header_title", headerTitle);
      }
      if (arguments.containsKey("sub_folder_type")) {
        SubFolderType subFolderType = (SubFolderType) arguments.get("sub_folder_type");
        // The Bundle writer is chosen by which interface the SubFolderType class implements,
        // Parcelable first and then Serializable, not by the runtime value. A null value also
        // takes the putParcelable branch, which stores null under the key.
        if (Parcelable.class.isAssignableFrom(SubFolderType.class) || subFolderType == null) {
          __result.putParcelable("sub_folder_type", (Parcelable) Parcelable.class.cast(subFolderType));
        } else if (Serializable.class.isAssignableFrom(SubFolderType.class)) {
          __result.putSerializable("sub_folder_type", (Serializable) Serializable.class.cast(subFolderType));
        } else {
          throw new UnsupportedOperationException(SubFolderType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Unboxes the stored Long; if the folder_id entry has been removed from the public map, the
     * unboxing throws NullPointerException.
     */
    public long getFolderId() {
      return (long) arguments.get("folder_id");
    }

    @NonNull
    public String getHeaderTitle() {
      return (String) arguments.get("header_title");
    }

    @NonNull
    public SubFolderType getSubFolderType() {
      return (SubFolderType) arguments.get("sub_folder_type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubfolderFragmentToPublishedManualListFragment that = (ActionSubfolderFragmentToPublishedManualListFragment) object;
      // Two actions are equal only with the same key set, equal title and type by equals, the same
      // folder id by ==, and the same action id.
      if (arguments.containsKey("folder_id") != that.arguments.containsKey("folder_id")) {
        return false;
      }
      if (getFolderId() != that.getFolderId()) {
        return false;
      }
      if (arguments.containsKey("header_title") != that.arguments.containsKey("header_title")) {
        return false;
      }
      if (getHeaderTitle() != null ? !getHeaderTitle().equals(that.getHeaderTitle()) : that.getHeaderTitle() != null) {
        return false;
      }
      if (arguments.containsKey("sub_folder_type") != that.arguments.containsKey("sub_folder_type")) {
        return false;
      }
      if (getSubFolderType() != null ? !getSubFolderType().equals(that.getSubFolderType()) : that.getSubFolderType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the long into an int by XORing its high and low halves. For folderId 5 this gives 5,
      // so result becomes 31 * 1 + 5 = 36; for 0x100000002 it gives 1 ^ 2 = 3.
      result = 31 * result + (int) (getFolderId() ^ (getFolderId() >>> 32));
      result = 31 * result + (getHeaderTitle() != null ? getHeaderTitle().hashCode() : 0);
      result = 31 * result + (getSubFolderType() != null ? getSubFolderType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubfolderFragmentToPublishedManualListFragment(actionId=" + getActionId() + "){"
          + "folderId=" + getFolderId()
          + ", headerTitle=" + getHeaderTitle()
          + ", subFolderType=" + getSubFolderType()
          + "}";
    }
  }
}
