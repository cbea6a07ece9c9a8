/*
 * Static facade whose methods forward their arguments unchanged: floatRangeTo goes to FloatRanges
 * and every other method to the same-named method of RangesBase. It adds no checks of its own, so
 * results, exceptions and the handling of null or empty ranges come entirely from those classes.
 */
package app.util.ranges;

import app.util.functions.Selector;

public abstract class Ranges extends RangesBase {

  public static ClosedRange<Float> floatRangeTo(float start, float endInclusive) {
    return FloatRanges.floatRangeTo(start, endInclusive);
  }

  public static float maxOfFloat(float a, float b) {
    return RangesBase.maxOfFloat(a, b);
  }

  public static int maxOfInt(int a, int b) {
    return RangesBase.maxOfInt(a, b);
  }

  public static long maxOfLong(long a, long b) {
    return RangesBase.maxOfLong(a, b);
  }

  public static double maxOfDouble(double a, double b) {
    return RangesBase.maxOfDouble(a, b);
  }

  public static float minOfFloat(float a, float b) {
    return RangesBase.minOfFloat(a, b);
  }

  public static int minOfInt(int a, int b) {
    return RangesBase.minOfInt(a, b);
  }

  public static long minOfLong(long a, long b) {
    return RangesBase.minOfLong(a, b);
  }

  /**
   * Three-argument variants are offered only for min, not for max.
   */
  public static double minOfDoubleThree(double a, double b, double c) {
    return RangesBase.minOfDoubleThree(a, b, c);
  }

  public static float minOfFloatThree(float a, float b, float c) {
    return RangesBase.minOfFloatThree(a, b, c);
  }

  public static int minOfIntThree(int a, int b, int c) {
    return RangesBase.minOfIntThree(a, b, c);
  }

  /**
   * The range is passed through as given, so a null range reaches RangesBase unchanged.
   */
  public static int coerceInIntRange(int value, ClosedValueRange<Integer> range) {
    return RangesBase.coerceInIntRange(value, range);
  }

  public static long minOfLongThree(long a, long b, long c) {
    return RangesBase.minOfLongThree(a, b, c);
  }

  /**
   * Generic counterpart of coerceInIntRange that takes a ClosedRange of any Comparable type.
   */
  public static <T extends Comparable<T>> T coerceInRange(T value, ClosedRange<T> range) {
    return RangesBase.coerceInRange(value, range);
  }

  /**
   * Takes the bounds as two separate values instead of a range object.
   */
  public static <T extends Comparable<T>> T coerceInBounds(T value, T minimumValue, T maximumValue) {
    return RangesBase.coerceInBounds(value, minimumValue, maximumValue);
  }

  /**
   * Both values go to RangesBase.intUntil in the same order.
   */
  public static IntProgression intUntil(int quarterPM, int nextAM) {
    return RangesBase.intUntil(quarterPM, nextAM);
  }

  public static int sumOfInt(IntIterable iterable, Selector selector) {
    return RangesBase.sumOfInt(iterable, selector);
  }

  public static long sumOfLong(LongIterable iterable, Selector selector) {
    return RangesBase.sumOfLong(iterable, selector);
  }

  public static IntProgression reversedProgression(IntProgression progression) {
    return RangesBase.reversedProgression(progression);
  }

  public static IntProgression progressionWithStep(IntProgression progression, int step) {
    return RangesBase.progressionWithStep(progression, step);
  }

  /**
   * Returns an IntIterable rather than an IntProgression, unlike intUntil.
   */
  public static IntIterable intDownTo(int value, int days) {
    return RangesBase.intDownTo(value, days);
  }

  public static LongIterable longDownTo(int value, long days) {
    return RangesBase.longDownTo(value, days);
  }
}
