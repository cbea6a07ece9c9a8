package com.garrebex.androidapp.ui.common.subscriptionoffer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.SubscriptionOfferFragmentBinding
import com.garrebex.androidapp.R
import paywall.PaywallItemAdapter
import paywall.SubscriptionAdapter

class SubscriptionOptionsFragment : SubscriptionOptionsBaseFragment(R.layout.fragment_subscription_offer_2) {
    /**
     * Activity-scoped, so it shares its selection with the timeline fragment.
     */
    val viewModel: SubscriptionOfferViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SubscriptionOfferFragmentBinding.bind(view)
        binding.viewModel = viewModel
        binding.plans = SubscriptionAdapter { viewModel.selectPackage(it) }
        binding.sellingPointsAdapter = PaywallItemAdapter()
        binding.lifecycleOwner = viewLifecycleOwner
        val plans = binding.plans

        // Tied to the view lifecycle, so the observer ends with the view. Each new index moves the
        // highlight in the plan list.
        viewModel.selectedIndex.observe(viewLifecycleOwner) { subscriptionAdapterIndex ->
            plans?.updateSelection(subscriptionAdapterIndex)
        }
    }
}
