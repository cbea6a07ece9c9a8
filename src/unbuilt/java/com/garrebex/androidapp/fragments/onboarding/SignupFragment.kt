/*
 * Runs the sign-up screen: the layout binds straight to CreateUserViewModel, whose exceptions
 * become toasts. When that view model emits SignedUp, the new profile id is passed to
 * QuestionViewModel so it can post the onboarding answers, and the screen navigates onward. Both
 * view models are injected in onCreate, before the view is built.
 */
package com.garrebex.androidapp.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.SignupEvent
import com.garrebex.core.util.toast
import com.garrebex.core.viewmodel.CreateUserViewModel
import com.garrebex.core.viewmodel.QuestionViewModel
import gf.SignupBinding
import kotlinx.coroutines.launch
import of.SignupNavigation

class SignupFragment : Fragment() {

    lateinit var createUserViewModel: CreateUserViewModel
    lateinit var questionViewModel: QuestionViewModel
    lateinit var binding: SignupBinding

    companion object

    private fun showExceptionToast(e: Exception?) {
        toast(this, e?.localizedMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val application = (requireActivity().application as TiimoApplication)
        // Both lateinit view models are set here, before onCreateView reads them.
        application.component().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SignupBinding.inflate(inflater, container, false)
        binding.viewModel = createUserViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        createUserViewModel.exception.observe(viewLifecycleOwner) {
            showExceptionToast(it)
        }


        // SignedUp is the only event handled, so any other SignupEvent is ignored.
        createUserViewModel.signupEvent.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is SignupEvent.SignedUp -> {
                    signedUp(event.profileId)
                }
            }
        })

        return binding.root
    }

    /**
     * Runs in lifecycleScope, so the work stops when the fragment is destroyed. Navigation happens
     * only after postOnboardingAnswers returns; if it throws, the user stays on this screen.
     */
    fun signedUp(profileId: String) {
        lifecycleScope.launch {
            questionViewModel.postOnboardingAnswers(profileId)
            findNavController().navigate(SignupNavigation.action())
        }
    }
}
