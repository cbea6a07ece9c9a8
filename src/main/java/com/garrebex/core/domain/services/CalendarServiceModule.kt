/*
 * Dagger module that builds CalendarService from the calendar event DAO, the profile data source
 * and the configuration repository.
 */
package com.garrebex.core.domain.services

import com.garrebex.core.data.database.CalendarEventDao
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import dagger.Module
import dagger.Provides

@Module
class CalendarServiceModule {

    /**
     * This binding has no scope annotation, so Dagger builds a new CalendarService for each
     * injection.
     */
    @Provides
    fun provideCalendarService(
        calendarEventDao: CalendarEventDao,
        profileDataSource: ProfileDataSource,
        configurationRepository: ConfigurationRepository
    ): CalendarService {
        return CalendarService(
            calendarEventDao,
            profileDataSource,
            configurationRepository
        )
    }

}
