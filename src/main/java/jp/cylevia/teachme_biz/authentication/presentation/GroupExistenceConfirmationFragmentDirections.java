/*
 * Carries the four values needed to move from the group-confirmation screen to login as a
 * navigation action. toLoginFragment checks the values and packs them into a ToLoginFragment,
 * which keeps them in a map keyed by argument name. getArguments copies that map into a Bundle and
 * getActionId names the action. The getters, equals, hashCode and toString all read back from the
 * same map.
 */
package jp.cylevia.teachme_biz.authentication.presentation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.cylevia.teachme_biz.R;

@SuppressWarnings("all")
public class GroupExistenceConfirmationFragmentDirections {
  @NonNull
  public static ToLoginFragment toLoginFragment(@NonNull String groupIdName,
      @NonNull String groupName, boolean canUseSso, @NonNull String groupDisplayName) {
    return new ToLoginFragment(groupIdName, groupName, canUseSso, groupDisplayName);
  }

  /**
   * Holds the arguments in a public map that every reader goes through. Changing an entry
   * therefore changes the getters, equality and the Bundle alike.
   */
  public static class ToLoginFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Checks and stores the arguments in order. A null string throws IllegalArgumentException
     * before the instance is returned, so a constructed object holds all four keys when
     * construction finishes.
     */
    @SuppressWarnings("unchecked")
    private ToLoginFragment(@NonNull String groupIdName, @NonNull String groupName,
        boolean canUseSso, @NonNull String groupDisplayName) {
      if (groupIdName == null) {
        throw new IllegalArgumentException("Argument \"groupIdName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupIdName", groupIdName);
      if (groupName == null) {
        throw new IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupName", groupName);
      this.arguments.put("canUseSso", canUseSso);
      if (groupDisplayName == null) {
        throw new IllegalArgumentException("Argument \"groupDisplayName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupDisplayName", groupDisplayName);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each key is copied only if it is present. After construction all four are present, so the
      // Bundle gets three strings and one boolean under the same names.
      Bundle __result = new Bundle();
      if (arguments.containsKey("groupIdName")) {
        String groupIdName = (String) arguments.get("groupIdName");
        __result.putString("groupIdName", groupIdName);
      }
      if (arguments.containsKey("groupName")) {
        String groupName = (String) arguments.get("groupName");
        __result.putString("groupName", groupName);
      }
      if (arguments.containsKey("canUseSso")) {
        boolean canUseSso = (boolean) arguments.get("canUseSso");
        __result.putBoolean("canUseSso", canUseSso);
      }
      if (arguments.containsKey("groupDisplayName")) {
        String groupDisplayName = (String) arguments.get("groupDisplayName");
        __result.putString("groupDisplayName", groupDisplayName);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.to_loginFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupIdName() {
      return (String) arguments.get("groupIdName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupName() {
      return (String) arguments.get("groupName");
    }

    /**
     * The cast unboxes the stored Boolean, so a missing canUseSso entry throws
     * NullPointerException instead of returning false.
     */
    @SuppressWarnings("unchecked")
    public boolean getCanUseSso() {
      return (boolean) arguments.get("canUseSso");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupDisplayName() {
      return (String) arguments.get("groupDisplayName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Requires exactly the same class, so an instance of a subclass is never equal to a
      // ToLoginFragment.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLoginFragment that = (ToLoginFragment) object;
      // For each argument, both objects must agree on whether the key is present before the values
      // are compared. The null-safe comparisons treat two absent strings as equal.
      if (arguments.containsKey("groupIdName") != that.arguments.containsKey("groupIdName")) {
        return false;
      }
      if (getGroupIdName() != null ? !getGroupIdName().equals(that.getGroupIdName()) : that.getGroupIdName() != null) {
        return false;
      }
      if (arguments.containsKey("groupName") != that.arguments.containsKey("groupName")) {
        return false;
      }
      if (getGroupName() != null ? !getGroupName().equals(that.getGroupName()) : that.getGroupName() != null) {
        return false;
      }
      if (arguments.containsKey("canUseSso") != that.arguments.containsKey("canUseSso")) {
        return false;
      }
      if (getCanUseSso() != that.getCanUseSso()) {
        return false;
      }
      if (arguments.containsKey("groupDisplayName") != that.arguments.containsKey("groupDisplayName")) {
        return false;
      }
      if (getGroupDisplayName() != null ? !getGroupDisplayName().equals(that.getGroupDisplayName()) : that.getGroupDisplayName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields as result = 31 * result + h. This gives 31^5 + 31^4*a + 31^3*b + 31^2*s +
      // 31*d + actionId with int wraparound. Here a, b and d are the string hashes (0 if null),
      // and s is 1 when canUseSso is true and 0 otherwise.
      int result = 1;
      result = 31 * result + (getGroupIdName() != null ? getGroupIdName().hashCode() : 0);
      result = 31 * result + (getGroupName() != null ? getGroupName().hashCode() : 0);
      result = 31 * result + (getCanUseSso() ? 1 : 0);
      result = 31 * result + (getGroupDisplayName() != null ? getGroupDisplayName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id first, then each argument in constructor order.
      return "ToLoginFragment(actionId=" + getActionId() + "){"
          + "groupIdName=" + getGroupIdName()
          + ", groupName=" + getGroupName()
          + ", canUseSso=" + getCanUseSso()
          + ", groupDisplayName=" + getGroupDisplayName()
          + "}";
    }
  }
}
