/*
 * Fetches an AI-generated checklist for a title, language and description from the web service and
 * turns each returned item string into a ChecklistItem. After a successful fetch it adds one to a
 * counter kept in shared preferences under the AIBreakdownItems feature key. ResponseHandler wraps
 * the whole call, so callers get a Resource rather than a thrown exception.
 */
package com.garrebex.core.domain.repositories

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.util.ResponseHandler
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.util.Resource
import kotlinx.coroutines.withTimeout

class ActivityFormRepository(private val webService: WebService, private val applicationContext: Context) {
    /**
     * The preferences file is opened only on first use; mode 0 is Context.MODE_PRIVATE.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        applicationContext.getSharedPreferences("FeatureLockCounter", 0)
    }

    suspend fun aiCheckList(
        title: String,
        language: String,
        description: String
    ): Resource<List<ChecklistItem>> =
        ResponseHandler {
           withTimeout(10000) { // Set a timeout of 10 seconds
               webService.aiChecklist(title, language, description)
                   .items.map { ChecklistItem(title = it) }
                   .also {
                       // Reads the stored count, defaulting to 0, and writes it back plus one, so
                       // a first fetch stores 1 and a fourth stores 4; commit = true writes
                       // synchronously.
                       sharedPreferences.edit(commit = true) {
                           putInt(
                               FeatureTypeId.AIBreakdownItems.value,
                               sharedPreferences.getInt(
                                   FeatureTypeId.AIBreakdownItems.value,
                                   0
                               ) + 1
                           )
                           apply()
                       }
                   }
           }
        }
}
