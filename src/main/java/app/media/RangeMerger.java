/*
 * Keeps a list of Long ranges, each a (first, second) pair read as inclusive bounds. addRange
 * first deletes stored ranges that the new range covers. It then drops a new range whose two ends
 * fall in the same stored range; otherwise it clips the new range's ends to the ranges they land
 * in and appends it.
 */
package app.media;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class RangeMerger {

  public ArrayList<Pair2<Long, Long>> ranges = new ArrayList<>();
  public Dictionary<Pair2<Long, Long>, Long> rangeIndex = new Hashtable();
  public Helper helper = new Helper();

  public class Helper {
  }

  public RangeMerger(List<Pair2<Long, Long>> list) {
    for (Pair2<Long, Long> addRange : list) {
      addRange(addRange);
    }
  }

  /**
   * Linear scan in insertion order; when ranges share an endpoint, the one added first is
   * returned.
   */
  public final Pair2<Long, Long> findRange(long j) {
    for (Pair2<Long, Long> pair : this.ranges) {
      if (((Long) pair.first).longValue() <= j && j <= ((Long) pair.second).longValue()) {
        return pair;
      }

    }
    return null;
  }

  public void addRange(Pair2<Long, Long> pair) {
    // Working on a copy leaves the caller's pair unchanged when its ends are clipped.
    Pair2<Long, Long> pair2 = new Pair2<>(pair.first, pair.second);
    // Drop stored ranges that the new one fully covers.
    Iterator it = this.ranges.iterator();
    while (it.hasNext()) {
      Pair2 pair3 = (Pair2) it.next();
      if (((Long) pair2.first).longValue() <= ((Long) pair3.first).longValue() && ((Long) pair3.second).longValue() <= ((Long) pair2.second).longValue()) {
        it.remove();
      }
    }
    int i = 2;
    if (findRange(((Long) pair.first).longValue()) != null || findRange(((Long) pair.second).longValue()) != null) {
      Pair2 findRange = findRange(((Long) pair.first).longValue());
      // Example: with [0,10] stored, adding [3,7] finds [0,10] at both ends and is dropped, while
      // adding [5,20] becomes [10,20].
      if (findRange == findRange(((Long) pair.second).longValue())) {
        i = 0;
        pair2 = null;
      }
      if (i == 2) {
        // Trim the new range so it does not overlap its neighbours.
        Pair2<Long, Long> findRange2 = findRange(((Long) pair.first).longValue());
        if (findRange2 != null) {
          pair2.first = findRange2.second;
        }
        Pair2<Long, Long> findRange3 = findRange(((Long) pair.second).longValue());
        if (findRange3 != null) {
          pair2.second = findRange3.first;
        }
      }
    }
    if (pair2 != null) {
      this.ranges.add(pair2);
      Helper helper2 = this.helper;
      if (this.ranges.size() == 1) {
        Pair2<Long, Long> firstRange = this.ranges.get(0);
      }
    }
  }
}
