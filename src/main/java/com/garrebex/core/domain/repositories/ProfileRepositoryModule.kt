/*
 * Supplies a ProfileRepository by building a new ProfileRepositoryImpl over the web service and
 * profile data source.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.storage.datastore.profile.ProfileDataSource

class ProfileRepositoryModule {
    fun provideProfileRepository(
        webService: WebService,
        profileDataSource: ProfileDataSource
    ): ProfileRepository {
        return ProfileRepositoryImpl(webService, profileDataSource)
    }
}
