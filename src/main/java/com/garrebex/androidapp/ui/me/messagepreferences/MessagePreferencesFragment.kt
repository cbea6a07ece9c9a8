/*
 * Shows a message preferences screen built with Jetpack Compose inside a fragment. It has one
 * master switch for all messages and three more switches that can only be used while the master
 * switch is on. onCreateView returns a ComposeView whose content reads the view model's uiState
 * value and hands the subscriptionToggles callbacks to the rows, so each Switch change goes
 * straight to the view model. onViewCreated then registers the back callback against the view
 * lifecycle and asks the view model to load the subscription status. Both the system back press
 * and the on-screen arrow end in goBack, which navigates up.
 */
package com.garrebex.androidapp.ui.me.messagepreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garrebex.androidapp.R
import preferences.SubscriptionPreferencesState
import preferences.SubscriptionToggles
import theme.AppTextStyles
import app.compose.AppTheme
import theme.defaultSpacing
import theme.descriptionSpacing
import theme.textEndSpacing

/**
 * The layout pieces are composable members of the fragment. MessageScreenContent puts them
 * together, and onCreateView is the only shown place that composes it.
 */
class MessagePreferencesFragment : MessagePreferencesFragmentBase() {
    /**
     * Scoped to this fragment and created lazily on first access.
     */
    val viewModel: MessagePreferencesViewModel by viewModels()

    /**
     * Built already enabled, so once it is added to the dispatcher it takes every system back
     * press while the view is alive and sends it to goBack instead of the default behaviour.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = goBack()
    }

    /**
     * Shared by the back callback and the on-screen arrow, so both leave the screen the same way:
     * one step up the navigation graph.
     */
    private fun goBack() {
        findNavController().navigateUp()
    }

