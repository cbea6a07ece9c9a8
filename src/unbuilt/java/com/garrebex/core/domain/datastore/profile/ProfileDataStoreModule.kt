/*
 * Hilt module that supplies one app-wide DataStore of ProfileData and the ProfileDataStore
 * wrapping it. Singleton scope matters because DataStore forbids two active instances on the same
 * file.
 */
package com.garrebex.core.domain.datastore.profile

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile

import com.garrebex.core.util.IoDispatcher

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
class ProfileDataStoreModule {

    @Provides
    @Singleton
    fun provideDataStore(
        @ApplicationContext context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): DataStore<ProfileData> {
        return DataStoreFactory.create(
            serializer = ProfileSerializer,
            scope = CoroutineScope(dispatcher + SupervisorJob()),
        ) {
            // Creates the file named SelectedProfile under the app's datastore directory.
            context.dataStoreFile(fileName = "SelectedProfile")
        }
    }

    @Provides
    @Singleton
    fun provideProfileDataStore(
        dataStore: DataStore<ProfileData>,
    ) = ProfileDataStore(dataStore)
}
