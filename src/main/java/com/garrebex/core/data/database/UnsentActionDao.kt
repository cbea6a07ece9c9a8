/*
 * Room DAO that stores, reads, edits and wipes pending activity actions in unsent_action; each
 * method is a plain synchronous call.
 */
package com.garrebex.core.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UnsentActionDao {
    /**
     * REPLACE overwrites a row whose actionId already exists instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAction(unsentAction: UnsentAction)

    @Query("SELECT * FROM unsent_action")
    fun getUnsentActions(): List<UnsentAction>

    @Delete
    fun deleteAction(unsentAction: UnsentAction)

    @Update
    fun updateAction(unsentAction: UnsentAction)

    @Query("DELETE FROM unsent_action")
    fun clearData()
}
