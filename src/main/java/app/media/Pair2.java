/*
 * Pair2 holds a mutable pair with null-aware equality, hashing and text form.
 */
package app.media;

public class Pair2<T, U> {
  public T first;
  public U second;

  public Pair2(T first, U second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The instanceof test lets a Pair2 subclass compare equal to a plain Pair2 with the same
    // values.
    if (!(o instanceof Pair2)) return false;
    Pair2 p = (Pair2) o;
    if ((this.first == null && p.first != null) || (this.first != null && p.first == null)
        || (this.first != null && !this.first.equals(p.first)))
      return false;
    // Two null seconds are equal. A null paired with a non-null is unequal; otherwise equals
    // decides.
    return (this.second != null || p.second == null) && (this.second == null || p.second != null)
        && (this.second == null || this.second.equals(p.second));
  }

  @Override
  public int hashCode() {
    int hash = 0;
    if (this.first != null) hash += this.first.hashCode();
    // For example, first hashing to 3 and second to 5 gives 3*31+5 = 98. A null first makes the
    // result just second's hash.
    if (this.second != null) hash = hash * 31 + this.second.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "(" + (this.first == null ? "NULL" : this.first.toString()) + ", "
        + (this.second == null ? "NULL" : this.second.toString()) + ")";
  }
}
