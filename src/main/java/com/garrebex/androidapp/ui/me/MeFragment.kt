/*
 * Hosts the Me screen by inflating a view-binding layout and filling its ComposeView with
 * MeScreen, wiring each screen callback to a dialog, navigation helper, intent or view model call.
 * A pending Me deep link is read once, when the view is created, and passed in as a flag. The
 * screen later reports it handled through onConsumeDeeplink. The fragment also acts as the
 * banner's BannerActions, sending subscribe clicks to a purchase and offer clicks to settings.
 */
package com.garrebex.androidapp.ui.me

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.compose.BannerActions
import com.garrebex.androidapp.ui.authorization.AuthorizationActivity
import com.garrebex.androidapp.ui.common.FreemiumBannerViewModel
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.core.data.deeplinks.DeepLink
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage
import app.binding.FragmentMeBinding
import app.core.SubscriptionOfferGate
import javax.inject.Inject
import mail.sendEmail
import ui.me.MeScreen
import ui.me.navigateTo
import ui.me.navigateToSettings
import ui.me.openChat
import ui.me.shareApp
import ui.me.showAddProfileDialog
import ui.me.showCalendarIntegration
import ui.me.showChangeEmailDialog
import ui.me.showDarkModeDialog
import ui.me.openConfirmAccountDeletion
import ui.me.showDeleteProfileDialog
import ui.me.openUrlInPackage
import ui.me.showFirstDayOfWeekDialog
import ui.me.showRenameProfileDialog
import ui.me.showSelectProfileDialog
import ui.me.showThemeDialog
import ui.me.syncProfile

class MeFragment : MeFragmentBase(), BannerActions {

    @Inject
    lateinit var deepLinkMemoryStorage: DeepLinkMemoryStorage

    @Inject
    internal lateinit var featureLockInteractor: SubscriptionOfferGate

    private lateinit var binding: FragmentMeBinding

    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is destroyed for good.
     */
    val meViewModel: MeViewModel by viewModels()

    /**
     * Scoped to the host activity, so theme state here is the same instance that other screens of
     * that activity see.
     */
    private val themeViewModel: ThemeViewModel by activityViewModels()

    private val freemiumBannerViewModel: FreemiumBannerViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMeBinding.inflate(inflater, container, false)
        // A pending Me deep link may ask to open the notification settings right away
        val openNotificationSettings = (deepLinkMemoryStorage.deepLink as? DeepLink.Me)?.openNotificationSettings ?: false
        binding.composeView.apply {
            // Ties disposal to the fragment's view lifecycle rather than to window detachment, so
            // the composition is released when the view is destroyed, for example on the back
            // stack, and rebuilt with the next onCreateView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // onFeedback is skipped when the fragment has no context. onMigrate finishes this
                // activity and the ones below it in the task, then starts AuthorizationActivity.
                MeScreen(
                    viewModel = meViewModel,
                    themeViewModel = themeViewModel,
                    freemiumBannerViewModel = freemiumBannerViewModel,
                    bannerActions = this@MeFragment,
                    openNotificationSettings = openNotificationSettings,
                    onRenameProfile = { showRenameProfileDialog(it) },
                    onChangeEmail = { showChangeEmailDialog(it) },
                    onFirstDayOfWeek = { showFirstDayOfWeekDialog() },
                    onShareApp = { shareApp() },
                    onCalendarIntegration = { showCalendarIntegration() },
                    onTheme = { showThemeDialog() },
                    onDarkMode = { showDarkModeDialog() },
                    onFeedback = { context?.let { viewContext -> sendEmail(viewContext, it) } },
                    onRecommendApps = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) },
                    onSelectProfile = { showSelectProfileDialog() },
                    onAddProfile = { showAddProfileDialog() },
                    onChatWithUs = { openChat() },
                    onDeleteProfile = { showDeleteProfileDialog(it) },
                    onDeleteAccount = { openConfirmAccountDeletion() },
                    onSyncProfile = { syncProfile() },
                    onShowFeature = { urls, packageName -> openUrlInPackage(urls, packageName) },
                    onClickMenuItem = { meViewModel.toggleMenu() },
                    onNavigateTo = { navigateTo(it) },
                    onConsumeDeeplink = { deepLinkMemoryStorage.consumeDeeplink() },
                    onMigrate = {
                        requireActivity().finishAffinity()
                        startActivity(Intent(requireActivity(), AuthorizationActivity::class.java))
                    },
                    onClearError = freemiumBannerViewModel::clearError
                )
            }
        }
        // Replaces the injected instance with one built around this fragment, again on every view
        // creation.
        featureLockInteractor = SubscriptionOfferGate(this)
        return binding.root
    }

    override fun onSubscribeButtonClick() {
        // A click arriving while the fragment has no context is dropped, because a purchase needs
        // a context to start.
        context?.let { freemiumBannerViewModel.startPurchase(it) }
    }

    /**
     * The offer button opens settings instead of starting a purchase directly.
     */
    override fun onOfferButtonClick() = navigateToSettings()
}
