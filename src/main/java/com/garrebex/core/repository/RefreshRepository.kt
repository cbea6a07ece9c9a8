/*
 * Renews the stored user's credentials with its refresh token. On success, it writes the new
 * credentials to both user storage and the session manager, which is fetched from a Hilt entry
 * point on first use.
 */
package com.garrebex.core.repository

import android.content.Context

import com.garrebex.core.Result
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.request.requests.auth.refresh.RefreshRequest
import com.garrebex.core.storage.datastore.user.UserData
import com.garrebex.core.storage.datastore.user.UserDataSource

import kotlinx.coroutines.flow.first

import dagger.hilt.EntryPoints

class RefreshRepository(
    private val refresh: RefreshRequest,
    private val storage: UserDataSource,
    context: Context
) {

    private val session: SessionManager by lazy {
        EntryPoints.get(context, RefreshRepositoryEntryPoint::class.java)
            .sessionManager()
    }

    suspend fun access(): Result<Credentials> {
        // The cast throws if the first stored value is not UserData.
        val user = storage.user.first() as UserData
        // With no stored credentials, it fails with code 0 without contacting the server.
        val credentials = user.credentials ?: return Result.Failure(0, IllegalStateException())
        // The token must be set on the request object before doRequest.
        refresh.token = credentials.refreshToken

        val result = refresh.doRequest()
        if (result is Result.Success) {
            val data = result.data as Credentials
            storage.updateCredentials(data)
            session.saveAuth(data.toCredentials())
        }
        // A failure is returned unchanged, and storage and session are left untouched.
        return result
    }

    interface RefreshRepositoryEntryPoint {
        fun sessionManager(): SessionManager
    }
}
