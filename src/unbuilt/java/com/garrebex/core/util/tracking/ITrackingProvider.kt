/*
 * Contract for one analytics backend: lifecycle hooks plus event logging.
 */
package com.garrebex.core.util.tracking

import org.json.JSONObject

interface ITrackingProvider {
	fun dispose()
	fun initiate()
	fun logEvent(eventName: String, properties: JSONObject? = null)
}
