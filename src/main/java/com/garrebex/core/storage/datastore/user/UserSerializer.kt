/*
 * Converts the stored user record to and from JSON for DataStore.
 */
package com.garrebex.core.storage.datastore.user

import androidx.datastore.core.Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
import java.io.InputStream
import java.io.OutputStream

object UserSerializer : Serializer<UserDataInternal> {

    /**
     * Used by DataStore when the "UserData" file does not exist yet.
     */
    override val defaultValue: UserDataInternal = UserDataInternal()

    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun writeTo(t: UserDataInternal, output: OutputStream) =
        Json.encodeToStream(UserDataInternal.serializer(), t, output)

    /**
     * Reads the whole stream into memory as text; malformed JSON throws a serialization exception,
     * which is passed on to whoever reads the store.
     */
    override suspend fun readFrom(input: InputStream): UserDataInternal =
        Json.decodeFromString(UserDataInternal.serializer(), input.readBytes().decodeToString())
}
