/*
 * Builds the DataStore that keeps ColorsData in a file and wraps it in a ColorDataSource. When the
 * store opens and its data equals the empty default, a migration reads custom colors kept as JSON
 * in the default shared preferences, converts each one and appends them after defaultColors. Reads
 * and writes go through ColorsSerializer on a scope running on the injected dispatcher.
 */
package com.garrebex.core.storage.datastore.colors

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrebex.core.util.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import androidx.datastore.dataStoreFile
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory

object ColorsDataSourceModule {
    private const val PREFERENCE_KEY = "Colors"

    fun provideColorsDataSource(dataStore: DataStore<ColorsData>): ColorDataSource {
        return ColorDataSource(dataStore)
    }

    fun provideColorsDataStore(
        context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): DataStore<ColorsData> = DataStoreFactory.create(
        serializer = ColorsSerializer,
        migrations =
        listOf(
            // Moves the custom colors once kept as JSON in the default shared preferences
            object : DataMigration<ColorsData> {
                override suspend fun cleanUp() {
                }

                // Data classes compare by content, so any stored empty list, not only a missing
                // file, triggers the migration.
                override suspend fun shouldMigrate(currentData: ColorsData): Boolean {
                    return currentData == ColorsSerializer.defaultValue
                }

                override suspend fun migrate(currentData: ColorsData): ColorsData {
                    val customColors =
                        try {
                            val sharedPreferences =
                                PreferenceManager.getDefaultSharedPreferences(context)
                            // A missing key falls back to "[]", which gives no custom colors, so
                            // the result is defaultColors alone.
                            Gson().fromJson<List<TiimoColor>>(
                                sharedPreferences.getString(PREFERENCE_KEY, "[]") ?: "[]",
                                object : TypeToken<List<TiimoColor>>() {}.type,
                            ).map {
                                // Migrated colors keep their stored premium flag and become
                                // undeletable.
                                ColorData(it.color, it.isPremium, DataVisibility.Undeletable)
                            }
                        } catch (e: Exception) {
                            // Any parse failure drops only the custom colors; the defaults are
                            // still stored.
                            emptyList()
                        }

                    return ColorsData(defaultColors + customColors)
                }
            },
        ),
        scope = CoroutineScope(dispatcher + SupervisorJob()),
        produceFile = { context.dataStoreFile("ColorData") },
    )
}
