/*
 * Supplies a UserRepository by building a new UserRepositoryImpl over the web services, session
 * manager, preferences, profile and activity repositories, and Android context.
 */
package com.garrebex.core.domain.repositories

import android.content.Context
import com.garrebex.core.data.webapi.AuthWebService
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.storage.datastore.profile.ProfileDataSource

class UserRepositoryModule {
    fun provideUserRepository(
        webService: WebService,
        authWebService: AuthWebService,
        profileDataSource: ProfileDataSource,
        sessionManager: SessionManager,
        preferenceWrapper: PreferenceWrapper,
        profileRepository: ProfileRepository,
        activityRepository: ActivityRepository,
        context: Context,
    ): UserRepository {
        // Arguments are passed by position, so their order must match the UserRepositoryImpl
        // constructor parameters.
        return UserRepositoryImpl(
            webService,
            authWebService,
            profileDataSource,
            sessionManager,
            preferenceWrapper,
            profileRepository,
            activityRepository,
            context,
        )
    }
}
