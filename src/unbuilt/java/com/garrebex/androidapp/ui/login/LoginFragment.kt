/*
 * Runs a login screen where email and password fields are bound to a LoginViewModel, alongside a
 * Google sign-in flow and the routing to a profile choice after login. onCreate registers the
 * Google result launcher before any view exists. onCreateView then wires the binding, the login
 * button's loading state and observers for the view model's loading, event and error streams. A
 * LogIn event calls observeProfiles, which fetches profiles and either selects the only one and
 * goes home or shows a picker whose callback goes home. Google sign-in runs from the button
 * through beginGoogleSignIn and the launcher to handleSignInResult, ending in
 * loginViewModel.signInWithGoogle.
 */
package com.garrebex.androidapp.ui.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.garrebex.androidapp.R
import com.garrebex.androidapp.compose.components.button.ButtonState
import com.garrebex.androidapp.ui.common.ProfileViewModel
import com.garrebex.androidapp.ui.common.profile.SelectProfileDialog
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.LoginEvent
import com.garrebex.core.util.toast

import databinding.FragmentLoginBinding

import dialogs.SingleLineEditTextDialog

import java.io.IOException

import navargs.LoginFragmentArgs

import signin.beginGoogleSignIn
import signin.googleSignInClient
import signin.registerGoogleSignInLauncher

class LoginFragment : Hilt_LoginFragment() {
    private val loginViewModel: LoginViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    private val navArgs: LoginFragmentArgs by navArgs()

    /**
     * Non-null only while a picker shown by observeProfiles is pending; its isAdded state stops a
     * second picker from opening on a later profiles emission.
     */
    private var selectProfileDialog: SelectProfileDialog? = null

    /**
     * Assigned in onCreate, because AndroidX requires result launchers to be registered before the
     * fragment reaches STARTED; the Google button's success callback launches through it.
     */
    private lateinit var signInWithGoogleLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signInWithGoogleLauncher = registerGoogleSignInLauncher { result ->
            handleSignInResult(result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginBinding.inflate(inflater, container, false)
            .also {
                val email = navArgs.email
                // A missing nav-arg email becomes an empty string, so the bound field always
                // starts with a non-null value.
                loginViewModel.email = email ?: ""
                it.setViewModel(loginViewModel)
                // Binds data-binding LiveData updates to the view's lifecycle rather than the
                // fragment's, so observers stop when the view is destroyed.
                it.setLifecycleOwner(viewLifecycleOwner)
                // The "done" key on the keyboard submits the login form
                it.passwordInput.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        loginViewModel.login()
                    }
                    // Returning false reports the action as unhandled, so the keyboard still does
                    // its default handling after login starts.
                    false
                }
            }
        val loginButton = binding.loginButton.apply {
            setOnClick {
                // Hides the soft keyboard using the root view's window token before starting the
                // same login call that the keyboard's done action makes.
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                loginViewModel.login()
            }
            setText(R.string.Login)
        }
        loginViewModel.loading.observe(viewLifecycleOwner) {
            // Maps the loading flag onto the button: true shows Loading and false shows Enabled,
            // so taps are reflected while a login is in flight.
            val buttonState = when (it) {
                true -> { ButtonState.Loading() }
                false -> { ButtonState.Enabled() }
            }
            loginButton.state = buttonState
        }

        binding.googleSignInLayout.googleSignInButton.setOnClickListener {
            // Takes two callbacks: the first turns the result's intent sender into a request for
            // the registered launcher, and the second reports failure, using the exception when
            // present or a generic dialog when it is null.
            beginGoogleSignIn(
                { result ->
                    signInWithGoogleLauncher.launch(
                        IntentSenderRequest.Builder(result.Y().intentSender).build()
                    )
                },
                { exception ->
                    if (exception != null) {
                        showError(exception)
                    } else {
                        showErrorDialog(R.string.Unable_to_login)
                    }
                }
            )
        }

