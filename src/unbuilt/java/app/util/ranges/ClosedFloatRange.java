/*
 * Closed range of primitive floats. The boxed ClosedRange methods unbox their arguments and
 * delegate to primitive checks, and all empty ranges count as equal.
 */
package app.util.ranges;

final class ClosedFloatRange implements ClosedRange<Float> {

  private final float start;
  private final float endInclusive;

  public ClosedFloatRange(float start, float endInclusive) {
    this.start = start;
    this.endInclusive = endInclusive;
  }

  @Override
  public boolean lessThanOrEqual(Float a, Float b) {
    return isLessThanOrEqual(a, b);
  }

  public boolean isLessThanOrEqual(float a, float b) {
    return a <= b;
  }

  @Override
  public Float getStart() {
    return start;
  }

  @Override
  public Float getEndInclusive() {
    return endInclusive;
  }

  @Override
  public boolean contains(Float value) {
    // A null value throws NullPointerException when it is unboxed.
    return containsFloat(value);
  }

  public boolean containsFloat(float value) {
    return value >= start && value <= endInclusive;
  }

  @Override
  public boolean isEmpty() {
    // Written as a negated <= so that a NaN bound makes the range empty; for example, 2..1 is
    // empty because 2 <= 1 is false.
    return !(start <= endInclusive);
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof ClosedFloatRange) {
      return isEmpty() && ((ClosedFloatRange) other).isEmpty() ||
          (start == ((ClosedFloatRange) other).start && endInclusive == ((ClosedFloatRange) other).endInclusive);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Every empty range hashes to -1, matching equals, which treats all empty ranges as equal
    // whatever their bounds.
    return isEmpty() ? -1 : 31 * Float.hashCode(start) + Float.hashCode(endInclusive);
  }

  @Override
  public String toString() {
    return start + ".." + endInclusive;
  }

}
