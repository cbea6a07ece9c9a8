/*
 * Converts ThemeData to and from JSON for DataStore, returning an empty ThemeData when no file
 * exists yet.
 */
package com.garrebex.core.storage.datastore.theme

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
import java.io.InputStream
import java.io.OutputStream

object ThemeSerializer : Serializer<ThemeData> {
    override val defaultValue: ThemeData = ThemeData()

    override suspend fun readFrom(input: InputStream): ThemeData {
        return try {
            // The whole stream is read into a string before decoding, so malformed JSON or unknown
            // keys raise SerializationException.
            Json.decodeFromString(
                deserializer = ThemeData.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (e: SerializationException) {
            // Wrapping the error in CorruptionException lets DataStore pass it to a corruption
            // handler, but none is set in ThemeDataSourceModule.
            throw CorruptionException("Cannot read input stream ", e)
        }
    }

    override suspend fun writeTo(t: ThemeData, output: OutputStream) {
        Json.encodeToStream(t, output)
    }
}
