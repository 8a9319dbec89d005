/*
 * Reads the published manual list screen's arguments from a Bundle into a map: a long folder id, a
 * header title and a SubFolderType. fromBundle throws IllegalArgumentException when any of the
 * three keys is missing, or when the title or type is null, so an instance it returns has every
 * key filled. It reads the same keys that SubFolderListFragmentDirections writes, and the getters
 * cast the map's raw values back to their types.
 */
package jp.cylevia.teachme_biz.presentation.manual;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import jp.cylevia.teachme_biz.presentation.manual.model.SubFolderType;

public class PublishedManualListFragmentArgs implements NavArgs {
  /**
   * A raw map filled by fromBundle; each getter casts its entry, and the folder id getter throws
   * NullPointerException on unboxing if that entry is absent.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static PublishedManualListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PublishedManualListFragmentArgs __result = new PublishedManualListFragmentArgs();
    // Points the Bundle at this class's loader so a Parcelable or Serializable SubFolderType can
    // be resolved when the value is unmarshalled.
    bundle.setClassLoader(PublishedManualListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("folder_id")) {
      long folderId;
      // The key was checked first, so a folder id of 0 is read as a real value, not as the default
      // getLong returns for a missing key.
      folderId = bundle.getLong("folder_id");
      __result.arguments.put("folder_id", folderId);
    } else {
      throw new IllegalArgumentException("Required argument \"folder_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("header_title")) {
      String headerTitle;
      headerTitle = bundle.getString("header_title");
      if (headerTitle == null) {
        throw new IllegalArgumentException("Argument \"header_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("header_title", headerTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"header_title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sub_folder_type")) {
      SubFolderType subFolderType;
      // The check is made on the class, not the stored value; a value of some other type under
      // this key fails the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(SubFolderType.class) || Serializable.class.isAssignableFrom(SubFolderType.class)) {
        subFolderType = (SubFolderType) bundle.get("sub_folder_type");
      } else {
        throw new UnsupportedOperationException(SubFolderType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (subFolderType == null) {
        throw new IllegalArgumentException("Argument \"sub_folder_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sub_folder_type", subFolderType);
    } else {
      throw new IllegalArgumentException("Required argument \"sub_folder_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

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
    // Unlike the navigation action, equality here has no action id and covers only the three
    // arguments.
    PublishedManualListFragmentArgs that = (PublishedManualListFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the long by XORing its halves: folderId -1 gives 0xFFFFFFFF00000000, whose int cast is
    // 0, so result becomes 31 * 1 + 0 = 31.
    result = 31 * result + (int) (getFolderId() ^ (getFolderId() >>> 32));
    result = 31 * result + (getHeaderTitle() != null ? getHeaderTitle().hashCode() : 0);
    result = 31 * result + (getSubFolderType() != null ? getSubFolderType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PublishedManualListFragmentArgs{"
        + "folderId=" + getFolderId()
        + ", headerTitle=" + getHeaderTitle()
        + ", subFolderType=" + getSubFolderType()
        + "}";
  }
}
