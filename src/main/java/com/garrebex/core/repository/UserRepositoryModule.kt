/*
 * Builds a UserRepository by passing the given dependencies straight into its constructor, in the
 * same order.
 */
package com.garrebex.core.repository

import android.content.Context
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.request.requests.auth.logout.LogoutRequest
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import com.garrebex.core.storage.datastore.user.UserDataSource

object UserRepositoryModule {
    fun provideUserRepository(
        logoutRequest: LogoutRequest,
        userDataSource: UserDataSource,
        profileDataSource: ProfileDataSource,
        purchaseManager: PurchaseManager,
        context: Context,
    ): UserRepository {
        // Each call creates a new instance, and each instance starts its own collector on the user
        // flow.
        return UserRepository(logoutRequest, userDataSource, profileDataSource, purchaseManager, context)
    }
}
