/*
 * Logs each event through the mpmetrics classes using the context and MIXPANEL_TOKEN; initiate and
 * dispose have empty bodies.
 */
package com.garrebex.core.util.tracking.trackers

import android.content.Context
import com.mixpanel.android.mpmetrics.p_2
import com.garrebex.core.util.tracking.ITrackingProvider
import org.json.JSONObject

class MixpanelTracker(val context: Context) : ITrackingProvider {
	companion object {
		const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"
	}

	override fun initiate() {
	}

	override fun dispose() {
	}

	override fun logEvent(eventName: String, properties: JSONObject?) {
		// No instance is kept in a field; each logEvent call fetches it again from context and
		// token.
		val mixpanel = p_2.z(context, MIXPANEL_TOKEN)
		mixpanel.R(eventName, properties)
		mixpanel.s()
	}
}
