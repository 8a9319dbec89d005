/*
 * Immutable pair of int bounds compared by value, so equal start and end give equal objects and
 * equal hash codes.
 */
package app.media;

import java.io.Serializable;

public class Range implements Serializable {

  public final int end;
  public final int start;

  public Range(int start, int end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public int hashCode() {
    // For example, start 2 and end 5 give 31*2+5 = 67.
    return (31 * this.start) + this.end;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The exact-class check means a subclass instance never equals a plain Range.
    if (obj == null || Range.class != obj.getClass()) {
      return false;
    }
    Range range = (Range) obj;
    if (this.end != range.end || this.start != range.start) {
      return false;
    }
    return true;
  }
}
