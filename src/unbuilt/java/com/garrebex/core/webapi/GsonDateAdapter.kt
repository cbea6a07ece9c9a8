/*
 * Converts LocalDate to and from JSON strings in yyyy/MM/dd form. One shared formatter serves both
 * directions, so a written value reads back unchanged.
 */
package com.garrebex.core.webapi

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import jk.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class GsonDateAdapter : JsonDeserializer<LocalDate>, JsonSerializer<LocalDate> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate {
        return FORMATTER.parse(json?.asString, LocalDate.FROM)
    }

    override fun serialize(
        src: LocalDate?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(FORMATTER.format(src))

    companion object {
        // Slashes are required. A dash-separated date such as yyyy-MM-dd does not match this
        // pattern, and parsing it throws.
        private val FORMATTER = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }
}
