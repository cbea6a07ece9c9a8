/*
 * Runs the signup screen, which offers two routes: email signup through the view model, and Google
 * sign-in through an activity-result launcher. In onCreate the fragment registers the launcher and
 * makes Back close the app. In onViewCreated it binds the layout, wires both buttons and observes
 * the view model's loading, error and event LiveData. On the Google route, a click starts the
 * sign-in, the returned intent is launched, and the result is passed to the view model. Signup and
 * sign-in outcomes come back as events that either navigate or show an error dialog.
 */
package com.garrebex.androidapp.ui.signup

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.garrebex.androidapp.R
import com.garrebex.androidapp.compose.components.button.ButtonState
import com.garrebex.androidapp.ui.loading.LoadingScreenParams
import com.garrebex.core.data.webapi.util.UserAlreadyExistsException
import com.garrebex.core.util.extensions.navigateSafely
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.SignupEvent
import com.garrebex.core.util.toast
import databinding.FragmentSignupBinding
import loading.ContinueTarget
import loading.LoadingAnimation
import signin.GoogleSignInHelper

class SignupFragment : BaseFragment(R.layout.fragment_signup) {
    val viewModel: SignupViewModel by viewModels()
    private lateinit var binding: FragmentSignupBinding
    private lateinit var signInWithGoogleLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering during creation follows the activity-result rule that launchers must be
        // registered before the fragment is started.
        signInWithGoogleLauncher = GoogleSignInHelper.registerSignInLauncher(this) { result ->
            forwardSignInResult(result)
        }

        // Back on the signup screen leaves the app instead of navigating back
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // finishAffinity closes this activity and any activities below it in the same
                // task.
                activity?.finishAffinity()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentSignupBinding.bind(view)
        binding.viewModel = viewModel
        // With a lifecycle owner set, data-binding expressions that read LiveData from viewModel
        // update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.createUserButton.apply {
            setOnClick { viewModel.signUp() }
            setText(R.string.Create_user)
            // Loading true shows the button as Loading, and false returns it to Idle.
            viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { isLoading ->
                setState(if (isLoading) ButtonState.Loading() else ButtonState.Idle())
            }
        }
        binding.signInWithGoogleButton.apply {
            button.setOnClickListener { onGoogleSignInClick(it) }
            button.setText(getString(R.string.signup_continue_with_google_button_title))
        }

        // Every error is shown as a toast. A UserAlreadyExistsException also opens a dialog that
        // offers to go to login with the entered email.
        viewModel.signUpErrorLiveData.observe(viewLifecycleOwner) { error ->
            (error as? UserAlreadyExistsException)?.let {
                context?.let { context ->
                    MaterialDialog(context).show {
                        title(R.string.Error)
                        message(R.string.An_error_occurred_Make_sure_you_have_not_created_a)
                        positiveButton(R.string.Ok) {
                            dismiss()
                            // The email is read from the field when OK is pressed, not when the
                            // error arrived.
                            viewModel.setEmail(binding.emailInput.text.toString())
                            findNavController().navigateSafely(
                                SignupFragmentDirections.toLogin(binding.emailInput.text.toString())
                            )
                        }
                        negativeButton(R.string.Cancel)
                    }
                }
            }
            toast(error?.localizedMessage)
        }

        // Each event kind either navigates or shows an error dialog. Kinds not listed are ignored.
        viewModel.getEventsLiveData().observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is SignupEvent.SignedUp -> findNavController().navigateSafely(
                    SignupFragmentDirections.toLoading(
                        LoadingScreenParams(
                            continueTo = ContinueTarget.GoToOffers,
                            animation = LoadingAnimation.FourCircles,
                            forceDataRefresh = true,
                            failedLoadingCredentials = Gson().toJson(it.credentials),
                        )
                    )
                )
                is SignupEvent.GoToLogin -> findNavController().navigateSafely(
                    SignupFragmentDirections.toLogin(
                        it.email
                    )
                )
                SignupEvent.CreateProfileError -> showErrorMessage(R.string.Unable_to_login)
                SignupEvent.GetProfilesError -> showErrorMessage(R.string.error_loading_profiles)
                SignupEvent.SignInWithGoogleError -> showErrorMessage(R.string.Unable_to_login)
                else -> Unit
            }
        })

        // This full-screen overlay is separate from the create button's own loading state.
        viewModel.getSignInLoadingLiveData().observe(viewLifecycleOwner) { isVisible ->
            binding.fullScreenLoadingContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        // This runs on every view creation, so rebuilding the view records the page view again.
        viewModel.trackSignUpPageView()
    }

    private fun forwardSignInResult(signInResult: ActivityResult) {
        // A cancelled or failed result returns quietly, without any message.
        if (signInResult.resultCode != Activity.RESULT_OK) return

        val credential = GoogleSignInHelper.getSignInClient(this).getSignInCredentialFromIntent(signInResult.data)
        val idToken = credential.googleIdToken
        if (idToken == null) {
            showErrorMessage(R.string.Unable_to_login)
        } else {
            // The name falls back from displayName to familyName to credential.id. For example,
            // with no displayName and familyName "Doe", the name is "Doe". With neither, it is the
            // id.
            viewModel.signInWithGoogle(idToken, credential.id, credential.displayName ?: credential.familyName ?: credential.id)
        }
    }

    private fun onGoogleSignInClick(view: View?) {
        GoogleSignInHelper.beginSignIn(
            this,
            onSignInResult = { result ->
                val intentSenderRequest = IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                signInWithGoogleLauncher.launch(intentSenderRequest)
            },
            onSignInError = {
                if (it != null) {
                    // A provided error text is shown as a toast. Without one, the generic
                    // login-error dialog is shown.
                    showToastMessage(it)
                } else {
                    showErrorMessage(R.string.Unable_to_login)
                }
            }
        )
    }

    private fun showToastMessage(message: String) {
        // requireContext throws when the fragment has no context, whereas showErrorMessage simply
        // shows nothing in that case.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showErrorMessage(@StringRes errorStringRes: Int) {
        // Without a context, for example after the fragment is detached, no dialog is shown.
        context?.let { context ->
            MaterialDialog(context).show {
                message(errorStringRes)
                positiveButton()
            }
        }
    }
}
