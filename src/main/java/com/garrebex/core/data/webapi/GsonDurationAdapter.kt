package com.garrebex.core.data.webapi

import bs.e_2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class GsonDurationAdapter : JsonSerializer<e_2>, JsonDeserializer<e_2> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): e_2 {
        // e_2.p receives JsonElement.toString(), the element's JSON text, not asString.
        return e_2.p("$json")
    }

    override fun serialize(src: e_2?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null src is written as the text null, not as a JSON null.
        return JsonPrimitive("$src")
    }
}
