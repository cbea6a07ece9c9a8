/*
 * Room DAO for the Icon table. It reads all icons or the icons matching a list of ids, saves icons
 * with REPLACE, and deletes icons.
 */
package com.garrebex.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IconDao {
    @Query("SELECT * FROM Icon")
    fun getAllIcons(): List<Icon>

    @Query("SELECT * FROM Icon WHERE iconId in (:ids)")
    fun getIcons(ids: List<String>): List<Icon>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(icon: Icon)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg icons: Icon) {
        // Each insert replaces any row with the same CombineId, so re-saving an icon overwrites
        // it.
        icons.forEach {
            insert(it)
        }
    }

    @Query("DELETE FROM Icon")
    fun nuke()

    /**
     * Matches on iconId, not the primary key, so it removes that icon from every category.
     */
    @Query("DELETE FROM Icon WHERE iconId = :id")
    fun deleteIcon(id: String)
}
