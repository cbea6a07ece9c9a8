/*
 * Supplies a CalendarService by routing a CalendarEventDao, a ProfileDataSource and a
 * ConfigurationRepository through a held CalendarServiceModule instance. get() pulls the three
 * providers in that order. The static provideCalendarService then calls the module and turns a
 * null result into an exception.
 */
package com.garrebex.core.domain.services;

import com.garrebex.core.data.database.CalendarEventDao;
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarServiceModule_ProvideCalendarServiceFactory implements Provider {
    /**
     * provideCalendarService is invoked on this instance, so it must be present for every call; a
     * null module fails only when get() runs.
     */
    private final CalendarServiceModule module;

    private final Provider calendarEventDaoProvider;

    private final Provider profileDataSourceProvider;

    private final Provider configurationRepositoryProvider;

    public CalendarServiceModule_ProvideCalendarServiceFactory(CalendarServiceModule module, Provider calendarEventDaoProvider, Provider profileDataSourceProvider, Provider configurationRepositoryProvider) {
        this.module = module;
        this.calendarEventDaoProvider = calendarEventDaoProvider;
        this.profileDataSourceProvider = profileDataSourceProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public CalendarService get() {
        // The raw providers are cast here, so a provider bound to another type throws
        // ClassCastException at this point, before the module is reached.
        return provideCalendarService(this.module, (CalendarEventDao)this.calendarEventDaoProvider.get(), (ProfileDataSource)this.profileDataSourceProvider.get(), (ConfigurationRepository)this.configurationRepositoryProvider.get());
    }

    public static CalendarServiceModule_ProvideCalendarServiceFactory create(CalendarServiceModule module, Provider calendarEventDaoProvider, Provider profileDataSourceProvider, Provider configurationRepositoryProvider) {
        return new CalendarServiceModule_ProvideCalendarServiceFactory(module, calendarEventDaoProvider, profileDataSourceProvider, configurationRepositoryProvider);
    }

    public static CalendarService provideCalendarService(CalendarServiceModule module, CalendarEventDao calendarEventDao, ProfileDataSource profileDataSource, ConfigurationRepository configurationRepository) {
        // A null return from the module method raises NullPointerException via
        // checkNotNullFromProvides instead of reaching the caller.
        return (CalendarService)Preconditions.checkNotNullFromProvides(module.provideCalendarService(calendarEventDao, profileDataSource, configurationRepository));
    }
}
