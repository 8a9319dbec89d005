/*
 * Reads the sub-folder screen's navigation arguments out of a Bundle. fromBundle requires
 * folder_id and a non-null folder_name, throwing IllegalArgumentException otherwise, and defaults
 * need_to_hide_logo_and_menu to true. The getters, equals, hashCode and toString then read the map
 * that fromBundle filled.
 */
package jp.cylevia.teachme_biz.presentation.folder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubFolderListFragmentArgs implements NavArgs {
  /**
   * fromBundle fills this map. An instance made with the implicit constructor has an empty map,
   * and getFolderId or getNeedToHideLogoAndMenu would then throw NullPointerException when
   * unboxing.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static SubFolderListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubFolderListFragmentArgs __result = new SubFolderListFragmentArgs();
    // Set before any read so that values parcelled with app classes can be unpacked.
    bundle.setClassLoader(SubFolderListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("folder_id")) {
      long folderId;
      folderId = bundle.getLong("folder_id");
      __result.arguments.put("folder_id", folderId);
    } else {
      throw new IllegalArgumentException("Required argument \"folder_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("folder_name")) {
      String folderName;
      folderName = bundle.getString("folder_name");
      // A present key with a null string still fails, since containsKey alone does not prove there
      // is a value.
      if (folderName == null) {
        throw new IllegalArgumentException("Argument \"folder_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("folder_name", folderName);
    } else {
      throw new IllegalArgumentException("Required argument \"folder_name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("need_to_hide_logo_and_menu")) {
      boolean needToHideLogoAndMenu;
      needToHideLogoAndMenu = bundle.getBoolean("need_to_hide_logo_and_menu");
      __result.arguments.put("need_to_hide_logo_and_menu", needToHideLogoAndMenu);
    } else {
      // A missing flag means true, matching the default that the folder list's directions write.
      __result.arguments.put("need_to_hide_logo_and_menu", true);
    }
    return __result;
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
    SubFolderListFragmentArgs that = (SubFolderListFragmentArgs) object;
    if (arguments.containsKey("folder_id") != that.arguments.containsKey("folder_id")) {
      return false;
    }
    // Compares the unboxed longs, so 5 equals 5 even when the boxed Longs are different objects.
    if (getFolderId() != that.getFolderId()) {
      return false;
    }
    if (arguments.containsKey("folder_name") != that.arguments.containsKey("folder_name")) {
      return false;
    }
    if (getFolderName() != null ? !getFolderName().equals(that.getFolderName()) : that.getFolderName() != null) {
      return false;
    }
    if (arguments.containsKey("need_to_hide_logo_and_menu") != that.arguments.containsKey("need_to_hide_logo_and_menu")) {
      return false;
    }
    if (getNeedToHideLogoAndMenu() != that.getNeedToHideLogoAndMenu()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same long folding as Long.hashCode; for folderId 7 the term is 7 ^ 0 = 7, so result
    // becomes 31 * 1 + 7 = 38.
    result = 31 * result + (int) (getFolderId() ^ (getFolderId() >>> 32));
    result = 31 * result + (getFolderName() != null ? getFolderName().hashCode() : 0);
    result = 31 * result + (getNeedToHideLogoAndMenu() ? 1 : 0);
    // Unlike the directions classes, no action id is mixed in, since an args object carries none.
    return result;
  }

  @Override
  public String toString() {
    return "SubFolderListFragmentArgs{"
        + "folderId=" + getFolderId()
        + ", folderName=" + getFolderName()
        + ", needToHideLogoAndMenu=" + getNeedToHideLogoAndMenu()
        + "}";
  }
}
