/*
 * Builds the IconRepository by passing the web service, icon DAO and profile source to
 * IconRepositoryImpl, returning it as the interface type.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.database.IconDao
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.storage.datastore.profile.ProfileDataSource

class IconRepositoryModule {

    fun provideIconRepository(
        webService: WebService,
        iconDao: IconDao,
        profileDataSource: ProfileDataSource,
    ): IconRepository {
        return IconRepositoryImpl(webService, iconDao, profileDataSource)
    }
    
}
