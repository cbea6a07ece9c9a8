package logging

import timber.log.Timber

/**
 * The app's logging facade: Timber-style one-letter calls and named helpers for throwables.
 * Everything goes through Timber, whose planted trees (CrashlyticsTree in the app) decide where
 * errors are reported.
 */
object Logger {
    /** The facade itself, for callers that log through an instance. */
    val instance: Logger get() = this

    fun log(throwable: Throwable) = Timber.e(throwable)

    fun d(message: String) = Timber.d(message)

    fun i(message: String) = Timber.i(message)

    fun w(message: String) = Timber.w(message)

    fun e(message: String) = Timber.e(message)

    fun e(throwable: Throwable) = Timber.e(throwable)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warn(throwable: Throwable) = Timber.w(throwable)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun exception(throwable: Throwable) = Timber.e(throwable)

    fun logError(throwable: Throwable) = Timber.e(throwable)

    fun logException(throwable: Throwable) = Timber.e(throwable)

    fun logMessage(message: String) = Timber.i(message)

    fun recordError(throwable: Throwable) = Timber.e(throwable)

    fun recordErrorWithMessage(throwable: Throwable, message: String) = Timber.e(throwable, message)
}
