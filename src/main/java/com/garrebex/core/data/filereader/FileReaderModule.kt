/*
 * Each call builds a new FileReader over the given Context's assets.
 */
package com.garrebex.core.data.filereader

import android.content.Context

class FileReaderModule() {

    fun provideFileReader(context: Context): FileReader {
        return FileReader(context.assets)
    }
}
