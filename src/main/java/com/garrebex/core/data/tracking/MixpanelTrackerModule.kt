/*
 * Creates the Mixpanel client and the MixpanelTracker; the tracker receives only the context,
 * purchase manager and session manager and obtains its client separately.
 */
package com.garrebex.core.data.tracking

import android.content.Context
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.payments.PurchaseManager
import com.mixpanel.android.mpmetrics.MixpanelAPI

class MixpanelTrackerModule {
    /**
     * getInstance returns one shared instance per token string, so repeated calls give the same
     * client.
     */
    fun provideMixpanel(context: Context): MixpanelAPI {
        return MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", true)
    }

    fun provideMixpanelTracker(
        context: Context,
        purchaseManager: PurchaseManager,
        sessionManager: SessionManager,
    ): MixpanelTracker {
        // provideMixpanel is not used here; the impl looks up its MixpanelAPI lazily through
        // MixpanelAPIEntryPoint.
        return MixPanelTrackerImpl(context, purchaseManager, sessionManager)
    }
}
