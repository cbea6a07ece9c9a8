/*
 * Shows the user-needs question screen. It loads the question set from the navigation arguments
 * into the view model, binds the layout to that view model, and navigates to a loading screen
 * bound for signup when the view model emits Finished.
 */
package com.garrebex.androidapp.ui.userneeds

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.loading.LoadingScreenParams
import com.garrebex.core.util.extensions.navigateSafely
import com.garrebex.core.util.livedata.EventObserver
import jl.FragmentUnderstandUserNeedsBinding
import sm.UserNeedsArgs
import yl.ContinueTarget
import yl.LoadingAnimation

class UnderstandUserNeedsFragment : BaseFragment(R.layout.fragment_understand_user_needs) {
    private lateinit var binding: FragmentUnderstandUserNeedsBinding
    private val navArgs: UserNeedsArgs by navArgs()
    val viewModel: UnderstandUserNeedsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs each time the view is created, including when it is recreated after returning from
        // the back stack.
        viewModel.loadQuestionSet(navArgs.userNeeds)
        binding = FragmentUnderstandUserNeedsBinding.bind(view)
        binding.run {
            // Lets the layout's bindings observe LiveData only while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@UnderstandUserNeedsFragment.viewModel
        }

        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is UnderstandUserNeedsViewModel.ViewEvent.Finished -> {
                    findNavController().navigateSafely(
                        LoadingScreenDirections.toLoadingScreen(LoadingScreenParams(ContinueTarget.GoToSignup, LoadingAnimation.TwoCircles))
                    )
                }
            }
        })

        // Called only after the events observer is attached.
        viewModel.load()
    }
}
