/*
 * Converts ProfileData to and from UTF-8 JSON bytes for DataStore using the default Json
 * configuration.
 */
package com.garrebex.core.storage.datastore.profile

import androidx.datastore.core.Serializer
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

object ProfileSerializer : Serializer<ProfileData> {
    override suspend fun writeTo(t: ProfileData, output: OutputStream) {
        output.write(
            Json.encodeToString(
                ProfileData.serializer(),
                t
            ).encodeToByteArray()
        )
    }

    /**
     * The whole file is read into memory; malformed JSON or unknown keys make decodeFromString
     * throw, since default Json rejects unknown keys.
     */
    override suspend fun readFrom(input: InputStream): ProfileData {
        return Json.decodeFromString(
            deserializer = ProfileData.serializer(),
            string = input.readBytes().decodeToString()
        )
    }

    /**
     * DataStore returns this when the file does not exist yet.
     */
    override val defaultValue: ProfileData = ProfileData()
}
