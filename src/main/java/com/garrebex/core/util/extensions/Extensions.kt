package com.garrebex.core.util.extensions

/**
 * Inlined even though Kotlin warns there is little gain.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> Collection<T>?.sizeOrZero(): Int {
  // A null collection counts as 0.
  return this?.size ?: 0
}

/**
 * When all the given nullable values are not null, it returns the result of evaluating the
 * provided [block] with the non-nullable values. Otherwise, it returns null.
 */
inline fun <T1 : Any, T2 : Any, R : Any> runWhenAllNotNull(
  nullable1: T1?,
  nullable2: T2?,
  block: (T1, T2) -> R
): R? {
  // R is non-null, so a null result always means at least one argument was null. The arguments are
  // all evaluated before the call, so none are skipped.
  return if (nullable1 != null && nullable2 != null) {
    return block(nullable1, nullable2)
  } else {
    null
  }
}

/**
 * When all the given nullable values are not null, it returns the result of evaluating the
 * provided [block] with the non-nullable values. Otherwise, it returns null.
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> runWhenAllNotNull(
  nullable1: T1?,
  nullable2: T2?,
  nullable3: T3?,
  block: (T1, T2, T3) -> R
): R? {
  // Same rule for three values: the block runs only when all are non-null.
  return if (nullable1 != null && nullable2 != null && nullable3 != null) {
    return block(nullable1, nullable2, nullable3)
  } else {
    null
  }
}

/**
 * When all the given nullable values are not null, it returns the result of evaluating the
 * provided [block] with the non-nullable values. Otherwise, it returns null.
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> runWhenAllNotNull(
  nullable1: T1?,
  nullable2: T2?,
  nullable3: T3?,
  nullable4: T4?,
  block: (T1, T2, T3, T4) -> R
): R? {
  // Same rule for four values.
  return if (nullable1 != null && nullable2 != null && nullable3 != null && nullable4 != null) {
    return block(nullable1, nullable2, nullable3, nullable4)
  } else {
    null
  }
}
