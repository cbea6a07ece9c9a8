package com.garrebex.core

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

sealed class Result<out T> {
    companion object {
        /**
         * An ApiException keeps its code. Any other Exception, a timeout included but no other cancellation, becomes code -1. Errors and other
         * Throwables are not caught.
         */
        suspend inline operator fun <T> invoke(func: suspend () -> T): Result<T> =
            try { Success(func()) } catch (e: HttpException) { Failure(e.code(), e) } catch (e: TimeoutCancellationException) { Failure(-1, e) } catch (e: CancellationException) { throw e } catch (e: Exception) { Failure(-1, e) }
    }
    class Success<out T>(val data: T) : Result<T>()
    class Failure<out T>(
        val code: Int,
        val cause: Throwable,
        message: String? = null,
        val data: T? = null
    ) : Result<T>() {
        /**
         * Falls back to the cause's localized message, then to its toString.
         */
        var message: String = message ?: cause.localizedMessage ?: cause.toString()
            private set
        var root: Failure<*>? = null
            private set

        // Wraps an earlier failure, keeping its message and any values not overridden
        constructor(root: Failure<*>, code: Int? = null, cause: Throwable? = null, data: T? = null) : this(code ?: root.code, cause ?: root.cause, data = data) {
            // Keeps the root's message, not one built from the new cause.
            message = root.message
            this.root = root
        }

        /**
         * Unchecked cast that reuses this same failure as a Result of another type.
         */
        inline fun <R : Any?> transform(): Result<R> = this as Result<R>
    }
}
