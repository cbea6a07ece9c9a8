/*
 * Walks an int progression from first toward last by step and ends after last is returned.
 */
package app.util.ranges;

import java.util.NoSuchElementException;

import app.util.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

  private final int last;
  private final int step;

  private boolean hasRemaining;
  private int nextValue;

  public IntProgressionIterator(int first, int last, int step) {
    this.last = last;
    this.step = step;

    // With first already past last in the step's direction, for example first 5, last 1, step 2,
    // nextValue parks on last and nextInt throws.
    boolean isComplete = step > 0 ? first > last : first < last;

    this.hasRemaining = !isComplete;
    this.nextValue = !isComplete ? first : last;
  }

  @Override
  public boolean hasNext() {
    return hasRemaining;
  }

  @Override
  public int nextInt() {
    int value = nextValue;
    // Iteration stops only on an exact match with last, so last must be first plus a whole number
    // of steps.
    if (value == last) {
      if (!hasRemaining) {
        throw new NoSuchElementException();
      }
      hasRemaining = false;
    } else {
      nextValue += step;
    }
    return value;
  }
}
