/*
 * Drives the Compose state of a purchase banner. The banner shows only while the purchase state
 * reports no access, and its texts come from the packages of the current offering. Init starts two
 * concurrent coroutines in viewModelScope: one collects purchaseState for as long as the scope
 * lives, and one loads the offering once. Both write the same mutableState by copying it, so each
 * changes only its own fields. startPurchase buys the package chosen at load time, sends success
 * to tracking and sends failures to purchaseError, which clearError resets.
 */
package com.garrebex.androidapp.ui.common

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.models.StoreTransaction
import com.garrebex.androidapp.R
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.androidapp.ui.TiimoAndroidViewModel
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.payments.freeTrial
import com.garrebex.core.domain.payments.freeTrialDays
import com.garrebex.core.domain.payments.getCurrentOffering
import com.garrebex.core.domain.payments.isEligibleForFreeTrial
import com.garrebex.core.domain.payments.perMonthPriceMicros
import com.garrebex.core.domain.payments.savingAnnually
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.getActivity
import kotlinx.coroutines.launch
import subscription.FreemiumBannerState

class FreemiumBannerViewModel(
    application: TiimoApplication,
    private val purchaseManager: PurchaseManager,
    private val trackingRepository: TrackingRepository
) : TiimoAndroidViewModel(application) {

    /**
     * Every update copies the current value, so writes from the two init coroutines and from the
     * purchase callbacks keep each other's fields.
     */
    private val mutableState: MutableState<FreemiumBannerState> = mutableStateOf(FreemiumBannerState())
    val state: State<FreemiumBannerState> = mutableState

    // Package with the lowest monthly price; this is the one the banner sells.
    private var cheapestPackage: Package? = null

    init {
        viewModelScope.launch {
            launch {
                // Each emission sets shouldShow again from hasAccess, so a later emission can
                // override the false set by a failed offering load or by startPurchase.
                purchaseManager.purchaseState.collect {
                    if (!it.hasAccess) {
                        mutableState.value = mutableState.value.copy(shouldShow = true)
                    } else {
                        mutableState.value = mutableState.value.copy(shouldShow = false)
                    }
                }
            }

            launch {
                try {
                    val offering: Offering? = purchaseManager.getCurrentOffering()
                    // minByOrNull returns null when the offering or its package list is null or
                    // empty; the require below then throws, and the catch hides the banner.
                    cheapestPackage = offering?.availablePackages?.minByOrNull { it.product.perMonthPriceMicros() }
                    // The package with the highest per-month price is taken as annualPackage and
                    // passed to savingAnnually.
                    val annualPackage = offering?.availablePackages?.maxByOrNull { it.product.perMonthPriceMicros() }
                    // require throws IllegalArgumentException, which the catch turns into a hidden
                    // banner rather than empty texts. Passing it also means offering is non-null
                    // for the !! below.
                    require(cheapestPackage != null && annualPackage != null)
                    var trialText = ""
                    // The && skips freeTrial() when the manager reports no eligibility; a trial
                    // also needs freeTrial() of the packages to be above zero.
                    val isEligibleForFreeTrial = purchaseManager.isEligibleForFreeTrial() && offering!!.availablePackages.freeTrial() > 0
                    // The result is inserted with a percent sign appended, so 40 becomes "40%" in
                    // the save text.
                    val savingAnnuallyPercentage = offering!!.availablePackages.savingAnnually(annualPackage)
                    val savingsPercentageText =
                        getFormattedString(R.string.Save__0025_0040_on_annual_plan, "${savingAnnuallyPercentage}%")

                    val subscribeText: String
                    val trialInfoText: String
                    // trialText stays empty outside this branch.
                    if (isEligibleForFreeTrial) {
                        trialText =
                            getFormattedString(R.string.Try_the_full_experience__0025_0040_days_for_free, offering.availablePackages.freeTrial())
                        subscribeText =
                            getFormattedString(R.string.Start__0025_0040_day_free_trial, offering.availablePackages.freeTrial())
                        // Builds one format string from the cancel text, the "then" text, the
                        // cheapest package's formatted price and the yearly label.
                        trialInfoText = getFormattedString(
                            R.string.trial_info_text_format,
                            getFormattedString(R.string.Cancel_anytime),
                            getFormattedString(R.string.Then),
                            cheapestPackage!!.product.price.formatted,
                            getFormattedString(R.string.yearly)
                        )
                    } else {
                        subscribeText = getFormattedString(R.string.Subscribe)
                        trialInfoText = getFormattedString(R.string.paywall_terms_no_trial)
                    }

                    mutableState.value = mutableState.value.copy(
                        savingsPercentageText = savingsPercentageText,
                        trialText = trialText,
                        subscribeText = subscribeText,
                        trialInfoText = trialInfoText,
                        showTrialEligibility = isEligibleForFreeTrial,
                    )
                } catch (e: Exception) {
                    // A failure anywhere in loading or formatting hides the banner; the exception
                    // is only printed.
                    mutableState.value = mutableState.value.copy(shouldShow = false)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Cancellations and PurchaseNotAllowedError leave purchaseError unchanged. Any other error
     * message stays in the state until clearError.
     */
    private fun handlePurchaseError(error: PurchasesError, userCancelled: Boolean) {
        if (userCancelled) return
        if (error.code == PurchasesErrorCode.PurchaseNotAllowedError) return

        mutableState.value = mutableState.value.copy(
            purchaseError = error.message
        )
    }

    /**
     * When the transaction is null, the signature is an empty string and purchaseData is the text
     * "null", because toString on a null receiver returns it.
     */
    private fun trackPurchase(pkg: Package, it: StoreTransaction?) {
        viewModelScope.launch {
            trackingRepository.trackEvent(
                TrackingEvent.AppsFlyerEvent.Purchase(
                    signature = it?.signature ?: "",
                    purchaseData = it?.originalJson.toString(),
                    price = pkg.product.price.formatted,
                    currency = pkg.product.price.currencyCode,
                    isFreeTrial = pkg.product.freeTrialDays() > 0
                )
            )
        }
    }

    fun clearError() {
        mutableState.value = mutableState.value.copy(purchaseError = null)
    }

    fun startPurchase(context: Context) {
        viewModelScope.launch {
            // Does nothing when the context has no activity, or when cheapestPackage is still
            // unset because the offering is loading or failed.
            val activity = context.getActivity() ?: return@launch
            cheapestPackage?.let { cheapestPackage ->
                try {
                    purchaseManager.purchase(
                        activity,
                        cheapestPackage,
                        onSuccess = {
                            trackPurchase(cheapestPackage, it)
                        },
                        onError = { error, userCancelled ->
                            handlePurchaseError(error, userCancelled)
                        }
                    )
                    // Hides the banner once purchase returns without throwing; if it throws, the
                    // banner is shown again instead.
                    mutableState.value = mutableState.value.copy(shouldShow = false)
                } catch (e: Exception) {
                    mutableState.value = mutableState.value.copy(shouldShow = true)
                }
            }
        }
    }
}
