/*
 * Gson adapter that reads and writes LocalDate as a JSON string in the yyyy/MM/dd pattern, with
 * slashes between four-digit year, month and day.
 */
package com.garrebex.core.data.webapi

import org.threeten.bp.LocalDate
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.format.DateTimeFormatter

class GsonDateAdapter : JsonDeserializer<LocalDate>, JsonSerializer<LocalDate> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate {
        // Text in any other layout, such as dashes instead of slashes, makes parse throw, and so
        // does a null element.
        return FORMATTER.parse(json?.asString, LocalDate.FROM) as LocalDate
    }

    override fun serialize(src: LocalDate?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // Always produces a JSON string primitive in the same pattern that deserialize reads.
        return JsonPrimitive(FORMATTER.format(src))
    }

    companion object {
        private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }
}
