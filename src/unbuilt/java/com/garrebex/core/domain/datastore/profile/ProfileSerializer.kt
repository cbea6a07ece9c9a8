/*
 * Converts ProfileData to and from JSON bytes for DataStore, which uses defaultValue when no file
 * exists yet.
 */
package com.garrebex.core.domain.datastore.profile

import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import kotlinx.serialization.json.Json

object ProfileSerializer : Serializer<ProfileData> {

    override val defaultValue: ProfileData =
        ProfileData()

    /**
     * Malformed JSON throws here instead of yielding the default.
     */
    override suspend fun readFrom(input: InputStream): ProfileData =
        Json.decodeFromString(
            deserializer = ProfileData.serializer(),
            string = input.readBytes().decodeToString()
        )

    override suspend fun writeTo(t: ProfileData, output: OutputStream) {
        // Writes UTF-8 JSON bytes.
        output.write(
            t.let {
                Json.encodeToString(ProfileData.serializer(), t)
            }.toByteArray()
        )
    }
}
