/*
 * Creates the file-backed DataStore for ProfileData and wraps it in a ProfileDataSource. The store
 * does its IO in a scope on the injected dispatcher, and SupervisorJob keeps one failed child from
 * cancelling that scope.
 */
package com.garrebex.core.storage.datastore.profile

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.garrebex.core.util.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class ProfileDataStoreModule {

    fun provideDataStore(
        context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): DataStore<ProfileData> {
        // The file name must stay fixed because earlier data is read from it, and DataStore
        // forbids two active stores on one file in a process.
        return DataStoreFactory.create(
            ProfileSerializer,
            produceFile = { context.dataStoreFile("SelectedProfile") },
            scope = CoroutineScope(dispatcher + SupervisorJob())
        )
    }

    fun provideProfileDataStore(dataStore: DataStore<ProfileData>): ProfileDataSource {
        return ProfileDataSource(dataStore)
    }
}
