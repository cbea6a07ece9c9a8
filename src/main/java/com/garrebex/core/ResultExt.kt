package com.garrebex.core

import kotlinx.coroutines.withTimeout

/**
 * Default time duration of 10 seconds.
 */
const val DefaultTimeoutDuration = 10000L

/**
 * Maps [Result]s in a non-exceptional fashion.
 *
 * Note: The timeout is only applied to the map operation, but not the failure handling block.
 *
 * @param mapFailures whether to map [Result.Failure]s with [succeed] using the [Result.Failure.data]
 * @param timeout the amount of milliseconds that can elapse before the operation times out.
 * @param failed a block to map [Result.Failure]s with a return value, executed once it is mapped
 * @param succeed the operation to run on [this] result, capped at [timeout]
 * @return [this] [Result] mapped with a new value, one executed, or this [Result.Failure]
 * @see withTimeout
 */
public suspend inline fun <R, T: Any> Result<R>.map(
    mapFailures: Boolean = false,
    timeout: Long = DefaultTimeoutDuration,
    crossinline failed: Result.Failure<R>.() -> T? = { null },
    crossinline succeed: suspend (R) -> T
): Result<T> = when (this) {
    is Result.Success -> Result { withTimeout(timeout) { succeed(data) } }
    is Result.Failure -> {
        // Copy into a local so the null check below smart-casts; the property itself might not
        // smart-cast across the check and the call.
        val data = data
        when {
            // A failure reaches succeed only when mapFailures is set and it carries data;
            // otherwise failed runs, with no timeout, and its value rides on the new Failure.
            data != null && mapFailures -> Result { withTimeout(timeout) { succeed(data) } }
            else -> Result.Failure(this, data = failed())
        }
    }
}

/**
 * Maps this [Result]'s successful value with a specified value, resulting in a
 * successful [Result] if mapping succeeded, resulting in a non-suspended and non-new [Result.Failure]
 * if no failure was attached
 *
 * @param timeout the amount of milliseconds that can elapse before the operation times out.
 * @param request the operation to run on this [R] result, capped at [timeout]
 * @return [this] [Result] with a new value once executed or this [Result.Failure]
 * @see withTimeout
 */
public suspend inline fun <R, T: Any> Result<R>.chain(
    timeout: Long = DefaultTimeoutDuration,
    crossinline request: suspend (R) -> Result<T>
): Result<T> = when (this) {
    is Result.Success -> withTimeout(timeout) { request(data) }
    is Result.Failure -> transform()
}

/**
 * Runs a request on this [Result.Success]'s value while keeping that value.
 *
 * @param timeout the amount of milliseconds that can elapse before the operation times out.
 * @param request the operation to run on this [R] value, capped at [timeout]
 * @return [this] if the request succeeded or [this] is a [Result.Failure], or a [Result.Failure] carrying this value
 * @see withTimeout
 */
public suspend inline fun <R> Result<R>.then(
    timeout: Long = DefaultTimeoutDuration,
    crossinline request: suspend (R) -> Unit
): Result<R> {
    if (this !is Result.Success) return this
    // The request's own return value is discarded; only whether the wrapped call succeeded decides
    // the outcome.
    val result = Result { withTimeout(timeout) { request(data) } }
    // On failure the original value is kept as the Failure's data, so callers can still reach it.
    return when (result) {
        is Result.Success -> this
        is Result.Failure -> Result.Failure(result, data = data)
    }
}

/**
 * Runs [block] on this [Result.Success]'s value.
 *
 * @return [this] [Result], either way
 */
public suspend inline fun <R> Result<R>.onSuccess(
    crossinline block: suspend (R) -> Unit
): Result<R> {
    if (this is Result.Success) block(data)
    return this
}

/**
 * Handles specified [Result] failures, resulting in a successful [Result] to now operate on. Note: This
 * does not ensure the following block will handle the [R] value in the [Result]
 *
 * @param onFailure the block to handle the uncaught failure, resulting in a successful [Result]
 * @return the handled result or [this], if no exception was caught
 */
@Throws(UncaughtFailureException::class)
public inline infix fun <R> Result<R>.handle(
    onFailure: Result.Failure<R>.() -> Result.Success<R>
) = when (this) {
    is Result.Success -> this
    is Result.Failure -> onFailure()
}

/**
 * Handles uncaught [Result.Failure]s, disallowing unchecked data operations with [R] upon failure
 *
 * @param onFailure the block to handle the uncaught failure
 * @return this [Result]
 */
@Throws(UncaughtFailureException::class)
public inline infix fun <R> Result<R>.catch(
    onFailure: Result.Failure<R>.() -> Unit
): Result.Success<R> = when (this) {
    is Result.Success -> this
    is Result.Failure -> {
        // Runs before the throw so the block's side effects still happen. Being inline and not
        // crossinline, the block may return non-locally from the caller, which skips the
        // exception.
        onFailure()
        // Reached whenever onFailure completes normally, which is why the return type can be
        // Success.
        throw UncaughtFailureException()
    }
}

/**
 * Extracts the [Result.Success] from a [Result] with one level of nesting
 *
 * @return [this] [Result] extracted of its [Result.Success] value, or the failure
 */
public inline fun <R : Result<T>, T: Any> Result<R>.flat(): Result<T> = when (this) {
    is Result.Success -> data
    is Result.Failure -> transform()
}
