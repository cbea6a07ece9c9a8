/*
 * The Compose UI of the Me screen. content lays out a LazyColumn of rows with an error dialog
 * beside it, MeRow draws each tappable row, and blogPostCard draws one blog card. The rows only
 * forward taps to the callbacks passed in, which all default to no-ops, so the caller owns every
 * side effect apart from the navigation directions built here. MeViewData and FreemiumBannerState
 * decide on each composition which optional rows appear.
 */
package ui.me

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavDirections
import app.compose.BannerActions
import app.compose.FreemiumBanner
import app.compose.ThemeColors
import app.main.MainScreenDirections
import blog.CarouselItem
import com.garrebex.androidapp.R
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import subscription.FreemiumBannerState

// Where the feedback, follow-us and blog rows lead.
private const val FEEDBACK_ADDRESS = "hello@dayplanner.example"
/**
 * This constant and the next are passed together to onShowFeature as its urls and packageName
 * arguments.
 */
private const val FOLLOW_US_URL = "http://instagram.com/plannerco"
private const val FOLLOW_US_PACKAGE = "com.instagram.android"
/**
 * This is passed to onRecommendApps by the outlined button after the carousel, not by a row.
 */
private const val BLOG_URL = "https://www.plannerco.example/blog"

/**
 * The Me screen's list: the freemium banner while it should show, the profile and account rows,
 * the settings rows, the blog carousel and the app version. Each row hands its tap to the given
 * action; a purchase error is shown in a dialog until it is cleared.
 */
@Composable
internal fun content(
    meViewData: MeViewData,
    bannerState: FreemiumBannerState,
    actions: BannerActions,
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
    onClearError: () -> Unit = { },
    onLogout: () -> Unit = { },
    onBack: () -> Unit = { },
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // The banner is the first item only while shouldShow holds. Otherwise the list starts with
        // the profile name row.
        if (bannerState.shouldShow) {
            item { FreemiumBanner(bannerState, actions) }
        }
        // The profile's own name is the row title, and a tap passes that current name to
        // onRenameProfile.
        item { MeRow(meViewData.profile.name) { onRenameProfile(meViewData.profile.name) } }
        // The select and delete profile rows appear only with more than one profile, so a lone
        // profile cannot be deleted from this list.
        if (meViewData.hasMultipleProfiles) {
            item { MeRow(stringResource(R.string.me_select_profile), onClick = onSelectProfile) }
        }
        // This row always shows. A lock only adds the icon, and the tap still reaches
        // onAddProfile.
        item { MeRow(stringResource(R.string.Add_new_profile), locked = meViewData.isAddProfileLocked, onClick = onAddProfile) }
        if (meViewData.hasMultipleProfiles) {
            item { MeRow(stringResource(R.string.me_delete_profile)) { onDeleteProfile(meViewData.profile) } }
        }
        // The email is shown as the row value. An empty email draws no value text.
        item { MeRow(stringResource(R.string.E_mail), meViewData.email) { onChangeEmail(meViewData.email) } }
        item { MeRow(stringResource(R.string.First_day_of_week), meViewData.currentStartWeekday, onClick = onFirstDayOfWeek) }
        item { MeRow(stringResource(R.string.me_appearance), meViewData.currentAppearance, onClick = onDarkMode) }
        item { MeRow(stringResource(R.string.me_theme), onClick = onTheme) }
        item {
            MeRow(stringResource(R.string.paywall_feature_calendar_import), locked = meViewData.isCalendarImportLocked, onClick = onCalendarIntegration)
        }
        // Notifications and message settings navigate through onNavigateTo with directions built
        // here, instead of through dedicated callbacks.
        item { MeRow(stringResource(R.string.Notifications)) { onNavigateTo(MainScreenDirections.toPrefs()) } }
        item { MeRow(stringResource(R.string.me_message_settings_title)) { onNavigateTo(MainScreenDirections.toMessageSettings()) } }
        item { MeRow(stringResource(R.string.me_sync_profile), onClick = onSyncProfile) }
        item { MeRow(stringResource(R.string.me_share_app), onClick = onShareApp) }
        // The tap passes the fixed feedback address, and the caller decides how to use it.
        item { MeRow(stringResource(R.string.me_feedback)) { onFeedback(FEEDBACK_ADDRESS) } }
        item { MeRow(stringResource(R.string.me_chat_with_us), onClick = onChatWithUs) }
        item { MeRow(stringResource(R.string.me_follow_us)) { onShowFeature(FOLLOW_US_URL, FOLLOW_US_PACKAGE) } }
        // The carousel item is left out entirely when there are no blog posts.
        if (meViewData.blogPost.isNotEmpty()) {
            item { LazyRow { ItemCardContent(meViewData.blogPost) } }
        }
        item {
            // The button content, the dialog title and the confirm text are prebuilt composable
            // lambdas taken from ComposableSingletons.
            OutlinedButton(
                onClick = { onRecommendApps(BLOG_URL) },
                modifier = Modifier.padding(ThemeColors.listPadding()),
                content = ComposableSingletons.OutlinedButtonLambda
            )
        }
        item { MeRow(stringResource(R.string.me_log_out), onClick = onLogout) }
        item { MeRow(stringResource(R.string.me_delete_account), onClick = onDeleteAccount) }
        // The version is inserted through a formatted string resource, and taps go to
        // onClickMenuItem.
        item { MeRow(stringResource(R.string.me_version, meViewData.version), onClick = onClickMenuItem) }
    }

    // This is composed outside the LazyColumn, so it overlays the list whenever purchaseError is
    // non-null. Dismissing and confirming both call onClearError, and the dialog stays until the
    // caller nulls the error.
    bannerState.purchaseError?.let { error ->
        AlertDialog(
            onDismissRequest = onClearError,
            title = ComposableSingletons.ErrorTextLambda,
            text = { Text(error) },
            confirmButton = { TextButton(onClick = onClearError, content = ComposableSingletons.TextButtonLambda) }
        )
    }
}

/**
 * Draws one full-width clickable row with the title first, then an optional value and an optional
 * lock icon at the end.
 */
@Composable
private fun MeRow(title: String, value: String = "", locked: Boolean = false, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = ThemeColors.listPadding(), vertical = ThemeColors.mediumSize()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the value and icon leave, which pushes them to
        // the end.
        Text(title, modifier = Modifier.weight(1f))
        // An empty value, which is the default, draws nothing instead of an empty Text.
        if (value.isNotEmpty()) Text(value)
        // The lock is decorative, with a null description, and it does not disable the row's
        // click.
        if (locked) Icon(painterResource(R.drawable.ic_lock), contentDescription = null, modifier = Modifier.size(ThemeColors.iconSize()))
    }
}

/**
 * One blog card; a tap opens the post.
 */
@Composable
fun blogPostCard(article: CarouselItem) {
    // The context is read during composition so it can be handed to the card content together with
    // the intent.
    val context = LocalContext.current
    // A view intent for the article's link is built on every composition and passed down
    // unstarted.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(article.link()))
    // Each card has a fixed 280dp width, is padded by the small spacing and has rounded corners
    // from the theme radius.
    Card(
        modifier = Modifier
            .width(280.dp)
            .padding(ThemeColors.smallSpacing()),
        shape = RoundedCornerShape(ThemeColors.cornerRadius())
    ) {
        ConstraintLayout(modifier = Modifier.padding(ThemeColors.mediumSize())) {
            ArticleCardContent(article, context, intent)
        }
    }
}