    @Composable
    fun BackButton(
        onBackPressed: () -> Unit,
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
    ) {
        // Padding comes before clickable in the chain, so the top spacing sits outside the touch
        // target and only the icon area responds to taps.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = modifier
                .padding(top = defaultSpacing)
                .clickable(onClick = onBackPressed),
            tint = MaterialTheme.colors.onSurface
        )
    }

    @Composable
    fun Description(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
        val context = LocalContext.current
        val description = context.getString(R.string.me_message_settings_info)
        Text(
            text = description,
            modifier = modifier.padding(bottom = descriptionSpacing),
            color = MaterialTheme.colors.onSurface
        )
    }

    @Composable
    fun Header(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
        val context = LocalContext.current
        // Icon and title sit side by side from the start. The icon's end padding is the only gap
        // between them.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = defaultSpacing),
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_speech_bubble),
                contentDescription = null,
                modifier = Modifier.padding(end = defaultSpacing),
                tint = MaterialTheme.colors.onSurface
            )
            Text(
                text = context.getString(R.string.me_message_settings_title),
                color = MaterialTheme.colors.onSurface
            )
        }
    }

    @Composable
    fun MessageScreenContent(
        state: SubscriptionPreferencesState,
        events: SubscriptionToggles,
        goBack: () -> Unit
    ) {
        val context = LocalContext.current
        ConstraintLayout(modifier = Modifier.fillMaxSize().padding(defaultSpacing)) {
            // There is one reference per child. Each child's top is linked to the previous child's
            // bottom and its start to the parent's start, which gives a single left-aligned column
            // in this order.
            val (backButton, header, description, messagesOptIn, newsletter, appUpdates, offers) = createRefs()
            BackButton(
                onBackPressed = goBack,
                modifier = Modifier.constrainAs(backButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )
            Header(
                modifier = Modifier.constrainAs(header) {
                    top.linkTo(backButton.bottom)
                    start.linkTo(parent.start)
                }
            )
            Description(
                modifier = Modifier.constrainAs(description) {
                    top.linkTo(header.bottom)
                    start.linkTo(parent.start)
                }
            )
            // The master row takes no enabled flag, so it always stays interactive. Its value also
            // feeds the enabled argument of the three rows below it.
            OneLineSwitchRow(
                text = context.getString(R.string.me_message_settings_messages_opt_in_title),
                checked = state.allMessagesEnabled,
                onToggled = events.setAllMessagesEnabled,
                modifier = Modifier
                    .constrainAs(messagesOptIn) {
                        top.linkTo(description.bottom)
                        start.linkTo(parent.start)
                    }
                    .fillMaxWidth()
            )
            // When allMessagesEnabled is false, this switch is disabled but still shows the stored
            // newsletterEnabled value. For example, with the master off and newsletter true, it
            // renders as a checked, disabled switch.
            TwoLinesSwitchRow(
                headerText = context.getString(R.string.me_message_settings_newsletter_title),
                bodyText = context.getString(R.string.me_message_settings_newsletter_description),
                checked = state.newsletterEnabled,
                enabled = state.allMessagesEnabled,
                onToggled = events.setNewsletterEnabled,
                modifier = Modifier.constrainAs(newsletter) {
                    top.linkTo(messagesOptIn.bottom)
                    start.linkTo(parent.start)
                }
            )
            TwoLinesSwitchRow(
                headerText = context.getString(R.string.me_message_settings_app_updates_title),
                bodyText = context.getString(R.string.me_message_settings_app_updates_description),
                checked = state.appUpdatesEnabled,
                enabled = state.allMessagesEnabled,
                onToggled = events.setAppUpdatesEnabled,
                modifier = Modifier.constrainAs(appUpdates) {
                    top.linkTo(newsletter.bottom)
                    start.linkTo(parent.start)
                }
            )
            TwoLinesSwitchRow(
                headerText = context.getString(R.string.me_message_settings_offers_title),
                bodyText = context.getString(R.string.me_message_settings_offers_description),
                checked = state.offersEnabled,
                enabled = state.allMessagesEnabled,
                onToggled = events.setOffersEnabled,
                modifier = Modifier.constrainAs(offers) {
                    top.linkTo(appUpdates.bottom)
                    start.linkTo(parent.start)
                }
            )
        }
    }

    @Composable
    fun OneLineSwitchRow(
        text: String,
        checked: Boolean,
        onToggled: (Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The bottom padding is what spaces consecutive rows apart, since MessageScreenContent
        // adds no margins to its links.
        ConstraintLayout(
            modifier = modifier
                .padding(bottom = defaultSpacing)
                .fillMaxWidth()
        ) {
            val (label, toggle) = createRefs()
            Text(
                text = text,
                modifier = Modifier.constrainAs(label) {
                    // Linking both top and bottom to the parent centres the label vertically. The
                    // Switch below does the same, so the text and the switch line up on the row's
                    // middle.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = MaterialTheme.colors.onSurface,
                style = AppTextStyles.title
            )
            Switch(
                checked = checked,
                onCheckedChange = onToggled,
                modifier = Modifier.constrainAs(toggle) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }

    @Composable
    fun TwoLinesSwitchRow(
        headerText: String,
        bodyText: String,
        enabled: Boolean,
        checked: Boolean,
        onToggled: (Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // fillMaxWidth here lets the end-linked Switch reach the right edge even when the caller's
        // modifier sets no width, as with the three calls from MessageScreenContent.
        ConstraintLayout(
            modifier = modifier
                .padding(bottom = defaultSpacing)
                .fillMaxWidth()
        ) {
            // The header and body stack at the start, while the switch is centred vertically at
            // the end across the height of both lines.
            val (header, body, toggle) = createRefs()
            Text(
                text = headerText,
                modifier = Modifier.constrainAs(header) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                color = MaterialTheme.colors.onSurface,
                style = AppTextStyles.title
            )
            // The body has no end constraint, so the switch does not bound its width. The
            // textEndSpacing padding is applied before constrainAs and trims only its end side.
            Text(
                text = bodyText,
                modifier = Modifier
                    .padding(end = textEndSpacing)
                    .constrainAs(body) {
                        start.linkTo(parent.start)
                        top.linkTo(header.bottom)
                    },
                color = MaterialTheme.colors.onSurface,
                style = AppTextStyles.body
            )
            // enabled reaches only the Switch. The two texts keep the same colour whether the row
            // is enabled or not.
            Switch(
                checked = checked,
                onCheckedChange = onToggled,
                modifier = Modifier.constrainAs(toggle) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                enabled = enabled
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // context is null when the fragment is not attached. In that case the fragment gets no
        // view, and onViewCreated is not called for it.
        return context?.let {
            ComposeView(it).apply {
                setContent {
                    AppTheme {
                        // The state is read from uiState.value during composition. The view
                        // model's toggle callbacks are passed through unchanged, and goBack is
                        // passed as a function reference.
                        MessageScreenContent(
                            state = viewModel.uiState.value,
                            events = viewModel.subscriptionToggles,
                            goBack = ::goBack
                        )
                    }
                }
            }
        }
    }

    /**
     * The callback is added to the activity's dispatcher with the view's lifecycle owner, so it is
     * removed whenever the view is destroyed. Disabling it here also keeps it from intercepting
     * back presses once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        backCallback.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens on every view creation and is tied to the view's lifecycle, so the
        // single callback instance is removed with each view and added again with the next one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        // Runs after the back callback is added, once for each new view, so every recreated view
        // requests the subscription status again.
        viewModel.loadSubscriptionStatus()
    }
}
