/*
 * Describes the two navigation moves out of the folder list screen, each as a NavDirections object
 * that pairs a fixed action id with its arguments. A static factory builds each move. Its
 * constructor checks the values and stores them in a string-keyed map, and getArguments turns that
 * map into the Bundle that the navigation library passes to the target screen. equals, hashCode
 * and toString all read through the same getters, so two moves with the same action and arguments
 * compare equal.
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

public class FolderListFragmentDirections {
  /**
   * folderId is a primitive and cannot be null; the two object arguments throw
   * IllegalArgumentException on null in the constructor, whatever the annotations say.
   */
  @NonNull
  public static ActionFolderFragmentToPublishedManualListFragment actionFolderFragmentToPublishedManualListFragment(
      long folderId, @NonNull String headerTitle, @NonNull SubFolderType subFolderType) {
    return new ActionFolderFragmentToPublishedManualListFragment(folderId, headerTitle, subFolderType);
  }

  @NonNull
  public static ActionFolderFragmentToSubFolderFragment actionFolderFragmentToSubFolderFragment(
      long folderId, @NonNull String folderName) {
    return new ActionFolderFragmentToSubFolderFragment(folderId, folderName);
  }

  public static class ActionFolderFragmentToPublishedManualListFragment implements NavDirections {
    /**
     * Raw, public map keyed by the Bundle key names; a long is stored boxed as a Long, and the
     * getters cast it back.
     */
    public final HashMap arguments = new HashMap();

    private ActionFolderFragmentToPublishedManualListFragment(long folderId,
        @NonNull String headerTitle, @NonNull SubFolderType subFolderType) {
      // Stored before the null checks below; if one of them throws, the half-filled object is
      // dropped along with the exception.
      arguments.put("folder_id", folderId);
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
      // Fixed id of the navigation action; equals and hashCode include it.
      return R.id.action_folder_fragment_to_publishedManualListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // The constructor puts all three keys, so each containsKey test passes unless code edits the
      // public map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("folder_id")) {
        long folderId = (long) arguments.get("folder_id");
        __outBundle.putLong("folder_id", folderId);
      }
      if (arguments.containsKey("header_title")) {
        String headerTitle = (String) arguments.get("header_title");
        __outBundle.putString("header_title", headerTitle);
      }
      if (arguments.containsKey("sub_folder_type")) {
        SubFolderType subFolderType = (SubFolderType) arguments.get("sub_folder_type");
        // The branch depends on SubFolderType's declared class, not on the value. An enum, being
        // Serializable, goes to putSerializable unless it also implements Parcelable, and a null
        // value would take the Parcelable path.
        if (Parcelable.class.isAssignableFrom(SubFolderType.class) || subFolderType == null) {
          __outBundle.putParcelable("sub_folder_type", (Parcelable) Parcelable.class.cast(subFolderType));
        } else if (Serializable.class.isAssignableFrom(SubFolderType.class)) {
          __outBundle.putSerializable("sub_folder_type", (Serializable) Serializable.class.cast(subFolderType));
        } else {
          // Reached only when SubFolderType is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(SubFolderType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getFolderId() {
      // Unboxes the stored Long; if the key were missing, the null would throw
      // NullPointerException here.
      return (long) arguments.get("folder_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHeaderTitle() {
      return (String) arguments.get("header_title");
    }

    @SuppressWarnings("unchecked")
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
      ActionFolderFragmentToPublishedManualListFragment that = (ActionFolderFragmentToPublishedManualListFragment) object;
      // Key presence is compared before the values, so a move missing a key never equals one that
      // has it.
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
      // Folds the long into an int by xoring its high and low halves, as Long.hashCode does. For
      // example, folderId 4294967298 (high 1, low 2) gives 1 ^ 2 = 3, and the running result
      // becomes 31 * 1 + 3 = 34.
      result = 31 * result + (int) (getFolderId() ^ (getFolderId() >>> 32));
      result = 31 * result + (getHeaderTitle() != null ? getHeaderTitle().hashCode() : 0);
      result = 31 * result + (getSubFolderType() != null ? getSubFolderType().hashCode() : 0);
      // Mixes in the action id to match equals, which also compares it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFolderFragmentToPublishedManualListFragment(actionId=" + getActionId() + "){"
          + "folderId=" + getFolderId()
          + ", headerTitle=" + getHeaderTitle()
          + ", subFolderType=" + getSubFolderType()
          + "}";
    }
  }

  /**
   * The move to the sub-folder screen. Its Bundle keys are the ones
   * SubFolderListFragmentArgs.fromBundle reads, so renaming a key on one side breaks the hand-off.
   */
  public static class ActionFolderFragmentToSubFolderFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Takes no value for need_to_hide_logo_and_menu, so that key stays out of the map and the
     * default below applies.
     */
    private ActionFolderFragmentToSubFolderFragment(long folderId, @NonNull String folderName) {
      arguments.put("folder_id", folderId);
      if (folderName == null) {
        throw new IllegalArgumentException("Argument \"folder_name\" is marked as non-null but was passed a null value.");
      }
      arguments.put("folder_name", folderName);
    }

    @Override
    public int getActionId() {
      return R.id.action_folder_fragment_to_subFolderFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("folder_id")) {
        long folderId = (long) arguments.get("folder_id");
        __outBundle.putLong("folder_id", folderId);
      }
      if (arguments.containsKey("folder_name")) {
        String folderName = (String) arguments.get("folder_name");
        __outBundle.putString("folder_name", folderName);
      }
      if (arguments.containsKey("need_to_hide_logo_and_menu")) {
        boolean needToHideLogoAndMenu = (boolean) arguments.get("need_to_hide_logo_and_menu");
        __outBundle.putBoolean("need_to_hide_logo_and_menu", needToHideLogoAndMenu);
      } else {
        // An absent key means true here, the same default SubFolderListFragmentArgs.fromBundle
        // uses when the Bundle lacks it.
        __outBundle.putBoolean("need_to_hide_logo_and_menu", true);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getFolderId() {
      return (long) arguments.get("folder_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFolderName() {
      return (String) arguments.get("folder_name");
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedToHideLogoAndMenu() {
      // Uses the same default as getArguments, so the getter and the Bundle agree on true for a
      // move built by the factory.
      if (!arguments.containsKey("need_to_hide_logo_and_menu")) {
        return true;
      }
      return (boolean) arguments.get("need_to_hide_logo_and_menu");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFolderFragmentToSubFolderFragment that = (ActionFolderFragmentToSubFolderFragment) object;
      if (arguments.containsKey("folder_id") != that.arguments.containsKey("folder_id")) {
        return false;
      }
      if (getFolderId() != that.getFolderId()) {
        return false;
      }
      if (arguments.containsKey("folder_name") != that.arguments.containsKey("folder_name")) {
        return false;
      }
      if (getFolderName() != null ? !getFolderName().equals(that.getFolderName()) : that.getFolderName() != null) {
        return false;
      }
      // Two moves built by the factory both lack this key, so this test passes and the getters
      // then compare true with true.
      if (arguments.containsKey("need_to_hide_logo_and_menu") != that.arguments.containsKey("need_to_hide_logo_and_menu")) {
        return false;
      }
      if (getNeedToHideLogoAndMenu() != that.getNeedToHideLogoAndMenu()) {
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
      result = 31 * result + (int) (getFolderId() ^ (getFolderId() >>> 32));
      result = 31 * result + (getFolderName() != null ? getFolderName().hashCode() : 0);
      // A boolean adds 1 for true and 0 for false.
      result = 31 * result + (getNeedToHideLogoAndMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFolderFragmentToSubFolderFragment(actionId=" + getActionId() + "){"
          + "folderId=" + getFolderId()
          + ", folderName=" + getFolderName()
          + ", needToHideLogoAndMenu=" + getNeedToHideLogoAndMenu()
          + "}";
    }
  }
}
