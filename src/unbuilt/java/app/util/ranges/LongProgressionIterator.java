/*
 * Long counterpart of the int progression iterator: it steps from first toward last and stops once
 * last has been returned.
 */
package app.util.ranges;

import java.util.NoSuchElementException;

import app.util.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {

  private final long last;
  private final long step;

  private boolean hasRemaining;
  private long nextValue;

  public LongProgressionIterator(long first, long last, long step) {
    this.last = last;
    this.step = step;

    // For example, first 0, last 9, step 3 yields 0, 3, 6, 9; first 9, last 0, step 3 is empty
    // from the start.
    boolean isComplete = step > 0 ? first > last : first < last;

    this.hasRemaining = !isComplete;
    this.nextValue = !isComplete ? first : last;
  }

  @Override
  public boolean hasNext() {
    return hasRemaining;
  }

  @Override
  public long nextLong() {
    long value = nextValue;
    // Once last has been returned, nextValue stays on last and hasRemaining is false, so a further
    // call throws.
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
