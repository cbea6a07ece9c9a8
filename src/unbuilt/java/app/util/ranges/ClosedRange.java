/*
 * Range of comparable values with inclusive bounds that adds an ordering test and membership to
 * ClosedValueRange.
 */
package app.util.ranges;

public interface ClosedRange<T extends Comparable<T>> extends ClosedValueRange<T> {

  boolean lessThanOrEqual(T a, T b);

  boolean contains(T value);

  @Override
  boolean isEmpty();
}
