package com.garrebex.core.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UnsentItemDao {
    @Query("SELECT * FROM UnsentItem")
    fun getAllItems(): List<UnsentItem>

    /**
     * REPLACE overwrites an existing row for the same checklistItemId, resetting its attempts count.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAction(item: UnsentItem)

    @Delete
    suspend fun deleteItem(item: UnsentItem)

    /**
     * Matches by activityId; if no such row exists, nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateItem(item: UnsentItem)
}
