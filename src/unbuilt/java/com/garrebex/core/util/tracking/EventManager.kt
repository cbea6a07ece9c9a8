/*
 * Fans each logged event out to every registered tracking provider. Trackers live in a set, so
 * registering one twice keeps one entry, and an event logged with none registered goes nowhere.
 */
package com.garrebex.core.util.tracking

import org.json.JSONObject

class EventManager : IEventManager {
	var trackers: MutableSet<ITrackingProvider> = mutableSetOf()

	object EventKeys {
		const val createActivityButton = "create_new_activity_button"
		const val cancelSubscriptionCreate = "subscription_bought_cancelled"
		const val subscriptionBought = "subscription_bought"
		const val createActivity = "create_activity"
		const val cancelCreateActivity = "cancel_create_activity"
		const val loginOnboarding = "login-onboarding_signup"
		const val signUpOnboarding = "sign-up-onboarding_signup"
		const val loginButton = "login_button"
		const val signUpButton = "signup_button"
	}

	override fun registerTracker(vararg tracker: ITrackingProvider) {
		trackers.addAll(tracker)
	}

	override fun deRegisterTracker(vararg tracker: ITrackingProvider) {
		trackers.removeAll(tracker)
	}

	override fun logEvent(eventName: String, properties: JSONObject?) {
		// Calls trackers in insertion order, passing the same properties object, possibly null, to
		// each.
		trackers.forEach { tracker ->
			tracker.logEvent(eventName, properties)
		}
	}
}
