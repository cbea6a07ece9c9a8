/*
 * Runs the login screen. The activity injects its view models from the application graph, binds
 * the layout to the login view model and reacts to each one-shot login event. After a successful
 * login, it asks the view model for the user's profiles. It then opens the main activity directly
 * or shows a profile chooser first. Other buttons open onboarding, show a view-only info sheet, or
 * show an e-mail input sheet that asks the view model for a password reset.
 */
package com.garrebex.androidapp

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.input.input
import com.garrebex.core.util.livedata.LoginEvent
import com.garrebex.core.util.toast
import com.garrebex.core.viewmodel.LoginViewModel
import com.garrebex.core.viewmodel.ProfileViewModel
import databinding.ActivityLoginBinding
import fragments.ProfileChooserDialog
import kotlinx.coroutines.launch
import javax.inject.Inject

class LoginActivity : AppCompatActivity() {

    /**
     * Both view models are filled in by the inject call at the top of onCreate, so they must not
     * be read before that call runs.
     */
    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var loginViewModel: LoginViewModel

    private fun startOnboarding() {
        startActivity(Intent(this, OnboardingActivity::class.java))
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    fun showInvalidCredentialsError() {
        MaterialDialog(this).show {
            message(R.string.Wrong_email_or_password)

            positiveButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as TiimoApplication).applicationGraph().inject(this)

        // The theme is applied before the base onCreate so the window is created without an action
        // bar.
        setTheme(R.style.AppTheme_NoActionBar)

        super.onCreate(savedInstanceState)

        // inflate view and apply bindings
        DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login).apply {
            // A lifecycle owner lets LiveData-backed expressions in the layout update while the
            // activity is active.
            lifecycleOwner = this@LoginActivity

            // view model
            setViewModel(loginViewModel)
        }.apply {
            // Each event is acted on once. If contentIfNotHandled gives null because the event was
            // already consumed, the observer returns early. This covers a re-observed LiveData
            // that hands back its last value after the activity is recreated.
            loginViewModel.loginEvent.observe(this@LoginActivity) { event ->
                val loginEvent = event.contentIfNotHandled ?: return@observe

                when (loginEvent) {
                    LoginEvent.LogIn -> {
                        userLoggedIn()
                    }
                    LoginEvent.ResetPassword -> {
                        showPasswordResetToast()
                    }
                    LoginEvent.InvalidPasswordOrEmail -> {
                        showInvalidCredentialsError()
                    }
                    LoginEvent.RequiresPasswordReset -> {
                        showPasswordResetRequired()
                    }
                }
            }

            // register onboarding button
            onboardingButton.setOnClickListener { startOnboarding() }
            viewOnlyInfoButton.setOnClickListener { // Show view only info dialog
                MaterialDialog(this@LoginActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
                        .title(R.string.View_only)
                        .message(R.string.Enabling_this_means_you_only_view_the_schedule_and)
                        .show()
            }

            // The text typed into the sheet is passed to resetPassword when the input is
            // confirmed.
            forgotPasswordButton.setOnClickListener {
                MaterialDialog(this@LoginActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
                    .input { _, text ->
                        loginViewModel.resetPassword(text.toString())
                    }
                    .title(R.string.E_mail)
                    .positiveButton(R.string.Send)
                    .show()
            }
        }
    }

    fun showPasswordResetToast() {
        toast(this, getString(R.string.password_reset_toast))
    }

    private fun showPasswordResetRequired() {
        MaterialDialog(this).show {
            message(R.string.force_password_reset_message)
            positiveButton(R.string.Ok)
        }
    }

    private fun showProfileChooser() {
        ProfileChooserDialog.newInstance {
            startMainActivity()
        }.apply {
            // The chooser cannot be dismissed, so the user must pick a profile; the callback given
            // to newInstance then starts the main activity.
            isCancelable = false
            // show throws IllegalStateException if the fragment manager has already saved its
            // state; that error is caught and handed to rk.a_2.c instead of crashing the activity.
            try {
                show(this@LoginActivity.supportFragmentManager, "SELECT_PROFILE")
            } catch (t: IllegalStateException) {
                rk.a_2.c(t)
            }
        }
    }

    fun userLoggedIn() {
        // The profile lookup runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            // find out if user has multiple profiles
            val profiles = loginViewModel.getProfilesForUser()

            // One profile goes straight to the main activity; zero or several profiles both lead
            // to the chooser.
            if (profiles.size == 1) {
                startMainActivity()
            } else {
                showProfileChooser()
            }
        }
    }
}
