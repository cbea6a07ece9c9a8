package com.garrebex.core.domain.repositories.configuration

import android.content.Context
import android.content.SharedPreferences
import com.garrebex.core.data.filereader.FileReader
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.data.webapi.dto.ConfigurationDto
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.payments.hasAccess
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class ConfigurationRepositoryImpl(
    private val purchaseManager: PurchaseManager,
    private val webService: WebService,
    private val fileReader: FileReader,
    private val applicationContext: Context
) : ConfigurationRepository {

    /**
     * Like the Braze lists here, this follows the current configuration, so a fetchConfiguration
     * changes it.
     */
    private val lockedFeatures: List<Pair<FeatureTypeId, Int>> get() = configuration.lockedFeatures.map { it.id to it.limit }
    private val sharedPreferences: SharedPreferences by lazy { applicationContext.getSharedPreferences(FEATURE_LOCK_COUNTER_KEY, Context.MODE_PRIVATE) }
    override val brazeWhitelistedEventTypes: List<String> get() = configuration.braze.whitelistEventTypes
    /**
     * Each access throws IllegalStateException if any event name is not one of the three known
     * strings.
     */
    override val brazeBlacklistedEvents: List<BrazeBlacklistEvent> get() =
        configuration.braze.blacklistEvents.map {
            BrazeBlacklistEvent(
                when (it.event) {
                    "page_viewed" -> BrazeBlacklistEvent.EventType.PageViewed
                    "experiment_delivered" -> BrazeBlacklistEvent.EventType.ExperimentDelivered
                    "feature_interacted" -> BrazeBlacklistEvent.EventType.FeatureInteracted
                    else -> error("Unsupported interactionType")
                },
                it.interactionType,
                it.title
            )
        }

    /**
     * Starts from the local file configuration, so reads work before fetchConfiguration has run.
     */
    private var configuration: ConfigurationDto = fileReader.getConfiguration()

    override suspend fun fetchConfiguration() {
        // Any exception from the server call other than cancellation falls back to the local file,
        // so configuration is replaced on every call that is not cancelled.
        configuration = try {
            Timber.i("Loading configuration from server")
            webService.getConfiguration()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.i(e, "Failed to load configuration from server. Loading from local file")
            fileReader.getConfiguration()
        }
    }

    override suspend fun hasAccessToFeature(featureTypeId: FeatureTypeId): Boolean {
        if (purchaseManager.hasAccess()) {
            return true
        }

        // Without access, a locked feature stays usable until its usage counter reaches the configured limit
        val lockedFeature = lockedFeatures.singleOrNull { it.first == featureTypeId } ?: return false
        // The counter key is the feature's value string, and it defaults to 0 when the counter was
        // never written.
        val counter: Int = sharedPreferences.getInt(lockedFeature.first.value, 0)

        // For example, with limit 3, counts 0, 1 and 2 grant access, while 3 or more deny it.
        return lockedFeature.second > counter
    }
}
