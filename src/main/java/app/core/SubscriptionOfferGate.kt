/*
 * Runs a callback only when the configuration repository grants a feature; otherwise it shows a
 * subscription offer dialog and, on dismissal, runs the access or deny callback according to the
 * result. The repository is looked up once at construction through a Hilt entry point, and each
 * check runs in a coroutine on the owning fragment's lifecycleScope.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.EntryPoints
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferDialogFragment
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import kotlinx.coroutines.launch

internal class SubscriptionOfferGate(
    private val owner: Fragment
) {
    /**
     * requireActivity() throws if the fragment is not attached, so construct this only while it
     * is.
     */
    val configurationRepository: ConfigurationRepository =
        (EntryPoints.get(
            owner.requireActivity().applicationContext,
            ConfigurationProvider::class.java
        )).repository
    /**
     * Keeps repeated calls from stacking offer dialogs. Only onDismissed clears it.
     */
    private var dialogShown = false
    fun requireFeature(
        featureTypeId: FeatureTypeId,
        onHasAccessToFeature: () -> Unit,
        onDenySubscriptionPayment: () -> Unit = {},
    ) {
        owner.lifecycleScope.launch {
            if (configurationRepository.hasAccessToFeature(featureTypeId)) {
                onHasAccessToFeature()
            } else {
                showOfferDialog(onHasAccessToFeature, onDenySubscriptionPayment, featureTypeId)
            }
        }
    }

    private fun showOfferDialog(
        onHasAccessToFeature: () -> Unit,
        onDenySubscriptionPayment: () -> Unit,
        featureTypeId: FeatureTypeId
    ) {
        if (dialogShown) return

        // If the fragment has been detached, the offer is skipped and neither callback runs.
        val activity = owner.activity ?: return

        val fragmentManager = activity.supportFragmentManager ?: return
        dialogShown = true
        SubscriptionOfferDialogFragment.newInstance(
            {},
            onDismissed = { hasAccess ->
                dialogShown = false
                if (hasAccess) {
                    // dialogShown is already cleared here, so either callback may call
                    // requireFeature again and get a new dialog.
                    onHasAccessToFeature()
                } else {
                    onDenySubscriptionPayment()
                }
            },
            forFeatureId = featureTypeId
        ).show(fragmentManager, "SubscriptionOfferDialogFragment")
    }

    /**
     * EntryPoints.get returns the application component as this type, and its repository is read
     * once per gate.
     */
    interface ConfigurationProvider {
        val repository: ConfigurationRepository
    }
}
