/*
 * Reads and writes the saved selected color, converting between a Compose Color and the string
 * kept in ThemeData.
 */
package com.garrebex.core.storage.datastore.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.core.DataStore
import com.garrebex.core.storage.realm.model.ext.toColor
import com.garrebex.core.storage.realm.model.ext.toHexColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ThemeDataSource(
    private val dataStore: DataStore<ThemeData>

) {

    /**
     * Each DataStore emission passes the stored string, which may be null, through toColor into a
     * new Color.
     */
    val selectedColor: Flow<Color> = dataStore.data.map {
        Color(it.selectedColor.toColor())
    }

    suspend fun setSelectedColor(color: Color) {
        // updateData runs this as one atomic read-modify-write, and copy keeps any other ThemeData
        // fields unchanged.
        dataStore.updateData {
            it.copy(
                selectedColor = color.toArgb().toHexColor()
            )
        }
    }
}
