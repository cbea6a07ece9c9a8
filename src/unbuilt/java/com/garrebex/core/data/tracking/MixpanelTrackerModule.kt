package com.garrebex.core.data.tracking

import android.content.Context
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.payments.PurchaseManager
import ih.i_2

class MixpanelTrackerModule {
    fun provideMixpanel(context: Context): i_2 {
        return i_2.q(context, "YOUR_MIXPANEL_TOKEN")
    }

    fun provideMixpanelTracker(
        context: Context,
        purchaseManager: PurchaseManager,
        sessionManager: SessionManager,
    ): MixpanelTracker {
        // provideMixpanel is not used here; the impl looks up its i_2 lazily through
        // MixpanelAPIEntryPoint.
        return MixPanelTrackerImpl(context, purchaseManager, sessionManager)
    }
}
