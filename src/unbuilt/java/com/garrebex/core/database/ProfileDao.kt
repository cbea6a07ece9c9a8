/*
 * Room DAO for profiles, with the selection state kept in the selected column. saveSelected clears
 * every flag before saving the chosen profile. getSelectedProfile treats a lone profile as
 * selected. upsert brings the table in line with an incoming list while keeping existing flags.
 */
package com.garrebex.core.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProfileDao {
    @Query("SELECT * FROM Profile")
    fun getAllProfiles(): List<Profile>

    @Query("SELECT * FROM Profile WHERE id=:id")
    fun getProfile(id: String): Profile?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(profile: Profile)

    /**
     * Issues one REPLACE save per stored row.
     */
    fun unselectAll() {
        getAllProfiles().forEach { profile ->
            save(profile.copy(selected = false))
        }
    }

    // A lone profile is always treated as the selected one
    fun getSelectedProfile(): Profile? {
        val allProfiles = getAllProfiles()
        // The flag is saved when it is not already set, but the method returns the object read
        // before that save, so its selected field can still be false.
        if (allProfiles.size == 1) {
            val profile = allProfiles[0]
            if (!profile.selected) {
                save(profile.copy(selected = true))
            }
            return profile
        }
        // When there are zero or several profiles, this returns the first flagged one in query
        // order, or null.
        return allProfiles.find { it.selected }
    }

    fun saveSelected(profile: Profile) {
        // Clearing the flags first means the chosen profile ends up as the one selected, even if
        // it was among the rows just cleared.
        unselectAll()
        save(profile.copy(selected = true))
    }

    @Query("SELECT * FROM Profile WHERE selected = 1")
    fun selectedProfile(): LiveData<Profile>

    suspend fun upsert(profiles: List<Profile>) {
        val profilesInDb = getAllProfiles()
        val receivedProfileIds = profiles.map { it.id }
        // Deletes stored profiles whose id is absent from the incoming list; an empty list deletes
        // every profile.
        profilesInDb
            .filter { !receivedProfileIds.contains(it.id) }
            .let(::deleteList)
        // For example, with stored A (selected) and B, and incoming A and C: B is deleted, A is
        // saved still selected, and C keeps its own flag.
        profiles.forEach { profile ->
            // check if profile with same id already exists and retain selection state
            getProfile(profile.id)?.let { existing ->
                save(profile.copy(selected = existing.selected))
            } ?: save(profile)
        }
    }

    @Delete
    fun deleteList(profiles: List<Profile>)

    @Query("DELETE FROM Profile")
    suspend fun deleteAll(): Int
}
