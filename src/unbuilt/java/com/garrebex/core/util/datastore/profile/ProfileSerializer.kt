/*
 * Reads and writes the selected profile as protobuf bytes in a DataStore file and exposes that
 * store on any Context.
 */
package com.garrebex.core.util.datastore.profile

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import android.content.Context
import androidx.datastore.core.DataStore
import com.google.protobuf.InvalidProtocolBufferException
import com.garrebex.core.SelectedProfile.ProfileData
import java.io.InputStream
import java.io.OutputStream

object ProfileSerializer : Serializer<ProfileData> {
    /**
     * DataStore returns this while the file does not exist yet, and ProfileDataStore treats it as
     * no selection.
     */
    override val defaultValue: ProfileData = ProfileData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ProfileData {
        return try {
            ProfileData.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Wrapping the parse error lets DataStore recognise the file as corrupted.
            throw CorruptionException("Cannot read proto. ", e)
        }
    }

    override suspend fun writeTo(t: ProfileData, output: OutputStream) {
        t.writeTo(output)
    }
}

val Context.profileDataStore: DataStore<ProfileData> by dataStore(
    fileName = "SelectedProfile.proto",
    serializer = ProfileSerializer,
)
