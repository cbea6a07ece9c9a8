/*
 * Converts the stored activity record to and from JSON bytes for DataStore, using the default Json
 * configuration.
 */
package com.garrebex.core.storage.datastore.activity

import androidx.datastore.core.Serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
import java.io.InputStream
import java.io.OutputStream

object ActivitySerializer : Serializer<ActivityDataInternal> {
  /**
   * DataStore returns this value when the file does not exist yet.
   */
  override val defaultValue: ActivityDataInternal = ActivityDataInternal()

  override suspend fun readFrom(input: InputStream): ActivityDataInternal {
    // Reads the whole stream into memory before decoding, and any fields missing from the file
    // take their declared defaults.
    return Json.decodeFromString(
      deserializer = ActivityDataInternal.serializer(),
      string = input.readBytes().decodeToString()
    )
  }

  override suspend fun writeTo(t: ActivityDataInternal, output: OutputStream) {
    Json.encodeToStream(
      serializer = ActivityDataInternal.serializer(),
      value = t,
      stream = output
    )
  }

}
