/*
 * Hosts the app's root fragment container and reacts to login events from its view model by
 * opening the profile-picker dialog or installing the top-level navigation graph. Lifecycle
 * callbacks forward to the view model: onCreate stores the launch deep-link path, onStart
 * refreshes data, and onDestroy reports that the app is gone. On every resume it registers for
 * in-app messages, schedules notifications again and acts on the launching intent's action.
 */
package com.garrebex.androidapp.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.binding.FragmentContainerBinding
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.garrebex.androidapp.R
import com.garrebex.androidapp.services.ActivityHelper
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferDialogFragment
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.util.extensions.navigateSafely
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.UserEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : MainActivityBase() {
    private val viewModel: MainViewModel by viewModels()

    lateinit var binding: FragmentContainerBinding

    /**
     * Looks up the nav host inside the container and replaces its graph with the top-level one; if
     * no fragment is found, nothing happens.
     */
    private fun setTopNavGraph() {
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView)?.findNavController()
            ?.setGraph(R.xml.top_nav)
    }

    private fun showSubscriptionOffer(intent: Intent) {
        // Either lookup bails out silently, so a missing extra or an id that fromFeatureId cannot
        // map means no dialog is shown.
        val featureId = intent.getStringExtra("EXTRA_SENDER_FEATURE_ID") ?: return
        val feature = FeatureTypeId.fromFeatureId(featureId) ?: return

        // Both callbacks are empty, so closing or accepting the offer triggers nothing further
        // from this activity.
        SubscriptionOfferDialogFragment.newInstance({}, {}, feature)
            .show(supportFragmentManager, SubscriptionOfferDialogFragment::class.java.simpleName)
    }


    private fun navigateToSelectProfileDialog() {
        // Reads binding, which is assigned in onCreate before the login observer is registered.
        val graph = Navigation.findNavController(this@MainActivity, binding.fragmentContainer.id)
        graph.navigateSafely(R.id.to_selectProfileDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before the observer below, so event handling can use binding.fragmentContainer.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel.loginEvents.observe(this, EventObserver { event ->
            when (event) {
                is UserEvent.NoSelectedProfile -> navigateToSelectProfileDialog()
                is UserEvent.LoginStatus -> setTopNavGraph()
            }
        })

        // Also called in onResume, so scheduling runs once at creation and again on every resume.
        ActivityHelper.scheduleNotifications(this)

        // encodedPath is null when the activity was not started with a URI, and the null is passed
        // on unchanged.
        viewModel.storeDeepLink(intent.data?.encodedPath)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.notifyAppDestroyed()
    }

    override fun onPause() {
        super.onPause()
        // Within your Activity's onPause() method, unregister your Braze Activity
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    override fun onResume() {
        super.onResume()

        // Within your Activity's onResume() lifecycle method, register your Braze Activity
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)

        ActivityHelper.scheduleNotifications(this)

        // Any other action, or a null one, falls through with no effect.
        when (intent.action) {
            "com.garrebex.androidapp.ACTION_OPEN_PAYMENT_WALL" -> {
                showSubscriptionOffer(intent)
            }
            "SubscriptionNotificationService_TRACK_CLICK" -> {
                viewModel.markSubNotificationClicked()
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, before onResume.
        viewModel.refreshData()
    }
}