        // While Google sign-in is loading, a full-screen loading container covers the form.
        loginViewModel.googleLoading.observe(viewLifecycleOwner) {
            binding.fullScreenLoadingContainer.isVisible = it
        }
        loginViewModel.events.observe(viewLifecycleOwner, EventObserver {
            // Every LoginEvent value has one branch, each either navigating, showing a toast or
            // dialog, or starting the profile flow.
            when (it) {
                LoginEvent.LogIn -> observeProfiles()
                LoginEvent.ResetPassword -> showPasswordResetToastMessage()
                LoginEvent.InvalidPasswordOrEmail -> showErrorDialog(R.string.Wrong_email_or_password)
                LoginEvent.RequiresPasswordReset -> showForcePasswordResetMessage()
                LoginEvent.CreateNewAccount -> navigateToOnboarding()
                LoginEvent.OpenResetPassword -> showResetPasswordDialog()
                LoginEvent.SignInWithGoogleError -> showErrorDialog(R.string.Unable_to_login)
                LoginEvent.GetProfilesError -> showErrorDialog(R.string.error_loading_profiles)
                LoginEvent.CreateProfileError -> showErrorDialog(R.string.Unable_to_login)
            }
        })
        loginViewModel.error.observe(viewLifecycleOwner) {
            // Only IOException produces a toast here; other error values are observed but show
            // nothing.
            if (it is IOException) {
                toast(R.string.errorMessage_not_connected_to_internet_title)
            }
        }

        return binding.root
    }

    private fun navigateToOnboarding() {
        findNavController().navigate(R.id.onBoardingFragment)
    }

    private fun handleSignInResult(result: ActivityResult) {
        // A cancelled or failed result returns without any message.
        if (result.resultCode != Activity.RESULT_OK) return
        val credential = googleSignInClient().getSignInCredentialFromIntent(result.data)
        val idToken = credential.q0()
        // Without an ID token nothing is sent to the view model; the user only sees the generic
        // login error dialog.
        if (idToken == null) {
            showErrorDialog(R.string.Unable_to_login)
            return
        }
        val googleId = credential.id
        // Fall back to other credential fields, and finally the account id
        val email = credential.d0() ?: credential.i() ?: credential.id

        loginViewModel.signInWithGoogle(idToken, googleId, email)
    }

    private fun showPasswordResetToastMessage() {
        toast(getString(R.string.password_reset_toast))
    }

    private fun showResetPasswordDialog() {
        // With no activity attached nothing is shown; the text entered in the dialog goes straight
        // to requestPasswordReset.
        activity?.supportFragmentManager?.let { fragmentManager ->
            SingleLineEditTextDialog.newInstance(
                title = getString(R.string.E_mail),
                prompt = getString(R.string.E_mail),
                emailInputInput = true
            ) { emailString ->
                loginViewModel.requestPasswordReset(emailString)
            }.show(fragmentManager, "SingleLineEditTextDialog")
        }
    }

    private fun showError(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    private fun showErrorDialog(errorRes: Int) {
        // If the fragment has no context, for example after detaching, the error is dropped rather
        // than shown.
        context?.let {
            u8.c_2(it)
                .apply {
                    p(errorRes)
                    u()
                }
                .show()
        }
    }

    private fun showForcePasswordResetMessage() {
        context?.let {
            u8.c_2(it)
                .apply {
                    p(R.string.force_password_reset_message)
                    u(R.string.Ok)
                }
                .show()
        }
    }

    private fun observeProfiles() {
        // The fetch is started before observing, so the observer below reacts to the results as
        // profiles emits them.
        profileViewModel.fetchProfiles()
        val profilesLiveData = profileViewModel.profiles

        profilesLiveData.observe(viewLifecycleOwner) { profiles ->
            if (profiles.isNotEmpty()) {
                // Skip while a profile picker is already showing
                if (selectProfileDialog?.isAdded != true) {
                    // With one profile, it is selected and home opens directly; with two or more,
                    // the picker opens and its callback does the navigation.
                    if (profiles.size == 1) {
                        val profile = profiles.first()
                        profileViewModel.selectProfile(profile)
                        val navDirections = LoginFragmentDirections.actionLoginToHome()
                        this@LoginFragment.findNavController().navigate(navDirections)
                    } else {
                        activity?.supportFragmentManager?.let { fragmentManager ->
                            val dialog = SelectProfileDialog.newInstance {
                                // Cleared first so that, if the profiles emit again later, the
                                // isAdded guard no longer blocks a new picker.
                                selectProfileDialog = null

                                val action =
                                    LoginFragmentDirections.actionLoginToHome()
                                this@LoginFragment.findNavController().navigate(action)
                            }
                            dialog.show(fragmentManager, SelectProfileDialog.TAG)
                            // Stored right after show, so a later emission checks isAdded on this
                            // dialog.
                            this.selectProfileDialog = dialog
                        }
                    }
                }
            }
        }
    }
}
