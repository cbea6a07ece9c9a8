/*
 * Exposes the stored selected-activity id as a hot StateFlow of the read-side model and writes new
 * ids back through the DataStore.
 */
package com.garrebex.core.storage.datastore.activity

import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ActivityDataSource(
  private val dataStore: DataStore<ActivityDataInternal>,
  dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

  /**
   * Collection starts as soon as the object is constructed, so readers see the default value until
   * the store emits its first value.
   */
  val selectedActivity: StateFlow<ActivityData> = dataStore
    .data
    .map { it.asActivityData() }
    .stateIn(
      scope = CoroutineScope(dispatcher),
      started = SharingStarted.Eagerly,
      initialValue = ActivityData(),
    )

  private fun ActivityDataInternal.asActivityData(): ActivityData {
    return ActivityData(id = id)
  }

  suspend fun updateSelectedActivity(newId: String) {
    // updateData performs an atomic read-modify-write, so concurrent calls are applied one after
    // another.
    dataStore.updateData {
      it.copy(
        id = newId
      )
    }
  }

}
