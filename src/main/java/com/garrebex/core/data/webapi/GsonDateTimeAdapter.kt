/*
 * Gson adapter for LocalDateTime that writes whole-second text without an offset. It reads server
 * values that may end in a lowercase z or carry fractional seconds.
 */
package com.garrebex.core.data.webapi

import org.threeten.bp.LocalDateTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.format.DateTimeFormatter

class GsonDateTimeAdapter : JsonDeserializer<LocalDateTime>, JsonSerializer<LocalDateTime> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDateTime {
        // Drops a trailing "z" and anything past the seconds before parsing
        val value = json?.asString?.removeSuffix("z")?.take(19)
        // The pattern is exactly 19 characters once formatted, so take(19) keeps the date and time
        // and drops any fraction or offset; an uppercase Z at the 20th character is cut off by
        // take as well.
        return FORMATTER.parse(value, LocalDateTime.FROM) as LocalDateTime
    }

    override fun serialize(src: LocalDateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // Nanoseconds are dropped so output always ends at seconds, matching the 19 characters
        // deserialize reads back.
        val value = src?.withNano(0)
        return JsonPrimitive(FORMATTER.format(value))
    }

    companion object {
        private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    }
}
