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
import app.loading2.LoadingIndicatorDismissible
import app.loading2.LoadingIndicatorScreen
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
    freemiumViewModel: FreemiumBannerViewModel,
    freemiumBannerClickListener: BannerActions,
    navigateOnStart: Boolean = false,
    onNameChange: (String) -> Unit = { },
    onEmailChange: (String) -> Unit = { },
    onAddProfile: () -> Unit = { },
    onDeleteProfile: () -> Unit = { },
    onLogout: () -> Unit = { },
    onDeleteAccount: () -> Unit = { },
    onSubscribe: () -> Unit = { },
    onThemeSelected: (String) -> Unit = { },
    onStartWeekdayChange: (String) -> Unit = { },
    onDarkModeClick: () -> Unit = { },
    onAboutClick: () -> Unit = { },
    onSupportClick: () -> Unit = { },
    onProfileSelected: (TiimoProfile) -> Unit = { },
    onSubscriptionClick: () -> Unit = { },
    onImportCalendar: () -> Unit = { },
    onPreferenceChange: (key: String, value: String) -> Unit = { _, _ -> },
    onFeedbackClick: () -> Unit = { },
    onNavigate: (NavDirections) -> Unit = { },
    onNavigated: () -> Unit = { },
    onGoToLogin: () -> Unit = { },
    onPurchaseErrorShown: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on viewModel, so the same state holder is kept across recompositions and re-read only
    // when the view model instance changes.
    val state by remember(viewModel) { viewModel.menuStateFlow }
    val profileUiState by remember(viewModel) { viewModel.profileUiStateFlow }
    val freemiumState by remember(freemiumViewModel) { freemiumViewModel.state }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Close the bottom sheet on back press while it is visible
    BackHandler(enabled = sheetState.isVisible) {
        // hide() is a suspend function, so it needs the composition-bound scope.
        scope.launch {
            sheetState.hide()
        }
    }

    AppTheme {
        // While dismissible loading is shown, content is not composed, so none of its callbacks
        // can fire.
        if (state.isLoadingDismissible) {
            LoadingIndicatorDismissible(Color(themeViewModel.primaryColorValue))
        } else {
            content(
                profileUiState,
                freemiumState,
                freemiumBannerClickListener,
                onNameChange,
                onEmailChange,
                onAddProfile,
                onDeleteProfile,
                onLogout,
                onDeleteAccount,
                onSubscribe,
                onThemeSelected,
                onStartWeekdayChange,
                onDarkModeClick,
                onAboutClick,
                onSupportClick,
                onProfileSelected,
                onSubscriptionClick,
                onImportCalendar,
                onPreferenceChange,
                onFeedbackClick,
                onNavigate,
                onPurchaseErrorShown
            )
        }

        // This is called during composition, not in an effect, so it fires again on every
        // recomposition while goToLogin stays true.
        if (state.goToLogin) {
            onGoToLogin()
        }

        if (state.showDeveloperLogin) {
            // Keyed on sheetState, so this runs once while showDeveloperLogin stays true. show()
            // suspends until the sheet is shown, so toggleMenu() runs only after that. If the flag
            // turns false first, the effect is cancelled and toggleMenu() is skipped.
            LaunchedEffect(sheetState) {
                sheetState.show()
                viewModel.toggleMenu()
            }
        }

        if (state.isLoading) {
            LoadingIndicatorScreen(ThemeValues.colors.loadingIndicatorHalfAlphaColor)
        }

        if (state.isLoadingDismissible) {
            LoadingIndicatorDismissible(ThemeValues.colors.loadingIndicatorHalfAlphaColor)
        }

        // Also called during composition, so both callbacks repeat on each recomposition while
        // navigateOnStart is true.
        if (navigateOnStart) {
            onNavigate(MainScreenDirections.actionGlobalSub())
            onNavigated()
        }
    }
}
