/*
 * Converts LocalDateTime to and from JSON strings at whole-second precision, in
 * yyyy-MM-ddTHH:mm:ss form.
 */
package com.garrebex.core.webapi

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import jk.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class GsonDateTimeAdapter : JsonDeserializer<LocalDateTime>, JsonSerializer<LocalDateTime> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDateTime {
        // keep only the first 19 characters, dropping any zone suffix and fractional seconds
        val text =  json?.asString?.substringBefore("z")?.take(19)
        // Only a lowercase z is cut by substringBefore. A trailing uppercase Z or a fraction is
        // removed by take(19) instead: a 24-character value ending in .SSSZ keeps only its first
        // 19 characters.
        return FORMATTER.parse(text, LocalDateTime.FROM)
    }

    override fun serialize(
        src: LocalDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Nanoseconds are zeroed, so the output never carries a fractional part.
        val dateTime = src?.withNano(0)
        return JsonPrimitive(FORMATTER.format(dateTime))
    }

    companion object {
        private val FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}
