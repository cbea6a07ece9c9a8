/*
 * Backs a subscription paywall screen. On creation it loads the current offering from the purchase
 * manager, stores its packages and preselects the package identified as "$rc_annual", or the first
 * package if that one is absent. Several display texts are LiveData mapped from the selected
 * package, so calling selectPackage updates the savings, terms, button and call-to-action texts
 * together. subscribeText and priceText are fixed at construction instead. Purchase and restore
 * results arrive through callbacks and become one-shot events or an error message, while click
 * handlers emit navigation events and failures from loading and purchasing go into the inherited
 * stateHolder.
 */
package com.garrebex.androidapp.ui.common.subscriptionoffer

import android.app.Application
import android.icu.text.NumberFormat
import android.icu.util.Currency
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.models.StoreTransaction
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.TiimoAndroidViewModel
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.payments.freeTrialDays
import com.garrebex.core.domain.payments.getAnnualProduct
import com.garrebex.core.domain.payments.getCurrentOffering
import com.garrebex.core.domain.payments.getTrialsDaysCountForAnnualPackage
import com.garrebex.core.domain.payments.hasAccess
import com.garrebex.core.domain.payments.isEligibleForFreeTrial
import com.garrebex.core.domain.payments.perMonthPriceMicros
import com.garrebex.core.domain.payments.priceAnnually
import com.garrebex.core.domain.payments.savingAnnually
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.repository.UserRepository
import com.garrebex.core.util.NoSelectedSubscriptionException
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.SubscriptionOfferEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import paywall.PaywallTermsFormatter
import paywall.TrialEligibility
import java.util.Locale

