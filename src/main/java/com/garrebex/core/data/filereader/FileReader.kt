/*
 * Reads the bundled configuration.json asset as text, closing the reader afterwards, and parses it
 * with Gson into a ConfigurationDto using the reified fromJson helper.
 */
package com.garrebex.core.data.filereader

import android.content.res.AssetManager
import com.google.gson.Gson
import com.garrebex.core.data.webapi.dto.ConfigurationDto

class FileReader(private val assetManager: AssetManager) {

    fun getConfiguration(): ConfigurationDto {
        return Gson().fromJson(
            assetManager
                .open("configuration.json")
                .bufferedReader()
                .use { it.readText() }
        )
    }
}
