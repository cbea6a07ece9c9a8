/*
 * Converts Duration to and from JSON strings. It writes the toString output and reads it back with
 * Duration.parse, so both directions share one text form.
 */
package com.garrebex.core.webapi

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import jk.Duration

class GsonDurationAdapter : JsonSerializer<Duration>, JsonDeserializer<Duration>{

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Duration {
        return Duration.parse(json?.asString)
    }

    override fun serialize(
        src: Duration?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null src becomes the JSON string "null" through Kotlin's nullable toString.
        return JsonPrimitive(src.toString())
    }
}
