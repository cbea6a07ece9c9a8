/*
 * Backs the profile ("me") screen. onCreate injects four dependencies. onCreateView inflates the
 * binding, ties the layout to MeViewModel and the primary colour, and observes
 * MeViewModel.navigationEvent. Each MeEvent is sent to one private helper, which opens a dialog,
 * another activity or a web page. Dialog callbacks hand the user's choice back to MeViewModel. The
 * binding is only valid from onCreateView on, so anything that touches it must run after
 * inflation.
 */
package com.garrebex.androidapp.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import browser.openUrl

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.garrebex.androidapp.LoginActivity
import com.garrebex.androidapp.R
import com.garrebex.androidapp.SettingsActivity
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.core.util.NotificationUtilities
import com.garrebex.core.util.datastore.profile.TiimoProfile
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.MeEvent
import com.garrebex.core.viewmodel.CurrentActivityViewModel
import com.garrebex.core.viewmodel.MeViewModel
import com.garrebex.core.viewmodel.ThemeViewModel
import com.garrebex.core.webapi.util.SessionManager

import confirmation.ConfirmDialog

import databinding.FragmentMeBinding

import dialogs.CalendarSelectDialog
import dialogs.NightModeDialog
import dialogs.ProfileSelectDialog
import dialogs.ThemePickerDialog

import im.crisp.client.ChatActivity

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import logging.ErrorLogger

import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields

import textinput.EditTextDialog

import theme.ColorState

class MeFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading it earlier, as applyPrimaryColor does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMeBinding

    /**
     * The annotation targets the setter, so injection assigns this property through its setter
     * rather than the field.
     */
    @set:Inject
    lateinit var meViewModel: MeViewModel
    @Inject lateinit var sessionManager: SessionManager
    @Inject
    lateinit var themeViewModel: ThemeViewModel
    @Inject lateinit var currentActivityViewModel: CurrentActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as TiimoApplication).applicationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun openInstagram() {
        val uri = Uri.parse("http://instagram.com/plannerco")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        // Limiting the intent to one package makes startActivity throw ActivityNotFoundException
        // when that app is missing. The catch then opens the same address through openUrl.
        likeIng.setPackage("com.instagram.android")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            // If the fragment is detached, context is null and nothing opens.
            context?.let { openUrl(it, "http://instagram.com/plannerco") }
        }
    }

    private fun logoutUser() {
        // The coroutine belongs to the fragment's lifecycle. If there is no context, no step runs:
        // the session is not logged out and data is not cleared.
        lifecycleScope.launch {
            context?.let { c ->
                sessionManager.logout()
                currentActivityViewModel.clearData()
                NotificationUtilities.dismissOngoingNotification(c)
                startActivity(
                    Intent(c, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                // The session and local data are cleared before LoginActivity starts. The
                // task is cleared so Back cannot return to signed-in screens.
                activity?.finish()
            }
        }
    }

    private fun showCalendarSelect() {
        (CalendarSelectDialog.newInstance()).show(requireActivity().supportFragmentManager, "CAL_SELECT")
    }

    private fun openChangeProfile() {
        // The chosen profile is applied inside lifecycleScope, so the work is tied to the
        // fragment's lifecycle.
        ProfileSelectDialog.newInstance { tp ->
            lifecycleScope.launch {
                meViewModel.setSelectedProfile(tp)
            }
        }.show(requireActivity().supportFragmentManager, "SELECT_PROFILE")
    }

    private fun openDarkModeDialog() {
        val d = NightModeDialog()
        d.setOnModeSelected { mode ->
            meViewModel.setNightMode(mode)
        }
        // When the fragment has no activity, the dialog is silently not shown.
        activity?.let {
            val fm = it.supportFragmentManager
            if (fm != null) {
                d.show(fm, "DARK_MODE")
            }
        }
    }

    private fun openBlog() {
        context?.let { openUrl(it, "https://www.plannerco.example/blog") }
    }

    private fun openFacebookPage() {
        context?.let { c ->
            try {
                // getPackageInfo throws when the app is not installed. The general catch below
                // then falls back to the browser.
                c.packageManager.getPackageInfo("com.facebook.katana", 0)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/plannerco/")
                )
                // A null result means no installed activity handles this deep link, so the page
                // opens by web address instead.
                if (intent.resolveActivity(c.packageManager) != null) {
                    startActivity(intent)
                } else {
                    // open in browser instead
                    context?.let { openUrl(it, "https://www.facebook.com/plannerco") }
                }
            } catch (e: java.lang.Exception) {
                // open in browser
                openUrl(c, "https://www.facebook.com/plannerco")
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/plannerco"))
            }
        }
    }

    private fun shareApp() {
        // Builds a plain-text share of the store link, shown through a system chooser with no
        // title.
        val s = Intent("android.intent.action.SEND")
        s.type = "text/plain"
        s.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.recommendation_text))
        s.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.garrebex.androidapp")
        s.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name))
        // Plain assignment replaces any flags already set on the intent.
        s.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(s, null))
    }

    private fun openFeatureRequests() {
        context?.let { openUrl(it, "https://feedback.plannerco.example/") }
    }

    private fun openSupport() {
        context?.let { openUrl(it, "https://support.plannerco.example") }
    }

    private fun openHelpChat() {
        startActivity(Intent(requireContext(), ChatActivity::class.java))
    }

    private fun launchAddProfile() {
        activity?.let {
            // With allowEmpty set, an empty name is passed through to createProfile unchanged.
            val d = EditTextDialog.newInstance(getString(R.string.Add_new_profile), getString(R.string.Name), allowEmpty = true) { newProfileName ->
                meViewModel.createProfile(newProfileName)
            }

            try {
                // show can throw IllegalStateException, for example once the activity's state has
                // been saved. The exception is logged instead of crashing the screen.
                d.show(it.supportFragmentManager, "ADD_PROFILE")
            } catch (e: IllegalStateException) {
                ErrorLogger.logException(e)
            }
        }
    }

    private fun launchDeleteProfile(profile: TiimoProfile) {
        activity?.let {
            val d = ConfirmDialog.newInstance(
                getString(R.string.Are_you_sure_you_want_to_delete_the_profile) + "\"${profile.name}\"",
                getString(R.string.If_you_delete_the_profile_all_activities_and_routi)
            ) {
                // Deletion runs only after the user confirms, and inside lifecycleScope.
                lifecycleScope.launch {
                    meViewModel.deleteProfile(profile)
                }
            }

            try {
                d.show(it.supportFragmentManager, "DELETE_PROFILE")
            } catch (e: IllegalStateException) {
                ErrorLogger.logException(e)
            }
        }
    }

    private fun launchEditProfileName() {
        // If profileName holds no value yet, the method returns without showing a dialog.
        val profileName = meViewModel.profileName.value ?: return

        // The dialog is pre-filled with the current name, and an empty result is allowed through.
        val dialog = EditTextDialog.newInstance(getString(R.string.Change_profile_name), getString(R.string.Name), profileName, allowEmpty = true) { newName ->
            meViewModel.setCurrentProfileName(newName)
        }

        activity?.let {
            try {
                dialog.show(it.supportFragmentManager, "EDIT_NAME")
            } catch (e: IllegalStateException) {
                ErrorLogger.logException(e)
            }
        }
    }

    private fun showThemePicker() {
        ThemePickerDialog.newInstance().apply {
            show(requireActivity().supportFragmentManager, "THEME")
        }
    }

    private fun applyPrimaryColor(i: Int) {
        // Tints the background drawable of the colour swatch. It needs binding to be initialised.
        binding.primaryColorBackground.background.setTint(i)
    }

    private fun showFirstDayOfWeekPicker() {
        val context = context ?: return

        // Only these three days are offered, in this display order.
        val days = listOf(
            getString(R.string.Saturday),
            getString(R.string.Sunday),
            getString(R.string.Monday)
        )

        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
            .title(R.string.First_day_of_week)
            .listItems(items = days) { _, _, t ->
                val day = when (t) {
                    getString(R.string.Saturday) -> DayOfWeek.SATURDAY
                    getString(R.string.Sunday) -> DayOfWeek.SUNDAY
                    getString(R.string.Monday) -> DayOfWeek.MONDAY
                    else -> WeekFields.of(Locale.getDefault()).firstDayOfWeek
                }
                meViewModel.setFirstDayOfWeek(day)
            }
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentMeBinding.inflate(inflater, container, false)

        // Current primary color, applied once the binding is set up
        val primaryColor = themeViewModel.getPrimaryColor()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is never touched after that.
        themeViewModel.primaryColorLive.observe(viewLifecycleOwner) { color ->
            applyPrimaryColor(color)
        }

        // Routes each MeEvent from the view model to the helper that handles it. Navigation stays
        // in the fragment while the view model only emits events.
        meViewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                MeEvent.CalendarImport -> showCalendarSelect()
                MeEvent.ChangeLightDarkMode -> openDarkModeDialog()
                MeEvent.ChangeProfile -> openChangeProfile()
                MeEvent.GoToHelpChat -> openHelpChat()
                // Opens the settings screen directly, with no dialog in between.
                MeEvent.OpenNotificationSettings -> startActivity(Intent(context, SettingsActivity::class.java))
                MeEvent.OpenSupport -> openSupport()
                MeEvent.ChangeColorTheme -> showThemePicker()
                MeEvent.OpenBlogs -> openBlog()
                MeEvent.OpenPrivacyPolicy -> openPrivacyPolicy()
                MeEvent.OpenTermsAndPrivacy -> openTermsOfUse()
                MeEvent.OpenFacebook -> openFacebookPage()
                MeEvent.OpenInstagram -> openInstagram()
                MeEvent.SignOut -> logoutUser()
                MeEvent.Share -> shareApp()
                MeEvent.OpenSuggestionCenter -> openFeatureRequests()
                is MeEvent.LaunchDeleteProfile -> launchDeleteProfile(it.profile)
                MeEvent.LaunchAddProfile -> launchAddProfile()
                MeEvent.LaunchEditProfileName -> launchEditProfileName()
                MeEvent.StartSetFirstDayOfWeek -> showFirstDayOfWeekPicker()
            }
        })

        // Color state handed to the layout binding
        val colorState = ColorState(themeViewModel.getPrimaryColor())

        binding.apply {
            // Giving the binding a lifecycle owner lets LiveData expressions in the layout refresh
            // on their own.
            lifecycleOwner = viewLifecycleOwner
            me = meViewModel
            mainColorState = colorState
            // The initial tint, applied here because binding now exists.
            applyPrimaryColor(primaryColor)
        }

        return binding.root
    }

    private fun openTermsOfUse() {
        // Hands the address to whatever app handles ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.plannerco.example/terms-of-use")))
    }

    private fun openPrivacyPolicy() {
        // Same approach as openTermsOfUse, with the privacy-policy address.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.plannerco.example/privacy-policy")))
    }

    override fun onDestroyView() {
        // Only delegates to the superclass.
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Only delegates to the superclass.
        super.onDestroy()
    }

    /**
     * Declares no members.
     */
    companion object
}
