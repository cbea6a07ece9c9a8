package com.garrebex.core.util.datalayer

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import js.a_2

/**
 * Returns null instead of throwing; any parse failure is reported through a_2 first.
 */
internal inline fun <reified T : Any> Gson.fromMessageData(rawData: ByteArray): T? = try {
  val json = String(rawData, Charsets.UTF_8)
  // The reified TypeToken keeps generic arguments, such as the element type of a List.
  fromJson<T>(json, object : TypeToken<T>() {}.type)
} catch (e: Exception) {
  a_2.a.c(e)
  null
}
