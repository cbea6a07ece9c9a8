/*
 * Extension functions that carry out the actions of the "me" screen on MeFragment: opening
 * dialogs, navigating and launching external apps. Most actions need the fragment to be attached,
 * so they go through activity or context and do nothing when those are null. User choices made in
 * dialogs are passed to meViewModel, and suspending view-model calls run in lifecycleScope.
 * Showing a DialogFragment can throw IllegalStateException after the fragment manager has saved
 * its state, so several actions catch and log that error instead of crashing.
 */
package ui.me

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.garrebex.androidapp.ui.me.MeFragment
import intents.MailIntents
import app.calendar.CalendarSelectDialogFragment
import app.core.SubscriptionOfferGate
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.common.profile.SelectProfileDialog
import com.garrebex.core.R as CoreR
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import com.garrebex.core.util.extensions.navigateSafely
import com.garrebex.core.util.toast
import ui.confirmdialog.ConfirmationDialog
import ui.darkmode.DarkModeSelectDialog
import app.main.MainScreenDirections
import im.crisp.client.ChatActivity
import input.InputDialogs
import java.util.Locale
import kotlinx.coroutines.launch
import kotlin.collections.listOf
import logging.Logger
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields
import app.ui.theme.ThemeDialogFragment

/**
 * Tries the given package first. If no activity in that package handles the URL, it falls back to
 * MailIntents.openUrl, which is skipped when the fragment is detached.
 */
fun MeFragment.openUrlInPackage(urls: String, packageName: String) {
    val hpIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urls))
    hpIntent.setPackage(packageName)
    try {
        startActivity(hpIntent)
    } catch (e: ActivityNotFoundException) {
        context?.let { MailIntents.openUrl(it, urls) }
    }
}

/**
 * Asks for confirmation before deleting the given profile. The deletion runs only from onConfirm,
 * inside lifecycleScope.
 */
fun MeFragment.showDeleteProfileDialog(profile: TiimoProfile) {
    activity?.let {

        // The profile name is added after the localized question, separated by one space.
        val message = getString(CoreR.string.Are_you_sure_you_want_to_delete_the_profile) +
                " " + profile.name
        val informativeText = getString(CoreR.string.If_you_delete_the_profile_all_activities_and_routi)

        ConfirmationDialog.create(
            title = message, message = informativeText,
            onConfirm = {
                lifecycleScope.launch {
                    meViewModel.deleteProfile(profile)
                }
            }
        ).also { dialog ->
            try {
                dialog.show(it.supportFragmentManager, "DELETE_PROFILE")
            } catch (ise: IllegalStateException) {
                Logger.error(ise)
            }
        }
    }
}

/**
 * Lets the user enter a new email address, which is checked against the platform email pattern.
 * The result decides the follow-up: a confirmation that can open a mail app, or an error toast.
 */
fun MeFragment.showChangeEmailDialog(currentEmail: String) {
    InputDialogs.show(
        headline = getString(CoreR.string.Change_email_address),
        enterText = getString(CoreR.string.Please_enter_a_new_email),
        previousEntry = currentEmail,
        patternToMatch = Patterns.EMAIL_ADDRESS,
        preventMatchingPreviousEntry = true,
        onEdited = {newEmail -> lifecycleScope.launch {
            // updateEmail returns whether the change succeeded; false leads to the error toast.
            if (meViewModel.updateEmail(newEmail)) {
                // The coroutine may resume after the fragment detaches, in which case context is
                // null and no confirmation appears.
                context?.run {
                    // ACTION_MAIN with CATEGORY_APP_EMAIL opens the main screen of any email app
                    // rather than a compose screen.
                    val emailIntent = Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_APP_EMAIL)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Offer to open a mail app only when one is installed
                    val hasApp = emailIntent.resolveActivity(packageManager) != null

                    MaterialAlertDialogBuilder(this).
                    setMessage(CoreR.string.banner_change_email_confirmation)
                        .setPositiveButton(if (hasApp) CoreR.string.Open_mail else CoreR.string.Ok) { di, i ->
                            if (hasApp) {
                                // Qualified with the fragment because `this` inside run is the
                                // Context.
                                this@showChangeEmailDialog.startActivity(emailIntent)
                            }
                        }
                        .show()
                }
            } else {
                toast(CoreR.string.Error)
            }
        } }
    ).also{
        try {
            activity?.let { a ->
                    it.show(a.supportFragmentManager, "EDIT_EMAIL")
            }
        } catch (e: IllegalStateException) {
            Logger.error(e)
        }
    }
}

/**
 * Opens a name editor prefilled with the current profile name and renames the selected profile
 * with the entered text. The try covers building the dialog as well as showing it.
 */
fun MeFragment.showRenameProfileDialog(currentProfile: String) {
    activity?.let {
        try {
            InputDialogs.show(
                headline = getString(CoreR.string.Change_profile_name),
                enterText = getString(CoreR.string.Name),
                previousEntry = currentProfile,
                preventMatchingPreviousEntry = true,
                onEdited = {
                    lifecycleScope.launch { meViewModel.renameSelectedProfile(it) }
                }
            ).show(it.supportFragmentManager, "EDIT_NAME")
        } catch (ise: IllegalStateException) {
            Logger.error(ise)
        }
    }
}

fun MeFragment.syncProfile() {
    meViewModel.syncProfile()
}

/**
 * Uses the activity's NavController for fragmentContainerView rather than the fragment's own
 * controller. It calls navigate directly, without the navigateSafely wrapper used elsewhere.
 */
