/*
 * Runs one Retrofit call for a subclass, optionally alongside secondary calls and with retries,
 * and maps the outcome to a Result. doRequest switches to the dispatcher and starts the calls from
 * enqueue() as async children of a SupervisorJob. It then executes a clone of service(), retrying
 * failures up to retry extra times. Only after the main call succeeds are the secondary responses
 * awaited. A failure there, a cancellation or a thrown exception each becomes a Result.Failure
 * with its own code, and subclasses supply service() and may override retry, enqueue() and
 * onFailure().
 */
package com.garrebex.core.request

import com.garrebex.core.NoConnectionException
import com.garrebex.core.Result
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

abstract class Request<V>(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ExecutableRequest<V> {

    companion object {
        private const val NO_CONNECTION_FAILURE_EXCEPTION_CODE = 395
        private const val UNIDENTIFIED_FAILURE_EXCEPTION_CODE = 396
        private const val RETRYING_FAILURE_EXCEPTION_CODE = 399
    }

    /**
     * Extra attempts after a failed first call. A value of 0 skips the retry loop, so a failure
     * goes straight to onFailure.
     */
    protected open val retry = 0

    /**
     * Holds one HttpException per failed attempt, including the first, and its size decides when
     * the retry loop stops.
     */
    private val retryCounter = mutableListOf<HttpException>()

    /**
     * Secondary responses, awaited only after the main call has succeeded.
     */
    private val defferedList = mutableListOf<Deferred<Response<*>>>()

    final override suspend fun doRequest(): Result<V> = withContext(dispatcher) {
        // Secondary calls report failures through await instead of cancelling this scope
        val secondaryJob = SupervisorJob(coroutineContext[Job])
        try {
            val service = service()

            val calls = enqueue()

            // Secondary calls run concurrently with the main service call
            if (calls.isNotEmpty()) {
                enqueue().forEach {
                    defferedList.add(async(secondaryJob) { it.execute() })
                }
            }

            // The Call from service() is cloned for every attempt because a Retrofit Call can be
            // executed only once. The original is never executed and is used only for isCanceled
            // checks.
            var serviceResponse = service.clone().execute()

            if (!serviceResponse.isSuccessful && retry > 0) {
                // A 403 is not retried and is reported through onFailure straight away.
                if (serviceResponse.code() == 403) {
                    return@withContext onFailure(serviceResponse)
                }

                retryCounter.add(HttpException(serviceResponse))

                // With retry = 2, the first failure makes the size 1. The second attempt fails and
                // makes it 2, and since 2 <= 2 the loop runs again. The third attempt fails and
                // makes it 3, which ends the loop, so at most retry + 1 calls are made.
                do {
                    if (service.isCanceled) {
                        return@withContext Result.Failure<V>(UNIDENTIFIED_FAILURE_EXCEPTION_CODE, CancellationException())
                    }

                    val retryServiceResponse = service.clone().execute()

                    if (retryServiceResponse.isSuccessful) {
                        serviceResponse = retryServiceResponse
                        break
                    }
                    retryCounter.add(HttpException(retryServiceResponse))

                } while (retryCounter.size <= retry)

                if (!serviceResponse.isSuccessful) {
                    // Every attempt failed, so the collected exceptions are returned inside a
                    // RetryException under the retrying code.
                    return@withContext Result.Failure<V>(RETRYING_FAILURE_EXCEPTION_CODE, RetryException(retryCounter))
                }
            }

            // Reached only when retry is 0 and the first call failed. The calls returned by
            // enqueue() are cancelled before the failure is returned.
            if (!serviceResponse.isSuccessful) {
                onFailure(serviceResponse).also {
                    enqueue().forEach { call ->
                        call.cancel()
                    }
                    return@withContext it
                }
            }

            if (enqueue().isNotEmpty()) {

                // awaitAll suspends until every secondary call finishes. If one of them threw, the
                // exception is rethrown here and handled by the catch blocks below.
                val results = awaitAll(*defferedList.toTypedArray())

                results.forEach { secondaryResponse ->
                    if (!secondaryResponse.isSuccessful) {
                        // The first unsuccessful secondary response fails the whole request with
                        // code 398, but the result still carries the main body as data.
                        return@withContext Result.Failure<V>(
                            398,
                            HttpException(secondaryResponse),
                            data = serviceResponse.body()
                        )
                    }
                }
            }

            // If the original service Call was cancelled, code 397 is returned, with the already
            // received body kept as data.
            if (service.isCanceled) {
                return@withContext Result.Failure<V>(
                    397,
                    CancellationException(),
                    data = serviceResponse.body()
                )
            }

            val body = serviceResponse.body()
            // A successful response whose body is null is still routed to onFailure.
            if (serviceResponse.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                onFailure(serviceResponse)
            }

        } catch (e: IOException) {
            // Any IOException from executing a call is reported as a missing connection.
            Result.Failure<V>(NO_CONNECTION_FAILURE_EXCEPTION_CODE, NoConnectionException())
        } catch (e: Throwable) {
            // Any other throwable is wrapped with code -1.
            Result.Failure<V>(-1, e)
        } finally {
            // The SupervisorJob is a child of this coroutine's Job. Without complete() it would
            // stay active, and withContext would never return.
            secondaryJob.complete()
        }
    }

    /**
     * Must return a Call that can be cloned, since doRequest never executes it directly.
     */
    protected abstract fun service(): Call<V>

    /**
     * Supplies the secondary calls, and the default empty list skips the concurrent part.
     * doRequest invokes it at several steps, not just once.
     */
    protected open suspend fun enqueue(): List<Call<*>> = emptyList()

    /**
     * The default uses the HTTP status as the failure code, so a 404 response gives
     * Result.Failure(404, HttpException).
     */
    protected open fun onFailure(response: Response<V>): Result.Failure<V> {
        return HttpException(response).let { Result.Failure(it.code(), it) }
    }
}
