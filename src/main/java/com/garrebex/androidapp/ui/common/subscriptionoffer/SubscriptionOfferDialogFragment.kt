/*
 * Shows a subscription offer as a full-window dialog driven by one-shot events from an
 * activity-scoped SubscriptionOfferViewModel. Callers build it through newInstance, which stores a
 * dismissal callback and a feature id. onViewCreated hands the feature id to the view model, binds
 * the layout and sends each event to a purchase, a move inside the child nav host, the terms page,
 * a toast or a dismissal. Whether a subscription started is recorded before dismissing, so
 * onDismiss can report it to the callback. Error text from the view model opens an alert until it
 * is cleared.
 */
package com.garrebex.androidapp.ui.common.subscriptionoffer

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.binding.SubscriptionOfferDialogBinding
import com.garrebex.androidapp.R
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.util.extensions.navigateSafely
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.SubscriptionOfferEvent
import intents.MailIntents

class SubscriptionOfferDialogFragment : SubscriptionOfferBaseFragment(R.layout.subscription_offer_dialog) {

    /**
     * Assigned in onViewCreated; both navigation helpers read it, so they can only run after that.
     */
    lateinit var binding: SubscriptionOfferDialogBinding

    /**
     * Set by the Dismiss and SubscriptionStarted events just before dismiss(), then passed to
     * onDismissed.
     */
    private var subscriptionStarted: Boolean = false

    /**
     * Scoped to the host activity, so other fragments in that activity using activityViewModels
     * share this instance.
     */
    internal val viewModel: SubscriptionOfferViewModel by activityViewModels()

    /**
     * Copied into viewModel.featureType at the start of onViewCreated.
     */
    private var featureTypeId: FeatureTypeId = FeatureTypeId.None
    private var onGoToLogin: () -> Unit = {}

    // Called on dismiss; the parameter is true when the user started a subscription
    private var onDismissed: (startedSubscription: Boolean) -> Unit = {}

    private fun navigateToTimeline() {
        // The child in fragmentContainer has to be a NavHostFragment; if it is any other fragment
        // or missing, the cast throws.
        val navHost: NavHostFragment = childFragmentManager.findFragmentById(
            binding.fragmentContainer.id
        ) as NavHostFragment

        // Reached from the GoToOptions event; moves from the timeline to the subscription options
        // screen.
        navHost.navController.navigateSafely(
            SubscriptionOfferTimeLineDirections.actionToSubscriptionOptions()
        )
    }

    private fun openTermsAndPrivacy() {
        // Does nothing when the fragment is detached and has no context.
        context?.let { context ->
            MailIntents.openUrl(context, "https://www.planner.example/terms-of-use")
        }
    }


    private fun navigateToOptions() {
        val navHost: NavHostFragment = childFragmentManager.findFragmentById(
            binding.fragmentContainer.id
        ) as NavHostFragment

        // Reached from GoToTimeLine; returns from the options screen to the timeline.
        navHost.navController.navigateSafely(
            SubscriptionOptionsDirections.actionToSubscriptionOfferTimeLine()
        )

    }

    private fun startPurchase() {
        // Skipped when the fragment is not attached to an activity, since the purchase call needs
        // one.
        activity?.let { activity ->
            viewModel.purchaseSelected(
                activity = activity
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run in onCreate, before the dialog is built, for the frame style and theme to
        // apply.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_NoActionBar)
    }

    override fun onDestroy() {
        viewModel.markPaywallShown()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super, so the callback sees the flag set by the event that closed the
        // dialog; other dismissals report the last value, false by default.
        onDismissed(subscriptionStarted)
        super.onDismiss(dialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.featureType = featureTypeId

        binding = SubscriptionOfferDialogBinding.bind(view)

        viewModel.events.observe(
            viewLifecycleOwner,
            EventObserver(
                onEventChanged = { event ->
                    when (event) {
                        SubscriptionOfferEvent.Dismiss -> {
                            subscriptionStarted = false
                            dismiss()
                        }
                        SubscriptionOfferEvent.StartSelectedSubscription -> {
                            startPurchase()
                        }
                        is SubscriptionOfferEvent.SubscriptionStarted -> {
                            subscriptionStarted = true
                            dismiss()
                        }
                        SubscriptionOfferEvent.GoToTermsAndPrivacy -> {
                            openTermsAndPrivacy()
                        }
                        SubscriptionOfferEvent.GoToOptions -> {
                            navigateToTimeline()
                        }
                        SubscriptionOfferEvent.GoToTimeLine -> {
                            navigateToOptions()
                        }
                        is SubscriptionOfferEvent.Error -> {
                            Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                }
            )
        )

        // Null or empty text shows nothing. Pressing OK also dismisses the alert, so clearError
        // can run twice for one error.
        viewModel.error.observe(viewLifecycleOwner) { it: String? ->
            if (!it.isNullOrEmpty()) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.Error)
                    .setMessage(it)
                    .setOnDismissListener {
                        viewModel.clearError()
                    }
                    .setPositiveButton(R.string.Ok) { _, _ ->
                        viewModel.clearError()
                    }
                    .show()
            }
        }

        // dialog is null when the fragment isn't shown as a dialog, and then no animation is set.
        dialog?.window?.setWindowAnimations(R.style.slideFromBottomAnimation)

        viewModel.trackPaywallViewed()
    }

    companion object {

        /**
         * The callbacks and feature id are kept only in fields, not in the arguments bundle.
         */
        fun newInstance(
            onGoToLogin: () -> Unit = {},
            onDismissed: (startedSubscription: Boolean) -> Unit = {},
            forFeatureId: FeatureTypeId = FeatureTypeId.None
        ): SubscriptionOfferDialogFragment {
            return SubscriptionOfferDialogFragment().apply {
                this.onDismissed = onDismissed
                this.onGoToLogin = onGoToLogin
                this.featureTypeId = forFeatureId
            }
        }
    }
}
