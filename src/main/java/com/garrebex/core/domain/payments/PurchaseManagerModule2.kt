/*
 * A factory that returns a new PurchaseManager for the given context on each call.
 */
package com.garrebex.core.domain.payments

import android.content.Context

class PurchaseManagerModule2 {

    fun providePurchaseManager(
        context: Context,
    ): PurchaseManager {
        return PurchaseManager(context)
    }
}
