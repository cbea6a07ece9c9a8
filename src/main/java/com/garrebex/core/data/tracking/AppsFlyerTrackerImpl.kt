/*
 * Sends app tracking events to the AppsFlyer SDK. setup initialises the SDK singleton with the key
 * from resources, registers a purchase validation listener and starts the SDK; both listeners only
 * log results through Timber. trackEvent maps each handled AppsFlyerEvent subtype to a named log
 * event or, for purchases, a validated purchase log. Event calls use an AppsFlyerLib looked up
 * lazily through a Hilt entry point, while setup calls AppsFlyerLib.getInstance() directly.
 */
package com.garrebex.core.data.tracking

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener
import com.appsflyer.AppsFlyerLib
import com.garrebex.core.R
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import dagger.hilt.EntryPoints
import timber.log.Timber

class AppsFlyerTrackerImpl(
    private val context: Context,
) : AppsFlyerTracker {

    /**
     * Hilt entry point used to reach the injected AppsFlyerLib, because the module builds this
     * class by hand with only a Context.
     */
    interface AppsFlyerEntryPoint {
        fun appsFlyer(): AppsFlyerLib
    }

    /**
     * Looked up on the first tracked event, so the Hilt component must exist by then; setup does
     * not use it.
     */
    private val appsFlyer: AppsFlyerLib by lazy {
        EntryPoints.get(context, AppsFlyerEntryPoint::class.java).appsFlyer()
    }

    /**
     * Only logs attribution data, one Timber line per key-value pair; attribution failures are
     * ignored.
     */
    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
            for (attr in conversionData) {
                Timber.i("attribute: ${attr.key} - ${attr.value}")
            }
        }

        override fun onConversionDataFail(errorMessage: String?) {
            Timber.e("Error getting conversion data: $errorMessage")
        }

        override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {
            for (attr in conversionData.entries) {
                Timber.i("${attr.key} - ${attr.value}")
            }
        }

        override fun onAttributionFailure(errorMessage: String) {}
    }

    private val validatorListener =  object : AppsFlyerInAppPurchaseValidatorListener {
        override fun onValidateInApp() {
            Timber.i("Validated Purchase")
        }

        override fun onValidateInAppFailure(errorMessage: String) {
            Timber.e(errorMessage)
        }
    }

    override fun setup() {
        AppsFlyerLib.getInstance()
            .init(context.getString(R.string.apps_flyer_key), conversionListener, context)
        AppsFlyerLib.getInstance().registerValidatorListener(context, validatorListener)
        AppsFlyerLib.getInstance().start(context)
    }

    /**
     * Event subtypes that match none of these branches are ignored.
     */
    override fun trackEvent(event: TrackingEvent.AppsFlyerEvent) {
        if (event is TrackingEvent.AppsFlyerEvent.CompleteRegistration) {
            completeSignup()
        } else if (event is TrackingEvent.AppsFlyerEvent.ActivityCreated) {
            activityCreated()
        } else if (event is TrackingEvent.AppsFlyerEvent.Purchase) {
            trackPurchase(event)
        }
    }

    private fun activityCreated() {
        appsFlyer.logEvent(context, "feature_interacted_activity_create", null)
    }

    private fun completeSignup() {
        appsFlyer.logEvent(context, "af_complete_registration", null)
    }

    /**
     * Validation sends the Play license key from resources together with the purchase's signature,
     * data, price and currency; a free-trial purchase also logs a trial start event.
     */
    private fun trackPurchase(purchase: TrackingEvent.AppsFlyerEvent.Purchase) {
        appsFlyer.validateAndLogInAppPurchase(
            context,
            context.getString(R.string.google_play_license_key),
            purchase.signature,
            purchase.purchaseData,
            purchase.price,
            purchase.currency,
            null,
        )

        if (purchase.isFreeTrial) {
            appsFlyer.logEvent(context, "af_start_trial", null)
        }
    }
}
