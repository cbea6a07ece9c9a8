/*
 * Shows a bottom-navigation screen whose tabs drive a nested NavHostFragment. After the views are
 * bound, the bottom bar is tied to the child nav controller and a page-view event is tracked
 * whenever the child destination changes. The starting tab comes from the switchToMyDay argument,
 * then from any deep link held in DeepLinkMemoryStorage. The shared screen view model's state can
 * move the outer navigation to the paywall or the get-started flow. Pressing back on the Now tab
 * closes the task; on any other tab it returns to Now.
 */
package com.garrebex.androidapp.ui.main

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.binding.FragmentMainBinding
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.core.data.deeplinks.DeepLink
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.util.extensions.navigateSafely
import app.common.AppDirections
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.main.MainScreenFragmentArgs

@AndroidEntryPoint
class MainScreenFragment : MainScreenFragmentBase(R.layout.fragment_main) {
    private val mainViewModel: MainScreenViewModel by activityViewModels()
    private val themeViewModel: ThemeViewModel by activityViewModels()
    private val navArgs: MainScreenFragmentArgs by navArgs()
    @Inject
    lateinit var deepLinkMemoryStorage: DeepLinkMemoryStorage

    lateinit var binding: FragmentMainBinding

    private lateinit var navHostFragment: NavHostFragment

    /**
     * Maps each tab destination to a page-view event; error() throws IllegalStateException for any
     * other id, so a child destination without a branch here crashes when it is reached.
     */
    private val destinationListener = object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            mainViewModel.trackEvent(
                when (destination.id) {
                    R.id.action_now -> TrackingEvent.PageViewedEvent.RightNow
                    R.id.action_my_day -> TrackingEvent.PageViewedEvent.MyDay
                    R.id.action_me -> TrackingEvent.PageViewedEvent.Me
                    else -> error("Unknown navigation destination")
                }
            )
        }
    }

    /**
     * Called before the deep-link check in onViewCreated, so a stored deep link's tab overrides My
     * Day when both apply.
     */
    private fun selectMyDayIfNeeded() {
        if (navArgs.switchToMyDay) {
            selectTab(R.id.action_my_day)
        }
    }

    private fun selectTabForDeepLink(deepLink: DeepLink) {
        when (deepLink) {
            is DeepLink.CurrentActivity -> {
                selectTab(R.id.action_now)
            }
            is DeepLink.MyDay -> {
                selectTab(R.id.action_my_day)
            }
            is DeepLink.Me -> {
                selectTab(R.id.action_me)
            }
        }
    }

    /**
     * With setupWithNavController in place, setting selectedItemId makes the child controller
     * navigate as if the tab were tapped.
     */
    private fun selectTab(tabId: Int) {
        binding.bottomNavigation.selectedItemId = tabId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started. It reads navHostFragment and binding, which are set in
        // onViewCreated.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val controller = navHostFragment.navController
                // Matches on the destination label, so the Now destination must carry exactly this
                // label; finishAffinity closes this activity and those below it in the task.
                if (controller.currentDestination?.label == "NowFragment") {
                    activity?.finishAffinity()
                } else {
                    // Go to the "Now" tab when back is pressed
                    binding.bottomNavigation.selectedItemId = R.id.action_now
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentMainBinding.bind(view).apply {
            setViewModel(themeViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        val navHostFragmentId = binding.fragmentContainer.id
        // Throws ClassCastException if the container holds any other fragment type.
        navHostFragment = childFragmentManager.findFragmentById(navHostFragmentId) as NavHostFragment
        val navController = navHostFragment.navController

        binding.bottomNavigation.setupWithNavController(navController)

        // A newly added listener is called at once with the current destination, so the start tab
        // is tracked straight away.
        navController.addOnDestinationChangedListener(destinationListener)

        selectMyDayIfNeeded()

        // findNavController here returns the outer controller that hosts this fragment, not the
        // child one; the paywall takes priority when both flags are set.
        mainViewModel.data.observe(viewLifecycleOwner) { state ->

            if (state.showPaywall) {
                    findNavController().navigateSafely(
                        AppDirections.toSubscriptionOfferAction()
                    )
                } else if (state.showGetStarted) {
                    findNavController().navigateSafely(AppDirections.toGetStartedAction())
                }

        }

        // Null when no deep link is stored; otherwise the matching tab is selected.
        deepLinkMemoryStorage.deepLink?.let {
            selectTabForDeepLink(it)
        }
    }

    override fun onDestroyView() {
        // Removed before super so the controller is still reachable; the next onViewCreated adds
        // the listener again.
        navHostFragment.navController.removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }


}
