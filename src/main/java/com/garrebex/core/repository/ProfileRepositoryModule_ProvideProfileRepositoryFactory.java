/*
 * Supplies a ProfileRepository from three request objects (for a list of profiles, a single
 * profile and profile creation), a ProfileDataSource and the other package's ProfileRepository.
 * get() reads the five providers in field order, casts each one and calls
 * provideProfileRepository. That method forwards to ProfileRepositoryModule.INSTANCE and throws on
 * a null result.
 */
package com.garrebex.core.repository;

import com.garrebex.core.request.requests.user.profile.CreateProfileRequest;
import com.garrebex.core.request.requests.user.profile.ProfileRequest;
import com.garrebex.core.request.requests.user.profiles.ProfilesRequest;
import com.garrebex.core.storage.datastore.profile.ProfileDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns this package's ProfileRepository. The fifth provider instead carries
 * com.garrebex.core.domain.repositories.ProfileRepository, a separate type with the same simple
 * name. profileStorageProvider supplies ProfileDataSource.
 */
public final class ProfileRepositoryModule_ProvideProfileRepositoryFactory implements Provider {
    private final Provider profilesRequestProvider;

    private final Provider profileRequestProvider;

    private final Provider createProfileRequestProvider;

    private final Provider profileStorageProvider;

    /**
     * The fully qualified cast in get() is what keeps this dependency apart from the return type,
     * since an import would clash with this package's class of the same simple name.
     */
    private final Provider profileRepositoryProvider;

    public ProfileRepositoryModule_ProvideProfileRepositoryFactory(Provider profilesRequestProvider, Provider profileRequestProvider, Provider createProfileRequestProvider, Provider profileStorageProvider, Provider profileRepositoryProvider) {
        this.profilesRequestProvider = profilesRequestProvider;
        this.profileRequestProvider = profileRequestProvider;
        this.createProfileRequestProvider = createProfileRequestProvider;
        this.profileStorageProvider = profileStorageProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public ProfileRepository get() {
        // The first three providers are all request types, so swapping their positions in create
        // or the constructor shows up here as a ClassCastException rather than at compile time.
        return provideProfileRepository((ProfilesRequest)this.profilesRequestProvider.get(), (ProfileRequest)this.profileRequestProvider.get(), (CreateProfileRequest)this.createProfileRequestProvider.get(), (ProfileDataSource)this.profileStorageProvider.get(), (com.garrebex.core.domain.repositories.ProfileRepository)this.profileRepositoryProvider.get());
    }

    public static ProfileRepositoryModule_ProvideProfileRepositoryFactory create(Provider profilesRequestProvider, Provider profileRequestProvider, Provider createProfileRequestProvider, Provider profileStorageProvider, Provider profileRepositoryProvider) {
        return new ProfileRepositoryModule_ProvideProfileRepositoryFactory(profilesRequestProvider, profileRequestProvider, createProfileRequestProvider, profileStorageProvider, profileRepositoryProvider);
    }

    public static ProfileRepository provideProfileRepository(ProfilesRequest profilesRequest, ProfileRequest profileRequest, CreateProfileRequest createProfileRequest, ProfileDataSource profileStorage, com.garrebex.core.domain.repositories.ProfileRepository profileRepository) {
        // checkNotNullFromProvides throws NullPointerException on a null module result; only a
        // non-null result is cast to this package's ProfileRepository.
        return (ProfileRepository)Preconditions.checkNotNullFromProvides(ProfileRepositoryModule.INSTANCE.provideProfileRepository(profilesRequest, profileRequest, createProfileRequest, profileStorage, profileRepository));
    }
}
