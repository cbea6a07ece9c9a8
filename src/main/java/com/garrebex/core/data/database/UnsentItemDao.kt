package com.garrebex.core.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UnsentItemDao {

    /**
     * With REPLACE, the latest action for a checklistItemId overwrites any pending one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAction(unsentItem: UnsentItem)

    @Query("SELECT * FROM unsent_checklist_action")
    fun getAllItems(): List<UnsentItem>

    /**
     * Delete and update match on checklistItemId alone.
     */
    @Delete
    fun deleteItem(unsentItem: UnsentItem)

    @Update
    fun updateItem(unsentItem: UnsentItem)

    @Query("DELETE FROM unsent_checklist_action")
    fun clearData()
}
