/*
 * Retrofit call that posts a Braze user export request and returns the wrapped user data response;
 * the path is relative to the base URL.
 */
package com.garrebex.core.data.webapi

import com.garrebex.core.data.webapi.dto.BrazeExportUserDataDto
import com.garrebex.core.data.webapi.dto.UserDataResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BrazeWebService {
    @POST("users/export/ids")
    suspend fun exportUserData(@Body brazeExportUserDataDto: BrazeExportUserDataDto): Response<UserDataResponseDto>
}
