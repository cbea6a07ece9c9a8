/*
 * Shows the get-started video in a ComposeView, passes playback position and controller visibility
 * to the view model and reads visibility back from it. Closing the video returns to the main
 * screen, and destroying the fragment reports how far the video was watched.
 */
package com.garrebex.androidapp.ui.getstarted.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.getstarted.GetStartedVideoViewModel
import video.VideoScreen

class GetStartedVideoFragment : BaseFlowFragment() {

    private val viewModel: GetStartedVideoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returns no view when the fragment has no context.
        return context?.let {
            ComposeView(it).apply {
                setContent {
                    VideoScreen(
                        onClose = { navigateToMainScreen() },
                        onCurrentPositionChanged = viewModel::onCurrentPositionUpdate,
                        onVisibilityChanged = viewModel::onControllerStateChange,
                        isVisible = viewModel.visibility,
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackVideoWatched()
    }

    private fun navigateToMainScreen() {
        // Passing false keeps mainScreenFragment on the stack and pops only the screens above it.
        findNavController().popBackStack(
            R.id.mainScreenFragment, false
        )
    }
}
