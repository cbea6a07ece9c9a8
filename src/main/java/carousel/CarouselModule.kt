/*
 * Builds a file-backed DataStore for carousel flags and wraps it in a repository, so the result of
 * createDataStore is what createRepository is given.
 */
package carousel

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CarouselModule {
    fun createRepository(dataStore: DataStore<CarouselData>): CarouselRepository {
        return CarouselRepository(dataStore = dataStore)
    }

    fun createDataStore(
        context: Context,
        dispatcher: CoroutineDispatcher,
    ): DataStore<CarouselData> {
        return DataStoreFactory.create(
            serializer = CarouselSerializer,
            scope = CoroutineScope(dispatcher + SupervisorJob()),
            produceFile = {
                context.dataStoreFile("CarouselDataStore")
            }
        )
    }
}
