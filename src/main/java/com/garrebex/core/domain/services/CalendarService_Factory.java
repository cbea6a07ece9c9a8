/*
 * Creates CalendarService instances by calling its constructor directly with a DAO, a profile data
 * source and a configuration repository. The three providers are stored at construction and read
 * on each get(), so every get() returns a new CalendarService; newInstance performs the same
 * construction without providers.
 */
package com.garrebex.core.domain.services;

import com.garrebex.core.data.database.CalendarEventDao;
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import javax.inject.Provider;

public final class CalendarService_Factory implements Provider {
    private final Provider calendarEventDaoProvider;

    private final Provider profileDataSourceProvider;

    private final Provider configurationRepositoryProvider;

    public CalendarService_Factory(Provider calendarEventDaoProvider, Provider profileDataSourceProvider, Provider configurationRepositoryProvider) {
        this.calendarEventDaoProvider = calendarEventDaoProvider;
        this.profileDataSourceProvider = profileDataSourceProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public CalendarService get() {
        // Providers are read in parameter order, DAO first. A ClassCastException or an exception
        // from any provider stops construction before the constructor runs.
        return newInstance((CalendarEventDao)this.calendarEventDaoProvider.get(), (ProfileDataSource)this.profileDataSourceProvider.get(), (ConfigurationRepository)this.configurationRepositoryProvider.get());
    }

    public static CalendarService_Factory create(Provider calendarEventDaoProvider, Provider profileDataSourceProvider, Provider configurationRepositoryProvider) {
        return new CalendarService_Factory(calendarEventDaoProvider, profileDataSourceProvider, configurationRepositoryProvider);
    }

    /**
     * Arguments pass straight through with no null checks. The module path differs here: it checks
     * its result.
     */
    public static CalendarService newInstance(CalendarEventDao calendarEventDao, ProfileDataSource profileDataSource, ConfigurationRepository configurationRepository) {
        return new CalendarService(calendarEventDao, profileDataSource, configurationRepository);
    }
}
