/*
 * Gson adapter that stores a Duration as its ISO-8601 text, such as PT1H30M for ninety minutes,
 * writing with toString and reading with Duration.parse.
 */
package com.garrebex.core.data.webapi

import org.threeten.bp.Duration
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class GsonDurationAdapter : JsonSerializer<Duration>, JsonDeserializer<Duration> {

    /**
     * A null element becomes the text "null" through the template, which Duration.parse rejects
     * with an exception.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Duration {
        // Duration.parse receives the element's string value via asString, not its JSON text.
        return Duration.parse("${json?.asString}")
    }

    override fun serialize(src: Duration?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null src likewise writes the string "null" rather than a JSON null.
        return JsonPrimitive("$src")
    }
}
