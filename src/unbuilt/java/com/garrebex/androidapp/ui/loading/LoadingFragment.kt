/*
 * Shows a loading screen that plays one of two logo animations and then moves on to another
 * screen. The navigation params go to the view model first. Then the animation listener is
 * attached and two LiveData streams are observed. The animation state picks which logo is shown
 * and played, and whether its text is hidden. A timer started with playback calls the view model's
 * start once the default duration has passed, and the continue destination that follows picks
 * where to navigate.
 */
package com.garrebex.androidapp.ui.loading

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garrebex.androidapp.R
import com.garrebex.core.util.extensions.navigateSafely
import databinding.FragmentLoadingBinding
import loadingscreen.LoadingAnimation
import loadingscreen.LoadingArgs

class LoadingFragment : LoadingBaseFragment(R.layout.fragment_loading) {

    private lateinit var binding: FragmentLoadingBinding
    /**
     * Built once in onCreate and reused, so every view re-creation attaches this same listener and
     * its single timer.
     */
    private lateinit var loadingAnimationListener: AnimationEndListener

    val viewModel by viewModels<LoadingViewModel>()
    private val args by navArgs<LoadingArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs only resources and the view model, not the binding, so it can be made before the
        // view exists; the duration comes from the animation_default_duration integer resource.
        loadingAnimationListener = AnimationEndListener(
            viewModel::start,
            resources.getInteger(R.integer.animation_default_duration).toLong()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentLoadingBinding.bind(view)
        viewModel.setLoadingScreenParams(args.params)
        setupAnimation()
        observeState()
        observeNavigation()
    }

    private fun observeState() {
        viewModel.animationState.observe(viewLifecycleOwner) { animationState ->
            when (animationState) {
                is LoadingViewModel.LoadingAnimationState.TwoCirclesState -> {
                    binding.logoTwoCircles.isVisible = true
                    // Invisible rather than gone, so the hidden logo keeps its layout space.
                    binding.logoFourCircles.isInvisible = true

                    // The text views are only ever hidden here and never shown again, so a later
                    // state with hideText false leaves them as they were.
                    if (animationState.hideText) {
                        binding.titleInd.isInvisible = true
                        binding.subtitleInd.isInvisible = true
                    }
                    binding.twoCircles.playAnimation()
                }
                is LoadingViewModel.LoadingAnimationState.FourCirclesState -> {
                    binding.logoFourCircles.isVisible = true
                    binding.logoTwoCircles.isInvisible = true

                    if (animationState.hideText) {
                        binding.titleAth.isInvisible = true
                        binding.subtitleAth.isInvisible = true
                    }
                    // This is the view that setupAnimation gives the listener for FourCircles.
                    binding.eightCircles.playAnimation()
                }
                // Nothing is played, so onAnimationStart never fires and the timer is not started
                // from this state.
                LoadingViewModel.LoadingAnimationState.NoAnimationState -> {
                    binding.logoTwoCircles.isInvisible = true
                    binding.logoFourCircles.isInvisible = true
                }
            }
        }
    }

    private fun observeNavigation() {
        viewModel.continueTo.observe(viewLifecycleOwner) { continueTo ->
            val navController = findNavController()
            when (continueTo) {
                LoadingViewModel.ContinueDestination.OnboardingDestination ->
                    navController.navigateSafely(LoadingNavigation.toOnboarding())
                LoadingViewModel.ContinueDestination.SignupDestination ->
                    navController.navigateSafely(LoadingNavigation.toSignup())
                LoadingViewModel.ContinueDestination.OffersDestination ->
                    navController.navigateSafely(
                        LoadingNavigation.toOffers(
                            credentialsJsonString = args.params.credentialsJson,
                            isNewUser = true,
                        )
                    )
                LoadingViewModel.ContinueDestination.MainScreenDestination ->
                    navController.navigateSafely(LoadingNavigation.toMainScreen())
            }
        }
    }

    private fun setupAnimation() {
        // Any animation other than these two gets no listener, so viewModel.start is not called
        // from this fragment.
        when (args.params.animation) {
            LoadingAnimation.TwoCircles ->
                binding.twoCircles.addAnimatorListener(loadingAnimationListener)
            LoadingAnimation.FourCircles ->
                binding.eightCircles.addAnimatorListener(loadingAnimationListener)
            else -> {}
        }
    }

    /**
     * Calls onAnimationEnd after a fixed delay counted from animation start, not when the animator
     * ends, cancels or repeats; with a 1000 ms resource, start runs about one second after
     * playback begins, however long the animation really is.
     */
    private class AnimationEndListener(
        private val onAnimationEnd: () -> Unit,
        duration: Long,
    ) : Animator.AnimatorListener {

        /**
         * Ticks are ignored; only onFinish has an effect.
         */
        private val timer = object : CountDownTimer(duration, COUNTDOWN_INTERVAL_IN_MILLISECONDS) {

            override fun onFinish() {
                onAnimationEnd()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Do nothing
            }
        }

        override fun onAnimationStart(animation: Animator) {
            timer.start()
        }

        override fun onAnimationEnd(animation: Animator) {
            // Do nothing
        }

        override fun onAnimationCancel(animation: Animator) {
            // Do nothing
        }

        override fun onAnimationRepeat(animation: Animator) {
            // Do nothing
        }
    }

    companion object {
        /**
         * Tick interval only; since onTick does nothing, this value does not change when onFinish
         * runs.
         */
        private const val COUNTDOWN_INTERVAL_IN_MILLISECONDS = 1000L
    }
}
