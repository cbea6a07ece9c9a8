/*
 * Mirrors the stored user into the purchase manager and clears session state on logout. From
 * construction, a background coroutine collects the user flow for as long as it keeps emitting.
 * Each emitted user with a non-blank id logs the purchase manager in, and any other user logs it
 * out. logout reads the current user once and sends the logout request only when that user has
 * credentials. It then logs out of purchases and clears user and profile storage.
 */
package com.garrebex.core.repository

import android.content.Context
import com.garrebex.core.Result
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.request.requests.auth.logout.LogoutRequest
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import com.garrebex.core.storage.datastore.user.UserDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class UserRepository(
    private val logout: LogoutRequest,
    private val storage: UserDataSource,
    private val profileStorage: ProfileDataSource,
    private val purchaseManager: PurchaseManager,
    private val context: Context,
) {

    val data = storage.user

    suspend fun incrementActivityCount() {
        storage.incrementActivityCount()
    }

    init {
        CoroutineScope(Dispatchers.Default).launch {
            storage.user.collect { user ->
                Result {
                    // Either login, or logout
                    if (!user.id.isBlank()) {
                        purchaseManager.login(user.id, user.mailAddress)
                    } else {
                        purchaseManager.logout()
                    }
                }
            }
        }
    }

    suspend fun logout() {
        // first() takes a single snapshot instead of collecting, so logout does not wait for later
        // emissions.
        val value = storage.user.first()
        value.credentials?.let {
            // Both tokens go onto the injected request object before doRequest, so they must be
            // assigned first.
            logout.access = it.accessToken
            logout.refresh = it.refreshToken
            logout.doRequest()
        }
        purchaseManager.logout()
        storage.clearUser()
        profileStorage.clearData()
    }

    suspend fun setShowedGetStarted() {
        storage.updateShowGetStarted()
    }

    suspend fun setShowedPaywall() {
        storage.updateShowPaywall()
    }
}
