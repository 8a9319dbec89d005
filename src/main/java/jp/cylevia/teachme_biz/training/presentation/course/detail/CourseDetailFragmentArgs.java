/*
 * Holds the course detail screen's navigation arguments, a single required long assignmentId.
 * fromBundle copies the id from a Bundle into the arguments map and fails if it is absent.
 * getAssignmentId, equals, hashCode and toString all read it back from that map.
 */
package jp.cylevia.teachme_biz.training.presentation.course.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CourseDetailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only fromBundle fills it, so an instance created with new has
   * no assignmentId.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static CourseDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CourseDetailFragmentArgs result = new CourseDetailFragmentArgs();
    bundle.setClassLoader(CourseDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("assignmentId")) {
      long assignmentId = (long) bundle.getLong("assignmentId");
      result.arguments.put("assignmentId", assignmentId);
    } else {
      // There is no default value to fall back on, so a Bundle without the key is rejected instead
      // of producing args with no id.
      throw new IllegalArgumentException("Required argument \"assignmentId\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public long getAssignmentId() {
    // Unboxes the stored Long. On an instance without the key, this throws NullPointerException.
    return (long) arguments.get("assignmentId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CourseDetailFragmentArgs that = (CourseDetailFragmentArgs) object;
    if (arguments.containsKey("assignmentId") != that.arguments.containsKey("assignmentId")) {
      return false;
    }
    if (getAssignmentId() != that.getAssignmentId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves. For example, 0x100000002
    // gives 3, and 31 + 3 = 34.
    result = 31 * result + (int)(getAssignmentId() ^ (getAssignmentId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("CourseDetailFragmentArgs{assignmentId=")
        .append(getAssignmentId())
        .append("}")
        .toString();
  }
}
