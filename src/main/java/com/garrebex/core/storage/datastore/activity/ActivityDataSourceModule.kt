/*
 * Builds the JSON-file DataStore for the selected activity and the data source around it.
 */
package com.garrebex.core.storage.datastore.activity

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.garrebex.core.util.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object ActivityDataSourceModule {

  fun provideActivityDataSource(dataStore: DataStore<ActivityDataInternal>): ActivityDataSource =
    ActivityDataSource(
      dataStore = dataStore,
    )

  fun provideActivityDataStore(
    context: Context,
    @IoDispatcher dispatcher: CoroutineDispatcher,
  ): DataStore<ActivityDataInternal> {
    // At most one active DataStore may use a given file in a process, so call this only once per
    // process.
    return DataStoreFactory.create(
      serializer = ActivitySerializer,
      scope = CoroutineScope(dispatcher + SupervisorJob()),
      produceFile = { context.dataStoreFile("ActivityData") },
    )
  }

}
