/*
 * Room DAO that reads, replaces and deletes icon rows; upsert loops over insert, whose REPLACE
 * strategy overwrites a row with the same CombineId.
 */
package com.garrebex.core.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IconDao {
    fun upsert(vararg icons: Icon) {
        for (icon in icons) {
            insert(icon)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(icon: Icon)

    @Query("SELECT * FROM icon")
    fun getAllIcons(): List<Icon>

    /**
     * Matches on iconId, not the key, so one id can return a row per category.
     */
    @Query("SELECT * FROM icon WHERE iconId IN (:ids)")
    fun getIcons(ids: List<String>): List<Icon>

    @Query("DELETE FROM icon WHERE CombineId = :combineId")
    fun deleteIcon(combineId: String)

    @Query("DELETE FROM sqlite_sequence")
    fun nuke()
}
