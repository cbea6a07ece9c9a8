/*
 * Turns ColorsData into JSON text for the DataStore file and back, with an empty list as the
 * default value.
 */
package com.garrebex.core.storage.datastore.colors

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

object ColorsSerializer : Serializer<ColorsData> {
    override val defaultValue: ColorsData = ColorsData()

    override suspend fun readFrom(input: InputStream): ColorsData {
        try {
            // Reads the whole stream into one string before decoding it.
            return Json.decodeFromString(
                deserializer = ColorsData.serializer(),
                string = input.readBytes().decodeToString(),
            )
        } catch (serialization: SerializationException) {
            // DataStore treats CorruptionException as a corrupt file; with no corruption handler
            // set in the module, the read fails.
            throw CorruptionException("Cannot read input stream ", serialization)
        }
    }

    override suspend fun writeTo(t: ColorsData, output: OutputStream) {
        Json.encodeToStream(ColorsData.serializer(), t, output)
    }
}
