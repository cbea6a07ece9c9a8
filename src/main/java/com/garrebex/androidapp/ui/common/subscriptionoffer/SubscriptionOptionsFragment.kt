/*
 * Shows the subscription options screen and binds the shared offer view model, a plan adapter and
 * a selling-points adapter into the layout. Tapping a plan reports it to the view model, and the
 * observed selectedIndex is passed back into the plan adapter's selection.
 */
package com.garrebex.androidapp.ui.common.subscriptionoffer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.SubscriptionOfferFragmentBinding
import com.garrebex.androidapp.R
import paywall.PaywallItemAdapter
import paywall.SubscriptionAdapter

class SubscriptionOptionsFragment : SubscriptionOptionsBaseFragment(R.layout.fragment_subscription_offer_2) {
    internal val viewModel: SubscriptionOfferViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SubscriptionOfferFragmentBinding.bind(view)
        binding.setViewModel(viewModel)
        binding.plans = SubscriptionAdapter { viewModel.selectPackage(it) }
        binding.setSellingPointsAdapter(PaywallItemAdapter())
        binding.lifecycleOwner = viewLifecycleOwner
        // Read back from the binding so the observer below updates the same adapter that the
        // layout shows.
        val plans = binding.plans

        // A null index is ignored and leaves the current highlight in place.
        viewModel.selectedIndex.observe(viewLifecycleOwner) { subscriptionAdapterIndex ->
            subscriptionAdapterIndex?.let { plans?.updateSelection(it) }
        }
    }
}
