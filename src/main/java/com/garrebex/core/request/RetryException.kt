/*
 * Serves as the failure cause for Request when every retry attempt returned an unsuccessful
 * response.
 */
package com.garrebex.core.request

import retrofit2.HttpException

class RetryException(exceptions: List<HttpException>) : Exception()
