/*
 * Contract for registering trackers and broadcasting events; properties default to null.
 */
package com.garrebex.core.util.tracking

import org.json.JSONObject

interface IEventManager {
	fun registerTracker(vararg tracker: ITrackingProvider)
	fun deRegisterTracker(vararg tracker: ITrackingProvider)
	fun logEvent(eventName: String, properties: JSONObject? = null)
}
