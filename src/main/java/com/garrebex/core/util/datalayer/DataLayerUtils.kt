package com.garrebex.core.util.datalayer

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * Returns null instead of throwing; any parse failure is reported through Timber first.
 */
internal inline fun <reified T : Any> Gson.fromMessageData(rawData: ByteArray): T? = try {
  val json = String(rawData, Charsets.UTF_8)
  // The reified TypeToken keeps generic arguments, such as the element type of a List.
  fromJson<T>(json, object : TypeToken<T>() {}.type)
} catch (e: Exception) {
  Timber.e(e)
  null
}
