/*
 * Builds a NoteRepository by passing the given App and IconDao straight to its constructor.
 */
package com.garrebex.core.storage.realm

import com.garrebex.core.data.database.IconDao
import io.realm.kotlin.mongodb.App

object NoteRepositoryModule {
    fun provideNoteRepository(
        app: App,
        iconDao: IconDao
    ) : NoteRepository {
        return NoteRepository(app, iconDao)
    }
}
