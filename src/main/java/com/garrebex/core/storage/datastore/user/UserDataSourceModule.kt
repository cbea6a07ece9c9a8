/*
 * Builds a JSON-file-backed DataStore for the stored user record and wraps it in a UserDataSource,
 * so the store from provideUserDataStore is the input to provideUserDataSource.
 */
package com.garrebex.core.storage.datastore.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.garrebex.core.util.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object UserDataSourceModule {

    fun provideUserDataSource(
        dataStore: DataStore<UserDataInternal>,
    ): UserDataSource = UserDataSource(dataStore)

    /**
     * DataStore allows one active instance per file, so this should be created once per process;
     * its work runs on the given dispatcher, and SupervisorJob keeps one failed child from
     * cancelling the scope.
     */
    fun provideUserDataStore(
        context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): DataStore<UserDataInternal> =
        DataStoreFactory.create(
            serializer = UserSerializer,
            scope = CoroutineScope(dispatcher + SupervisorJob()),
        ) { context.dataStoreFile("UserData") }
}
