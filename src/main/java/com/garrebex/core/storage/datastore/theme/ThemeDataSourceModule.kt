/*
 * Builds the theme DataStore and the ThemeDataSource that wraps it; the source should get the
 * store made here.
 */
package com.garrebex.core.storage.datastore.theme

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.garrebex.core.util.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object ThemeDataSourceModule {


    /**
     * DataStore allows only one active instance per file, so callers must reuse this store instead
     * of creating another for the same file.
     */
    fun provideThemeDataStore(
        context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): DataStore<ThemeData> =
        DataStoreFactory.create(
            serializer = ThemeSerializer,
            scope = CoroutineScope(dispatcher + SupervisorJob()),
            produceFile = { context.dataStoreFile("ThemeData") }
        )


    fun provideThemeDataSource(dataStore: DataStore<ThemeData>): ThemeDataSource =
        ThemeDataSource(dataStore)

}
