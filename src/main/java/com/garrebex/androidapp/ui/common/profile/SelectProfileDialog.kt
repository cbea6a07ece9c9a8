/*
 * Shows a bottom sheet where the user picks a profile from a list bound to a ProfileViewModel.
 * Tapping an entry selects it in the view model, passes it to the callback given to newInstance,
 * then closes the sheet. Profiles reload on every resume, and any exception the view model's state
 * emits is reported through error.
 */
package com.garrebex.androidapp.ui.common.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.SelectProfileFragmentBinding
import com.garrebex.androidapp.ui.common.ProfileViewModel
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import com.garrebex.core.util.error
import com.garrebex.core.util.TiimoException
import kotlinx.coroutines.launch
import app.profile.ProfileAdapter

class SelectProfileDialog : InjectableBottomSheetFragment() {

    private val viewModelDelegate by viewModels<ProfileViewModel>()

    /**
     * Defaults to a callback that does nothing, so taps still work when the dialog is built
     * without newInstance.
     */
    private var onDismiss: (profile: TiimoProfile) -> Unit = NoOpProfileCallback

    val viewModel: ProfileViewModel
        get() = viewModelDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = SelectProfileFragmentBinding.inflate(inflater, container, false).apply {
            // The adapter starts with no items; selection runs before the callback, so the
            // callback sees the profile already selected.
            setAdapter(ProfileAdapter(emptyList()) { profile ->
                this@SelectProfileDialog.viewModel.selectProfile(profile)
                onDismiss(profile)
                dismiss()
            })

            setViewModel(this@SelectProfileDialog.viewModel)
            // Lets bound LiveData follow the view's lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }

        viewModel.getState().observe(viewLifecycleOwner) { exception ->
            exception?.let {
                this@SelectProfileDialog.error(exception as TiimoException)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs in the fragment's lifecycle scope, so it reloads on every resume and is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch { viewModel.loadProfiles() }
    }

    companion object {

        private const val TAG = "SelectProfileDialog"

        fun newInstance(onDismiss: (profile: TiimoProfile) -> Unit): SelectProfileDialog {
            return SelectProfileDialog().apply {
                this.onDismiss = onDismiss
            }
        }
    }

    private object NoOpProfileCallback : (TiimoProfile) -> Unit {
        override fun invoke(profile: TiimoProfile) {
        }
    }
}
