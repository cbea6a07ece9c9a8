/*
 * Hosts the notification preferences screen as a Compose view inside a fragment. onCreateView
 * builds NotificationsScreen in AppTheme around the view model, and passes it back-navigation and
 * a subscription-wall callback. The SubscriptionOfferGate is built in onViewCreated, so the wall
 * callback only works once the view has been created.
 */
package com.garrebex.androidapp.ui.me.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.compose.AppTheme
import app.core.SubscriptionOfferGate
import app.injection.viewmodels.NotificationsScreen
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId

class NotificationPreferencesFragment : NotificationPreferencesFragmentBase() {

    private val viewModel by viewModels<NotificationPreferencesViewModel>()
    private lateinit var featureLockInteractor: SubscriptionOfferGate

    /**
     * Yields null when the fragment has no context, so no view is shown then.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = context?.let { context ->
        ComposeView(context).apply {
            setContent {
                AppTheme {
                    NotificationsScreen(
                        viewModel = viewModel,
                        showSubscriptionWall = ::showSubscriptionWall,
                        onBackPressed = { findNavController().popBackStack() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made here because it needs the fragment as owner; calling showSubscriptionWall before
        // this point would read an uninitialised lateinit field and throw.
        featureLockInteractor = SubscriptionOfferGate(owner = this)
    }

    private fun showSubscriptionWall() {
        featureLockInteractor.requireFeature(FeatureTypeId.Notification, onHasAccessToFeature = {
        }, onDenySubscriptionPayment = {
        }
        )
    }
}
