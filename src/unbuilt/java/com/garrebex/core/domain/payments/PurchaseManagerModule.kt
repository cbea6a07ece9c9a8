/*
 * A factory that builds a new PurchaseManagerOld from a context and a PreferenceWrapper on each
 * call.
 */
package com.garrebex.core.domain.payments

import android.content.Context
import com.garrebex.core.domain.PreferenceWrapper

class PurchaseManagerModule {

    fun providePPurchaseManager(
        context: Context,
        preferenceWrapper: PreferenceWrapper
    ): PurchaseManagerOld {
        return PurchaseManagerOld(context, preferenceWrapper)
    }
}
