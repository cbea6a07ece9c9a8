/*
 * MeScreen draws the profile and settings menu from state held by MeViewModel and
 * FreemiumBannerViewModel, inside AppTheme. Rendering is handed to content, which gets the profile
 * state, the freemium banner state, each callback and the view model's logout. Flags on the menu
 * state choose what is drawn around it: loading indicators, a call to onMigrate, and showing the
 * modal bottom sheet. The notification-settings deeplink sends navigation to the preferences
 * screen and is then consumed.
 */
package ui.me

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import app.compose.AppTheme
import app.compose.BannerActions
import app.compose.theme.ThemeValues
import app.loading.LoadingIndicatorDismissible
import app.loading.LoadingIndicatorScreen
import app.main.MainScreenDirections
import com.garrebex.androidapp.ui.common.FreemiumBannerViewModel
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.androidapp.ui.me.MeViewModel
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import androidx.navigation.NavDirections
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MeScreen(
    viewModel: MeViewModel,
    themeViewModel: ThemeViewModel,
    freemiumBannerViewModel: FreemiumBannerViewModel,
    bannerActions: BannerActions,
    openNotificationSettings: Boolean = false,
    onRenameProfile: (String) -> Unit = { },
    onChangeEmail: (String) -> Unit = { },
    onFirstDayOfWeek: () -> Unit = { },
    onShareApp: () -> Unit = { },
    onCalendarIntegration: () -> Unit = { },
    onTheme: () -> Unit = { },
    onDarkMode: () -> Unit = { },
    onFeedback: (String) -> Unit = { },
    onRecommendApps: (String) -> Unit = { },
    onSelectProfile: () -> Unit = { },
    onAddProfile: () -> Unit = { },
    onChatWithUs: () -> Unit = { },
    onDeleteProfile: (TiimoProfile) -> Unit = { },
    onDeleteAccount: () -> Unit = { },
    onSyncProfile: () -> Unit = { },
    onShowFeature: (urls: String, packageName: String) -> Unit = { _, _ -> },
    onClickMenuItem: () -> Unit = { },
    onNavigateTo: (NavDirections) -> Unit = { },
    onConsumeDeeplink: () -> Unit = { },
    onMigrate: () -> Unit = { },
    onClearError: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // `remember` is keyed on the view model, so each flow is read again only when a different view
    // model instance is passed in.
    val state by remember(viewModel) { viewModel.menuStateFlow }
    val profileUiState by remember(viewModel) { viewModel.profileUiStateFlow }
    val freemiumState by remember(freemiumBannerViewModel) { freemiumBannerViewModel.state }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Close the bottom sheet on back press while it is visible
    BackHandler(enabled = sheetState.isVisible) {
        // hide() is a suspend function and the BackHandler callback is not, so it runs in the
        // composition-scoped coroutine scope.
        scope.launch {
            sheetState.hide()
        }
    }

    AppTheme {
        // While isLoadingDismissible is true, content is not composed at all, and the overlay at
        // the end of this block is composed as well.
        if (state.isLoadingDismissible) {
            LoadingIndicatorDismissible(Color(themeViewModel.getPrimaryColorValue()))
        } else {
            content(
                profileUiState,
                freemiumState,
                bannerActions,
                onRenameProfile,
                onChangeEmail,
                onFirstDayOfWeek,
                onShareApp,
                onCalendarIntegration,
                onTheme,
                onDarkMode,
                onFeedback,
                onRecommendApps,
                onSelectProfile,
                onAddProfile,
                onChatWithUs,
                onDeleteProfile,
                onDeleteAccount,
                onSyncProfile,
                onShowFeature,
                onClickMenuItem,
                onNavigateTo,
                onClearError,
                viewModel::logout
            )
        }

        // This runs during composition, so onMigrate repeats on each recomposition while goToLogin
        // stays true.
        if (state.goToLogin) {
            onMigrate()
        }

        if (state.showDeveloperLogin) {
            // The effect is keyed on sheetState, so it runs once while showDeveloperLogin stays
            // true. toggleMenu is called only after show() returns. If the flag turns false and
            // then true again, the effect starts over.
            LaunchedEffect(sheetState) {
                sheetState.show()
                viewModel.toggleMenu()
            }
        }

        // This is composed after content, as an overlay tinted with the theme's half-alpha loading
        // colour.
        if (state.isLoading) {
            LoadingIndicatorScreen(ThemeValues.colors.loadingIndicatorHalfAlphaColor)
        }

        if (state.isLoadingDismissible) {
            LoadingIndicatorDismissible(ThemeValues.colors.loadingIndicatorHalfAlphaColor)
        }

        // Also called during composition, so both callbacks repeat on each recomposition while
        // openNotificationSettings is true.
        if (openNotificationSettings) {
            onNavigateTo(MainScreenDirections.toPrefs())
            onConsumeDeeplink()
        }
    }
}
