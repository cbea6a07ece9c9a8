/*
 * Runs a subscription-selection screen. When created, it loads offerings from PurchaseManager and
 * publishes the standard and sale package lists. It also picks a default selection and decides
 * whether the special-offer view starts visible. The private selection drives buttonText through
 * switchMap, and user actions go to the view as Event-wrapped SelectSubscriptionEvent values.
 * Purchase and restore run in viewModelScope and post failures to the inherited exception
 * LiveData, while a separate coroutine refreshes the special-offer subheading every second until
 * two days after first install.
 */
package com.garrebex.core.viewmodel

import android.app.Activity
import android.app.Application
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.garrebex.core.R
import com.garrebex.core.util.TrackedEvent
import com.garrebex.core.util.UserTrackingManager
import com.garrebex.core.util.getFirstInstallTime
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.SelectSubscriptionEvent
import com.garrebex.core.util.payments.annualPriceAmountMicros
import com.garrebex.core.util.payments.getPricePerPeriodString
import com.garrebex.core.util.payments.PurchaseManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class SelectSubscriptionViewModel(private val purchaseManager: PurchaseManager, private val userTrackingManager: UserTrackingManager, app: Application) :
    TiimoAndroidViewModel(app) {
    companion object {
        const val smileyEmoji = "\uD83D\uDE01"
        const val elephantEmoji = "\"\uD83D\uDC18\""
        const val blueHeartEmoji = "\uD83D\uDC99"
    }

    private val _selectSubscriptionEvent = MutableLiveData<Event<SelectSubscriptionEvent>>()
    val selectSubscriptionEvent = _selectSubscriptionEvent as LiveData<Event<SelectSubscriptionEvent>>

    private val _standardSubscriptions = MutableLiveData<List<Package>>()
    val standardSubscriptions = _standardSubscriptions as LiveData<List<Package>>

    /**
     * Starts as null and stays null when the offerings carry no special-offer packages, because
     * init posts that nullable list as it is.
     */
    private val _saleSubscriptions = MutableLiveData<List<Package>?>(null)
    val saleSubscriptions = _saleSubscriptions as LiveData<List<Package>?>

    /**
     * Set by init, setSelectedPackage and toggleOffersVisible, and read by buttonText and
     * purchaseSelectedSku. It holds no value until init posts one.
     */
    private val _selectedPackage: MutableLiveData<Package> = MutableLiveData()

    /**
     * The text is rebuilt each time the selection changes: the free-trial label on the first line,
     * then the product's price per period on the second. Nothing is emitted before a package is
     * selected.
     */
    val buttonText: LiveData<String> = Transformations.switchMap(_selectedPackage) {
        liveData {
            val pricePerPeriod = it.product.getPricePerPeriodString(getApplication())
            val start14DayFreeTrial = getApplication<Application>().getString(R.string.start_free_14_day_trial)
            emit("$start14DayFreeTrial\n$pricePerPeriod")
        }
    }

    private val _isSpecialOfferVisible = MutableLiveData(false)
    val isSpecialOfferVisible = _isSpecialOfferVisible as LiveData<Boolean>

    private val _specialOfferSubHeadingText = MutableLiveData<CharSequence>()
    val specialOfferSubHeadingText = _specialOfferSubHeadingText as LiveData<CharSequence?>

    /**
     * Set to true when a purchase starts and back to false only when the purchase throws.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading = _isLoading as LiveData<Boolean>

    init {
        viewModelScope.launch {
            try {
                val offerings = purchaseManager.getOfferings()
                val specialOfferPackages = offerings.specialOfferPackages
                // A sale package wins over the default list when any exist. first() throws on an
                // empty default list, and the catch below posts that to exception.
                val defaultSelection: Package = specialOfferPackages?.firstOrNull() ?: offerings.defaultPackages.first()

                // Runs before any list is posted and launches its own countdown coroutine, which
                // is independent of this one.
                emitSpecialOfferSubHeadingText(offerings.defaultPackages, offerings.specialOfferPackages)

                // Only show offers in 2 days after first install
                // - If we don't have offers, we don't want to show any of them
                val shouldShowOffersInitially = (offerings.specialOfferPackages != null) && getFirstInstallTime(getApplication<Application>()).plusDays(2).isBefore(ZonedDateTime.now())

                _isSpecialOfferVisible.postValue(shouldShowOffersInitially)
                _standardSubscriptions.postValue(offerings.defaultPackages)
                _saleSubscriptions.postValue(offerings.specialOfferPackages)
                _selectedPackage.postValue(defaultSelection)
            } catch (error: Exception) {
                // Any failure from loading offerings, including an empty default list, ends up in
                // the base class's exception LiveData, and no lists are posted.
                exception.postValue(error)
            }
        }
    }

    /**
     * Combines the annual discount in percent text and the time remaining to the end of the special offer.
     * Emits offers subtitle combined with offers expiration countdown.
     * If there is no default annual package or no special offer package, nothing is emitted.
     */
    private fun emitSpecialOfferSubHeadingText(defaultPackages: List<Package>, specialOfferPackages: List<Package>?) {
        // Without an annual package in the default list, no text is posted and no countdown is
        // launched.
        val defaultAnnualPackage = defaultPackages.firstOrNull { it.packageType == PackageType.ANNUAL } ?: return
        val specialOfferAnnualPackage = specialOfferPackages?.firstOrNull() ?: return

        // The result is used only as the format argument of the discount string below.
        val annualDiscount = PurchaseManager.discountBetween(defaultAnnualPackage, specialOfferAnnualPackage)

        val saveAnAdditionalXPercentOnAnnual = getApplication<Application>()
            .getString(R.string.Save_an_additional__0025d_on_our_Annual_subscription, annualDiscount)
        val offerEndsInMessage = getApplication<Application>().getString(R.string.Offer_ends_in)

        // This is the same install-plus-two-days moment that gates the offer's initial visibility
        // in init.
        val expirationTime = getFirstInstallTime(getApplication<Application>()).plusDays(2)

        viewModelScope.launch {
            do {
                // Example: 3725 seconds gives 3725/3600 = 1 hour, 62 % 60 = 2 minutes and 3725 %
                // 60 = 5 seconds, shown as "01:02:05". Hours are not capped at 24, so a full two
                // days shows 48.
                val secondsRemaining = ZonedDateTime.now().until(expirationTime, ChronoUnit.SECONDS)
                val hoursRemaining = (secondsRemaining / 60 / 60).toString().padStart(2, '0')
                val minutesRemaining = (secondsRemaining / 60 % 60).toString().padStart(2, '0')
                val secondsRemainingStr = (secondsRemaining % 60).toString().padStart(2, '0')

                // Because this is a do-while, one text is posted even when the expiry has already
                // passed.
                _specialOfferSubHeadingText.postValue(
                    buildSpannedString {
                        append(saveAnAdditionalXPercentOnAnnual)
                        append(" ")
                        // Only the "offer ends in" countdown is bold; the discount sentence stays
                        // plain.
                        bold {
                            append("$offerEndsInMessage: $hoursRemaining:$minutesRemaining:$secondsRemainingStr")
                        }
                    }
                )

                // Ticks once a second and stops once now reaches the expiry, or earlier if
                // viewModelScope is cancelled.
                delay(1_000)
            } while (ZonedDateTime.now().isBefore(expirationTime))
        }
    }

    /**
     * These three methods only post the matching event for the view to handle, with no other state
     * change.
     */
    fun goToLogin() {
        _selectSubscriptionEvent.postValue(Event(SelectSubscriptionEvent.GoToLogin))
    }

    fun openSendMessage() {
        _selectSubscriptionEvent.postValue(Event(SelectSubscriptionEvent.OpenSendMessage))
    }

    fun openTermsOfUse() {
        _selectSubscriptionEvent.postValue(Event(SelectSubscriptionEvent.SeeTermsOfUse))
    }

    fun purchaseProduct(activity: Activity, packageToBuy: Package) {
        // Posted before the coroutine starts, so loading shows while the purchase is pending.
        _isLoading.postValue(true)

        viewModelScope.launch {
            try {
                // A null purchase result ends the coroutine with no tracking call and no event.
                purchaseManager.purchaseSubscription(activity, packageToBuy) ?: return@launch

                // Logged only after a non-null purchase result, using the bought product's sku and
                // price.
                userTrackingManager.logEvent(
                    TrackedEvent.TrackedSignupEvent.CreateSubscription(
                        subscriptionSku = packageToBuy.product.sku,
                        price = packageToBuy.product.price
                    )
                )

                _selectSubscriptionEvent.postValue(Event(SelectSubscriptionEvent.SubscriptionStarted))
            } catch (error: Exception) {
                exception.postValue(error)
                _isLoading.postValue(false)
            }
        }
    }

    fun purchaseSelectedSku() {
        // Does nothing until a selection exists, and otherwise hands the selected package to the
        // view as a purchase event.
        val currentSelection = _selectedPackage.value ?: return
        _selectSubscriptionEvent.postValue(Event(SelectSubscriptionEvent.PurchaseSubscription(currentSelection)))
    }

    fun restorePurchase() {
        viewModelScope.launch {
            try {
                // A non-null entitlement posts RestorePurchase, and null posts NoSubFound.
                val restoredEntitlement: EntitlementInfo? = purchaseManager.restorePurchase()
                if (restoredEntitlement != null) {
                    _selectSubscriptionEvent.postValue(Event(SelectSubscriptionEvent.RestorePurchase))
                } else {
                    _selectSubscriptionEvent.postValue(Event(SelectSubscriptionEvent.NoSubFound))
                }
            } catch (error: Exception) {
                exception.postValue(error)
            }
        }
    }

    fun setSelectedPackage(packageToBuy: Package) {
        // Selecting a package also posts a purchase event for it straight away.
        _selectedPackage.postValue(packageToBuy)
        _selectSubscriptionEvent.postValue(Event(SelectSubscriptionEvent.PurchaseSubscription(packageToBuy)))
    }

    /**
     * Toggles between regular and sale subscriptions.
     */
    fun toggleOffersVisible() {
        // Flips the current visibility, and a missing value counts as true, so it flips to false.
        // Example: visible false becomes true, and the sale list is used.
        val isOneDayParticipation = !(isSpecialOfferVisible.value ?: true)
        // If the chosen list is null or empty, minByOrNull yields null and the selection is posted
        // as null.
        val subscriptions = if (isOneDayParticipation) _saleSubscriptions.value else _standardSubscriptions.value

        // Select the package with the lowest annual price from the shown subscriptions.
        _selectedPackage.postValue(subscriptions?.minByOrNull { it.annualPriceAmountMicros })

        // Posted after the new selection, so both updates reflect the same toggle.
        _isSpecialOfferVisible.postValue(isOneDayParticipation)
    }
}