fun MeFragment.navigateTo(navDirections: NavDirections) {
    activity?.let {
        it.findNavController(R.id.fragmentContainerView).navigate(navDirections)
    }
}

/**
 * The name dialog is built only inside onHasAccessToFeature, so the AddNewProfile gate decides
 * whether it appears at all.
 */
fun MeFragment.showAddProfileDialog() {
    featureLockInteractor.requireFeature(
        featureTypeId = FeatureTypeId.AddNewProfile,
        onHasAccessToFeature = {
            activity?.let {
                InputDialogs.show(
                    headline = getString(CoreR.string.Add_new_profile),
                    enterText = getString(CoreR.string.Name),
                    preventMatchingPreviousEntry = true,
                    onEdited = {
                        lifecycleScope.launch { meViewModel.createProfile(it) }
                    }
                ).also { dialog ->
                    try {
                        dialog.show(it.supportFragmentManager, "ADD_PROFILE")
                    } catch (e: IllegalStateException) {
                        Logger.error(e)
                    }
                }
            }
        }
    )
}

/**
 * Delegates to the Fragment overload, passing this fragment's feature gate.
 */
fun MeFragment.showCalendarIntegration() = showCalendarIntegration(featureLockInteractor)

/**
 * Opens calendar selection only after the IntegrateCalendars gate grants access. It accepts any
 * Fragment together with the gate it should use.
 */
internal fun Fragment.showCalendarIntegration(featureLockInteractor: SubscriptionOfferGate) {
    featureLockInteractor.requireFeature(
        featureTypeId = FeatureTypeId.IntegrateCalendars,
        onHasAccessToFeature = {
            activity?.run {
                supportFragmentManager?.let {
                    CalendarSelectDialogFragment.newInstance().show(it, "CAL_SELECT")
                }
            }
        }
    )
}

/**
 * The chosen profile is applied in a coroutine. Unlike the other dialogs here, show is not wrapped
 * in a try.
 */
fun MeFragment.showSelectProfileDialog() {
    activity?.let {
        SelectProfileDialog.newInstance { profile ->
            lifecycleScope.launch {
                meViewModel.selectProfile(profile)
            }
        }.show(it.supportFragmentManager, "SELECT_PROFILE")
    }
}

/**
 * The negative button only dismisses the dialog. The positive button calls deleteAccount directly,
 * without lifecycleScope.
 */
fun MeFragment.openConfirmAccountDeletion() {
    context?.run {
        AlertDialog.Builder(this)
            .setTitle(CoreR.string.Do_you_want_to_delete_your_account)
            .setMessage(CoreR.string.Delete_account_confirmation_message)
            .setNegativeButton(CoreR.string.Cancel) { _, _ -> /* no-op */ }
            .setPositiveButton(CoreR.string.Delete) { di, i ->
                meViewModel.deleteAccount()
            }
            .show()
    }
}

fun MeFragment.showDarkModeDialog() {
    // The listener is attached before the dialog is shown, so the first selection already reaches
    // setDarkMode.
    DarkModeSelectDialog().apply {
        setOnModeSelectedListener {
            meViewModel.setDarkMode(it)
        }
    }.run {
        // Inside run, `this` is the dialog, so the fragment's activity is reached through the
        // qualified receiver.
        this@showDarkModeDialog.activity?.supportFragmentManager?.let {
            show(it, "DARK_MODE")
        }
    }
}

/**
 * Navigates from the activity's NavController to the subscription offer dialog, using
 * navigateSafely.
 */
fun MeFragment.navigateToSettings() {
    activity?.let {
        val action = MainScreenDirections.toSubscriptionOfferDialog()
        it.findNavController(R.id.fragmentContainerView).navigateSafely(action)
    }
}

/**
 * Shares a plain-text store link, with a localized subject and the app name as title. The chooser
 * has no title of its own.
 */
fun MeFragment.shareApp() {
    Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, getString(CoreR.string.recommendation_text))
        putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.planner")
        putExtra(Intent.EXTRA_TITLE, getString(CoreR.string.app_name))
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }.run {
        startActivity(Intent.createChooser(this, null))
    }
}

fun MeFragment.openChat() {
    activity?.run {
        startActivity(Intent(this, ChatActivity::class.java))
    }
}

fun MeFragment.showThemeDialog() {
    activity?.let {
        ThemeDialogFragment.newInstance().show(it.supportFragmentManager, "THEME")
    }
}

/**
 * Offers Saturday, Sunday or Monday in a bottom sheet and stores the chosen day through
 * meViewModel.
 */
fun MeFragment.showFirstDayOfWeekDialog() {
    context?.let {
        val items = listOf(
            getString(CoreR.string.Saturday),
            getString(CoreR.string.Sunday),
            getString(CoreR.string.Monday),
        )
        MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            title(CoreR.string.First_day_of_week)

            // The callback receives the chosen item's text, which is matched against the same
            // localized strings used to build the list.
            listItems(items = items) { _, _, which ->
                val firstDayOfWeek = when (which) {
                    getString(CoreR.string.Saturday) -> DayOfWeek.SATURDAY
                    getString(CoreR.string.Sunday) -> DayOfWeek.SUNDAY
                    getString(CoreR.string.Monday) -> DayOfWeek.MONDAY
                    else -> WeekFields.of(Locale.getDefault()).firstDayOfWeek
                }
                meViewModel.setFirstDayOfWeek(firstDayOfWeek)
            }
            show()
        }
    }
}
