/*
 * Room access to the UnsentAction table: read all rows, insert one, and delete one matched by
 * actionId. These methods do not suspend, so they run on the caller's thread.
 */
package com.garrebex.core.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UnsentActionDao {
    @Query("SELECT * FROM UnsentAction")
    fun getUnsentActions(): List<UnsentAction>

    /**
     * With actionId 0 Room generates a new key, so REPLACE overwrites only when an existing
     * actionId is passed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAction(action: UnsentAction)

    @Delete
    fun deleteAction(action: UnsentAction)
}
