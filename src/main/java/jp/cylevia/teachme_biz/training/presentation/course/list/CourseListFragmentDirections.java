/*
 * Builds the navigation action that carries a course's assignment id from the course list screen
 * to the course detail screen. toCourseDetailFragment stores the id in an arguments map. The
 * navigation library then reads getActionId for the action to follow and getArguments for a Bundle
 * holding the id under the key assignmentId. equals and hashCode both go by the id and the action
 * id, so two directions built with the same id compare equal.
 */
package jp.cylevia.teachme_biz.training.presentation.course.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.cylevia.teachme_biz.R;

public class CourseListFragmentDirections {
  @NonNull
  public static ToCourseDetailFragment toCourseDetailFragment(long assignmentId) {
    return new ToCourseDetailFragment(assignmentId);
  }

  public static class ToCourseDetailFragment implements NavDirections {
    /**
     * Keyed by argument name; the private constructor puts assignmentId, so every instance made
     * through toCourseDetailFragment holds that key.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCourseDetailFragment(long assignmentId) {
      this.arguments.put("assignmentId", assignmentId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      // Copies the id only when the key is present, so the Bundle key matches the map key the
      // receiving screen reads.
      if (arguments.containsKey("assignmentId")) {
        long assignmentId = (long) arguments.get("assignmentId");
        __outArgs.putLong("assignmentId", assignmentId);
      }
      return __outArgs;
    }

    @Override
    public int getActionId() {
      return R.id.to_courseDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public long getAssignmentId() {
      return (long) arguments.get("assignmentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCourseDetailFragment that = (ToCourseDetailFragment) object;
      if (arguments.containsKey("assignmentId") != that.arguments.containsKey("assignmentId")) {
        return false;
      }
      if (getAssignmentId() != that.getAssignmentId()) {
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
      // Folds the 64-bit id into 32 bits by XOR of its high and low halves, then mixes in the
      // action id; for id 5 this gives 31 + 5 = 36, then 36 * 31 + actionId = 1116 + actionId.
      result = 31 * result + (int)(getAssignmentId() ^ (getAssignmentId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCourseDetailFragment(actionId=" + getActionId() + "){"
          + "assignmentId=" + getAssignmentId()
          + "}";
    }
  }
}