internal class SubscriptionOfferViewModel(
    private val userRepository: UserRepository,
    private val purchaseManager: PurchaseManager,
    private val trackingRepository: TrackingRepository,
    private val priceTextFormatter: PaywallTermsFormatter,
    application: Application,
) : TiimoAndroidViewModel(application) {

    /**
     * Each value is wrapped in Event so that an observer handles a navigation or result once, even
     * after re-subscribing.
     */
    private val mutableEvents = MutableLiveData<Event<SubscriptionOfferEvent>>()

    val events: LiveData<Event<SubscriptionOfferEvent>> = mutableEvents

    private val mutableShowingPaywall = MutableLiveData<Boolean>(false)
    val showingPaywall: LiveData<Boolean> = mutableShowingPaywall

    private val mutablePackages = MutableLiveData<List<Package>>(listOf())
    val packages: LiveData<List<Package>> = mutablePackages

    /**
     * Source for savingsText, termsText, buttonText and ctaText. It stays null until the offering
     * has loaded and selectPackage runs.
     */
    private val mutableSelectedPackage: MutableLiveData<Package?> = MutableLiveData()

    /**
     * Starts at 0 before packages exist. After loading it can become -1 when the chosen package is
     * not in the list, or null when the list is null.
     */
    private val mutableSelectedIndex = MutableLiveData<Int?>(0)
    val selectedIndex: LiveData<Int?> = mutableSelectedIndex

    private val mutableExpanded = MutableLiveData<Boolean>(true)
    val expanded: LiveData<Boolean> = mutableExpanded

    private val mutableError = MutableLiveData<String?>()
    val error: LiveData<String?> = mutableError

    /**
     * The builder only runs while observed, emitting LOADING first and then the result of the
     * eligibility check. Maps that read trialEligibility.value therefore see null or LOADING until
     * something observes it.
     */
    val trialEligibility =
        liveData {
            emit(TrialEligibility.LOADING)
            emit(
                when {
                    purchaseManager.isEligibleForFreeTrial() -> TrialEligibility.ELIGIBLE
                    else -> TrialEligibility.INELIGIBLE
                },
            )
        }

    var featureType: FeatureTypeId = FeatureTypeId.None

    val headerTitle = getFormattedString(R.string.payment_wall_header_title_control)

    private object MonthlyPriceMapper {
        // Annualises the monthly package's price as micros times 12 divided by one million, so
        // 9,990,000 micros gives 119.88. The result is formatted in that package's currency with
        // exactly two decimals under the default locale, and it is null when no MONTHLY package
        // exists.
        fun formatMonthlyPrice(items: List<Package>): String? {
            val annual =
                items.firstOrNull {
                    it.packageType == PackageType.MONTHLY
                } ?: return null

            val price = annual.product.price.amountMicros * 12 / 1000000.0

            val currencyFormatter = NumberFormat.getCurrencyInstance()
            currencyFormatter.currency = Currency.getInstance(annual.product.price.currencyCode)
            currencyFormatter.maximumFractionDigits = 2
            currencyFormatter.minimumFractionDigits = 2

            return currencyFormatter.format(price)
        }
    }

    /**
     * Produces text only when trial eligibility has resolved to ELIGIBLE. It reads that value
     * rather than observing it, so it is recomputed only when the selected package changes.
     */
    val savingsText =
        mutableSelectedPackage.map { sub: Package? ->
            if (trialEligibility.value != TrialEligibility.ELIGIBLE) {
                return@map ""
            }

            // The reference package is the one with the highest per-month price. maxByOrNull gives
            // null for an empty list, and a null list also leaves it null, which suppresses the
            // text.
            val annual = mutablePackages.value?.maxByOrNull { it.product.perMonthPriceMicros() }
            // Both a positive trial length on the selected package and a reference package are
            // required; otherwise an empty string is emitted.
            val hasTrialAndSavings = (sub?.product?.freeTrialDays() ?: 0) > 0 && annual != null
            if (hasTrialAndSavings) {
                val saving =
                    mutablePackages.value?.savingAnnually(
                        product = annual!!,
                    )

                return@map getFormattedString(R.string.Save__0025_0040_on_annual_plan, "$saving%")
            } else {
                return@map ""
            }
        }

    val monthlyPrice = packages.map(MonthlyPriceMapper::formatMonthlyPrice)

    val annualBadgeText =
        packages.map {
            val selectedOption = it.firstOrNull { it.packageType == PackageType.ANNUAL }

            // With no ANNUAL package, or no annual price, the badge is empty. The amount is in
            // micros, so 59,990,000 becomes 59.99 before formatting.
            val amount = selectedOption?.priceAnnually() ?: return@map ""

            val price = amount / 1000000.0

            val currencyFormatter = NumberFormat.getCurrencyInstance()
            val currency = selectedOption?.product?.price?.currencyCode?.let { Currency.getInstance(it) }
            currencyFormatter.currency = currency
            currencyFormatter.maximumFractionDigits = 2
            currencyFormatter.minimumFractionDigits = 2

            // The formatted price is inserted into the badge string and upper-cased with
            // Locale.ROOT so the casing does not depend on the device language.
            currencyFormatter.format(price)?.let {
                getFormattedString(R.string.payment_wall_badge_now_price__0025_0040, it)
                    .uppercase(
                        Locale.ROOT,
                    )
            } ?: ""
        }

    val termsText =
        mutableSelectedPackage.map { pack ->
            if (trialEligibility.value != TrialEligibility.ELIGIBLE) {
                // Like savingsText, this uses the no-trial wording whenever eligibility is not yet
                // known or is not ELIGIBLE, and it is not recomputed when eligibility changes.
                return@map getFormattedString(R.string.paywall_terms_no_trial)
            }
            val trial = pack?.product?.freeTrialDays() ?: 0
            if (trial > 0) {
                val days = getFormattedString(R.string.days_free_trial_format, trial)
                getFormattedString(R.string.then_format, days)
            } else {
                getFormattedString(R.string.paywall_terms_no_trial)
            }
        }

    /**
     * Evaluated once when the view model is built, using the trial day count of the annual
     * package, so it does not follow later selection changes.
     */
    val subscribeText: String =
        if (purchaseManager.isEligibleForFreeTrial()) {
            getFormattedString(
                R.string.days_free_trial_format,
                purchaseManager.getTrialsDaysCountForAnnualPackage(),
            )
        } else {
            getFormattedString(R.string.paywall_product_subscribe)
        }

    /**
     * Also built once from the annual product; ctaText is the variant that follows the selected
     * package.
     */
    val priceText = priceTextFormatter.buildTermsText(
        purchaseManager.getAnnualProduct(),
        purchaseManager.isEligibleForFreeTrial(),
        purchaseManager.getTrialsDaysCountForAnnualPackage(),
    )

    /**
     * Only the "$rc_annual" package gets trial wording, and only when eligible; any other
     * selection shows the plain subscribe label.
     */
    val buttonText =
        mutableSelectedPackage.map { pack ->

            if (purchaseManager.isEligibleForFreeTrial() && pack?.identifier == "\$rc_annual") {
                getFormattedString(R.string.days_free_trial_format, pack.product.freeTrialDays())
            } else {
                getFormattedString(R.string.paywall_product_subscribe)
            }
        }

    /**
     * switchMap re-subscribes to the selected package each time eligibility emits, so the text is
     * rebuilt both on a new selection and when eligibility moves from LOADING to its result.
     */
    val ctaText =
        trialEligibility.switchMap { isEligibleForTrial ->
            mutableSelectedPackage.map { aPackage ->
                val trial = aPackage?.product?.freeTrialDays() ?: 0
                priceTextFormatter.buildTermsText(
                    aPackage?.product,
                    isEligibleForTrial == TrialEligibility.ELIGIBLE,
                    trial,
                )
            }
        }

    init {
        viewModelScope.launch {
            try {
                val offering = purchaseManager.getCurrentOffering()
                // Packages are stored before selection so that selectPackage can look up the index
                // in this list and the mapped texts find it filled.
                mutablePackages.value = offering?.availablePackages
                val annual =
                    offering
                        ?.availablePackages
                        ?.find { it.identifier == "\$rc_annual" }

                // indexOf(null) yields -1 when no "$rc_annual" package exists. The index posted by
                // selectPackage below is applied afterwards and replaces this value.
                mutableSelectedIndex.value = offering?.availablePackages?.indexOf(annual)

                selectPackage(annual ?: offering?.availablePackages?.firstOrNull())
            } catch (e: Exception) {
                // Any failure while fetching the offering leaves packages and selection unchanged
                // and is exposed through stateHolder.
                stateHolder.value = e
            }
        }
    }

    /**
     * Runs from the purchase error callback. A user cancellation or PurchaseNotAllowedError
     * produces no message; any other error posts its message, which stays until clearError resets
     * it.
     */
    private fun handlePurchaseError(
        error: PurchasesError,
        userCancelled: Boolean,
    ) {
        if (userCancelled) return

        when (error.code) {
            PurchasesErrorCode.PurchaseNotAllowedError -> {
                // Not reported to the user
            }
            else -> {
                mutableError.postValue(error.message)
            }
        }
    }

    /**
     * Same filtering as handlePurchaseError, but without a cancellation flag.
     */
    private fun handleRestoreError(error: PurchasesError) {
        when (error.code) {
            PurchasesErrorCode.PurchaseNotAllowedError -> {
                // Not reported to the user
            }
            else -> {
                mutableError.postValue(error.message)
            }
        }
    }

    /**
     * Records the purchase as a tracking event. With no transaction the signature is empty and
     * purchaseData becomes the string "null", since toString on a null reference returns that.
     */
    private fun trackPurchase(subscription: Package, storeTransaction: StoreTransaction?) {
        viewModelScope.launch {
            val transaction = storeTransaction
            val purchase:
                TrackingEvent.AppsFlyerEvent.Purchase =
                TrackingEvent.AppsFlyerEvent.Purchase(
                    signature = transaction?.signature ?: "",
                    purchaseData = transaction?.originalJson.toString(),
                    price = subscription.product.price.formatted,
                    currency = subscription.product.price.currencyCode,
                    isFreeTrial = subscription.product.freeTrialDays() > 0,
                )
            trackingRepository.trackEvent(purchase)
        }
    }

    fun onTermsClick() {
        mutableEvents.value = Event(SubscriptionOfferEvent.GoToTermsAndPrivacy)
    }

    fun onTimelineClick() {
        mutableEvents.value = Event(SubscriptionOfferEvent.GoToTimeLine)
    }

    fun onDismiss() {
        mutableEvents.value = Event(SubscriptionOfferEvent.Dismiss)
    }

    internal fun trackPaywallViewed() {
        // Runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.trackEvent(TrackingEvent.PageViewedEvent.Paywall)
        }
    }

    internal fun clearError() {
        mutableError.postValue(null)
    }

    /**
     * Success only counts as a started subscription when access is granted afterwards.
     * SubscriptionStarted then carries no package, because a restore is not tied to a selection;
     * otherwise an error event says no store subscription was found.
     */
    fun restorePurchases() {
        viewModelScope.launch {
            try {
                purchaseManager.restorePurchase(
                    onSuccess = {
                        if (purchaseManager.hasAccess()) {
                            mutableEvents.value = Event(SubscriptionOfferEvent.SubscriptionStarted(null))
                        } else {
                            mutableEvents.value =
                                Event(
                                    SubscriptionOfferEvent.Error(
                                        getFormattedString(R.string.did_not_find_play_sub),
                                    ),
                                )
                        }
                    },
                    onError = ::handleRestoreError,
                )
            } catch (e: Exception) {
                // Exceptions thrown by the restore call itself are logged and reported with the
                // same not-found message. Errors delivered through onError go to
                // handleRestoreError instead.
                Logger.error(e)
                mutableEvents.value =
                    Event(SubscriptionOfferEvent.Error(getFormattedString(R.string.did_not_find_play_sub)))
            }
        }
    }

    /**
     * The package is set synchronously so dependent texts update at once, while the index is
     * posted and applied later on the main thread. The index is -1 for a package not in the list
     * and null while the list is null.
     */
    fun selectPackage(newSubscription: Package?) {
        mutableSelectedPackage.value = newSubscription
        mutableSelectedIndex.postValue(
            mutablePackages.value?.indexOf(
                newSubscription,
            ),
        )
    }

    internal fun markPaywallShown() {
        viewModelScope.launch {
            userRepository.setShowedPaywall()
        }
    }

    fun startSelectedSubscription() {
        mutableEvents.value = Event(SubscriptionOfferEvent.StartSelectedSubscription)
    }

    /**
     * Reads the selection when the coroutine runs. With nothing selected it reports
     * NoSelectedSubscriptionException instead of calling the store.
     */
    internal fun purchaseSelected(activity: FragmentActivity) {
        viewModelScope.launch {
            val selectedPackage = mutableSelectedPackage.value
            if (selectedPackage == null) {
                stateHolder.value = NoSelectedSubscriptionException()
                return@launch
            }
            try {
                // On success the started event carries the purchased package and the transaction
                // is tracked. Store errors go to handlePurchaseError, and exceptions thrown by the
                // call are caught below.
                purchaseManager.purchase(
                    activity = activity,
                    packageToPurchase = selectedPackage,
                    onSuccess = {
                        mutableEvents.value = Event(SubscriptionOfferEvent.SubscriptionStarted(selectedPackage))
                        trackPurchase(selectedPackage, it)
                    },
                    onError = ::handlePurchaseError,
                )
            } catch (e: Exception) {
                stateHolder.value = e
            }
        }
    }

    fun toggleExpanded() {
        // Starts as true; if the value were ever null, toggling would leave it null.
        mutableExpanded.value = expanded.value?.not()
    }

    fun onOptionsClick() {
        mutableEvents.value = Event(SubscriptionOfferEvent.GoToOptions)
    }
}
