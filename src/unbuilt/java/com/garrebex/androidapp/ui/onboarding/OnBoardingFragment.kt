/*
 * Hosts the onboarding pager bound to OnBoardingViewModel and turns its events into navigation.
 * onCreate makes back press leave the app; onViewCreated binds the layout, observes events for the
 * view's lifetime and records a landing view.
 */
package com.garrebex.androidapp.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garrebex.androidapp.R
import databinding.FragmentOnBoardingBinding
import pager.OnBoardingPagerAdapter
import com.garrebex.core.util.extensions.navigateSafely
import com.garrebex.core.util.livedata.EventObserver

class OnBoardingFragment : TiimoFragment(R.layout.fragment_on_boarding) {
    private lateinit var binding: FragmentOnBoardingBinding

    val viewModel by viewModels<OnBoardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press closes the app instead of navigating back
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finishAffinity()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentOnBoardingBinding.bind(view)
        // Needed so LiveData used in the layout bindings refreshes the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.pagerAdapter = OnBoardingPagerAdapter()

        // Tied to the view lifecycle, so a recreated view does not add a second observer.
        viewModel.events.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is OnBoardingViewModel.ViewEvent.ShowQuestions
                -> findNavController().navigateSafely(OnBoardingFragmentDirections.actionOnBoardingToQuestions(event.questions))
                OnBoardingViewModel.ViewEvent.NextStep
                -> findNavController().navigateSafely(OnBoardingFragmentDirections.actionOnBoardingToNextStep(null))
            }
        })

        // Runs on every view creation, so returning to this screen tracks it again.
        viewModel.trackLandingView()
    }
}
