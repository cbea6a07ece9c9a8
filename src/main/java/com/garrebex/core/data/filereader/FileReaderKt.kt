/*
 * Lets Gson parse a JSON string into T, taken from the call site, without passing a Class.
 */
package com.garrebex.core.data.filereader

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

@Throws(JsonSyntaxException::class)
inline fun <reified T> Gson.fromJson(json: String) = fromJson(json, T::class.java)
