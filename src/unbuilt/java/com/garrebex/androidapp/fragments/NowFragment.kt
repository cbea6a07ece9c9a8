/*
 * Drives the screen for the currently selected activity: it inflates a data-bound layout, hands it
 * the injected view models and two adapters, and reacts to one-shot events from the
 * current-activity view model. Those events open start and end confirmation dialogs, pause or
 * resume the activity, or give haptic feedback. A confirmed start is stored through the view
 * model, scheduled for notifications and sent to connected wearables. A confirmed end runs a
 * chained animation whose fade-in start stores the end, cancels its notifications and fires a
 * particle burst built from the activity's icon on a background thread. Injection happens at the
 * top of onCreateView, before any view model is touched, and the binding lives only between
 * onCreateView and onDestroyView.
 */
package com.garrebex.androidapp.fragments

import adapters.ChecklistAdapter
import adapters.ChecklistItemAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import com.plattysoft.leonids.ParticleSystem
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.androidapp.services.NotificationScheduler
import com.garrebex.core.database.Icon
import com.garrebex.core.database.IconType
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.util.IconUrl
import com.garrebex.core.util.livedata.CurrentActivityEvent
import com.garrebex.core.viewmodel.ChecklistViewModel
import com.garrebex.core.viewmodel.CurrentActivityViewModel
import com.garrebex.core.viewmodel.ThemeViewModel
import databinding.NowFragmentBinding
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import notifications.ActivityNotifications
import org.threeten.bp.OffsetDateTime

class NowFragment : Fragment() {

    @Inject
    lateinit var activityViewModel: CurrentActivityViewModel

    @Inject
    lateinit var checklistViewModel: ChecklistViewModel

    @Inject
    lateinit var colorThemeViewModel: ThemeViewModel

    @Inject
    lateinit var gson: Gson

    /**
     * Created and then paused in onCreateView, so the circle stays at its first frame (scale 1)
     * until something resumes it.
     */
    private var pulseAnimator: ObjectAnimator? = null

    private var actionPending = false

    /**
     * True from the moment endActivityAnimation begins until the circle-rounds set ends, about
     * 2500 ms later.
     */
    private var animatingEnd = false

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?., so
     * callbacks that arrive after the view is gone become no-ops.
     */
    private var binding: NowFragmentBinding? = null


    /**
     * The lambda reads the lateinit activityViewModel only when a row is tapped, which is after
     * onCreateView has injected it, so building the adapter at field initialisation is fine.
     */
    private val activityAdapter: ChecklistAdapter = ChecklistAdapter { activity ->
        activityViewModel.setSelectedActivity(activity)
    }

    /**
     * Starts with an empty list; the view model calls run in lifecycleScope, so they are tied to
     * the fragment's lifecycle, not the view's.
     */
    private val checklistItemAdapter: ChecklistItemAdapter =
        ChecklistItemAdapter(listOf(), { item ->
            lifecycleScope.launch {
                // Branches on the isChecked flag as the adapter delivers it: true stores a check,
                // false stores an uncheck.
                if (item.isChecked) {
                    activityViewModel.checkChecklistItem(item)
                } else {
                    activityViewModel.unCheckChecklistItem(item)
                }
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.e("Creating now")

        (requireActivity().application as TiimoApplication).component().inject(this)
        // Inflate the layout for this fragment
        binding = NowFragmentBinding.inflate(inflater, container, false)
        // Resets the view model before the observer below is attached and before the binding is
        // given the view model.
        activityViewModel.clearData()
        val view = binding?.root


        // Tied to viewLifecycleOwner, so the observer is removed with the view. If
        // getContentIfNotHandled yields null, none of the is-checks match and the event is
        // ignored.
        activityViewModel.currentActivityEvents.observe(viewLifecycleOwner) { ev ->
            Logger.d(ev.toString())
            val toHandle = ev.getContentIfNotHandled()
            if (toHandle is CurrentActivityEvent.ChecklistCompleted) {
                showChecklistCompletedDialog()
            } else if (toHandle is CurrentActivityEvent.BeginPauseActivity) {
                // The Begin events act on whatever activity is selected when the event is handled;
                // with no selection, nothing happens.
                activityViewModel.currentlySelectedActivity.value?.let {
                    pauseActivity(it)
                }
            } else if (toHandle is CurrentActivityEvent.BeginResume) {
                activityViewModel.currentlySelectedActivity.value?.let {
                    resumeActivity(it)
                }
            } else if (toHandle is CurrentActivityEvent.BeginEndActivity) {
                activityViewModel.currentlySelectedActivity.value?.let {
                    showEndConfirmation(it)
                }
            } else if (toHandle is CurrentActivityEvent.BeginStartActivity) {
                activityViewModel.currentlySelectedActivity.value?.let {
                    startActivityFlow(it)
                }

            } else if (toHandle is CurrentActivityEvent.CancelAction) {
                // Nothing to do when an action is cancelled
            } else if (toHandle is CurrentActivityEvent.ActionCompleted) {
                // Uses the root view captured from the binding when the view was created.
                view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
        }


        binding?.run {
            viewModel = activityViewModel
            lifecycleOwner = viewLifecycleOwner
            checklistAdapter = this@NowFragment.checklistItemAdapter
            colorTheme = colorThemeViewModel
            activityAdapter = this@NowFragment.activityAdapter
        }
        // Stays false when there is no context, but the preference itself defaults to true. On a
        // fresh install with a context, canPlan is true and the longer "tap to plan" text is
        // shown.
        var canPlan = false
        context?.let {
            val sp = PreferenceManager.getDefaultSharedPreferences(it)
            sp?.let {
                canPlan = sp.getBoolean("CAN_PLAN", true)
            }
        }
        if (canPlan)
            binding?.emptyText?.text =
                getString(com.garrebex.androidapp.R.string.There_are_no_activities_in_your_calendar_Tap_the_i)
        else
            binding?.emptyText?.text =
                getString(com.garrebex.androidapp.R.string.No_activities_in_the_calendar)

        // The animator is built and started, then paused at once, so no pulse is visible;
        // pulseAnimator.resume() would start it.
        startPulseAnimation(binding?.activityCircle)
        pulseAnimator?.pause()

        // The pluse is disabled
        return view
    }

    private fun pauseActivity(activity: TiimoActivity) {
        activityViewModel.pauseActivity(activity)
    }

    /**
     * The resume is stored first, and notifications are scheduled only after that call returns.
     * The context is rechecked because the fragment may have detached in the meantime.
     */
    private fun resumeActivity(activity: TiimoActivity) {
        lifecycleScope.launch {
            activityViewModel.resumeActivity(activity)
            context?.let {
                NotificationScheduler.schedule(listOf(activity), it)
            }
        }
    }


    /**
     * Scales from 1 to 1.05 over 1500 ms and back, so one full pulse takes 3000 ms and repeats
     * forever. A null view leaves the animator without a target.
     */
    private fun startPulseAnimation(view: View?) {
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f)
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
            duration = 1500
            start()
        }
    }

    /**
     * Yes runs the end animation, which also stores the end. No only closes the dialog. Cancelling
     * with back or an outside tap tells the view model the action was cancelled.
     */
    private fun showEndConfirmation(b: TiimoActivity) {
        view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        val dialog = MaterialDialog(requireContext())

        dialog.message(
            text = dialog.context.getText(com.garrebex.androidapp.R.string.do_you_want_to_end)
        )
        dialog.positiveButton(com.garrebex.androidapp.R.string.Yes) {
            endActivityAnimation(b)
            dialog.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
        dialog.negativeButton(com.garrebex.androidapp.R.string.No)
        dialog.onCancel {
            actionPending = false
            activityViewModel.cancelActivityAction()
        }
        dialog.onDismiss {
            actionPending = true
        }
        dialog.onShow {
            actionPending = false
        }
        dialog.show()
    }


    /**
     * The selected activity is captured when the dialog is built, so Yes ends that activity even
     * if the selection changes while the dialog is open.
     */
    private fun showChecklistCompletedDialog() {
        context?.let { ctx ->
            val selectedActivity = activityViewModel.currentlySelectedActivity.value
            selectedActivity?.let {
                val dialog = MaterialDialog(ctx)
                dialog.message(
                    com.garrebex.androidapp.R.string.When_all_items_on_a_checklist_is_checked_off_Check
                )
                dialog.positiveButton(
                    com.garrebex.androidapp.R.string.Yes,
                ) {
                    endActivityAnimation(selectedActivity)
                }
                dialog.negativeButton(com.garrebex.androidapp.R.string.No)
                dialog.show()
            }
        }
    }

    /**
     * Yes stores the start with the current time and then notifies wearables inside one coroutine.
     * Notification scheduling sits outside that coroutine, so it does not wait for startActivity
     * to finish.
     */
    private fun startActivityFlow(b: TiimoActivity) {
        view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        val dialog = MaterialDialog(requireContext())
        dialog.message(
            text = dialog.context.getText(com.garrebex.androidapp.R.string.do_you_want_to_start)
        )
        dialog.positiveButton(com.garrebex.androidapp.R.string.Yes) {
            lifecycleScope.launch {
                activityViewModel.startActivity(b, OffsetDateTime.now())
                sendStartToWearables(b)
            }
            dialog.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            NotificationScheduler.schedule(listOf(b), dialog.context)
        }
        // Here only the No button reports a cancelled action; back or an outside tap just closes
        // the dialog.
        dialog.negativeButton(com.garrebex.androidapp.R.string.No) {
            activityViewModel.cancelActivityAction()
        }
        dialog.onCancel {
            actionPending = false
        }
        dialog.onDismiss {
            actionPending = true
        }
        dialog.onShow {
            actionPending = false
        }
        dialog.show()
    }

    /**
     * Sends the started activity as JSON to every connected wearable node.
     */
    private fun sendStartToWearables(activity: TiimoActivity) {
        // requireContext throws IllegalStateException when the fragment is detached, and that case
        // is caught below. The application context is used so the Wearable clients do not hold the
        // fragment's context.
        try {
            val ctx = requireContext().applicationContext
            // The success listener runs only if the node query succeeded; on failure no message is
            // sent. Each node found receives the activity serialised by Gson as bytes on the
            // "/start" path.
            Wearable.getNodeClient(ctx).connectedNodes.addOnCompleteListener { nodesTask ->
                nodesTask.addOnSuccessListener { nodes ->
                    for (node in nodes) {
                        val id = node.id
                        Wearable.getMessageClient(ctx)
                            .sendMessage(id, "/start", gson.toJson(activity).toByteArray())
                    }
                }
            }
        } catch (e: IllegalStateException) {
            Logger.exception(e)
        }
    }

    /**
     * End  with some "fancy"  animations
     */
    private fun endActivityAnimation(b: TiimoActivity) {
        // Timeline: the 500 ms fade-in plays first. Then the circle slides to -1000 over 1000 ms
        // and back from 1000 to 0 over another 1000 ms, while it turns through -1440 degrees (four
        // turns) over the same 2000 ms. The whole sequence takes about 2500 ms.
        animatingEnd = true
        val translateCircleIn = ObjectAnimator.ofFloat(binding?.activityCircle, "translationX", -1000f)
        translateCircleIn.duration = 1000L
        val translateCircleRound = ObjectAnimator.ofFloat(binding?.activityCircle, "rotation", 0f, -1440f)
        translateCircleRound.duration = 2000L
        val translateCircleOut = ObjectAnimator.ofFloat(binding?.activityCircle, "translationX", 1000f, 0f)
        translateCircleOut.duration = 1000L
        val fadeInAnim = ObjectAnimator.ofFloat(binding?.completedImage, "alpha", 0f, 1f)
        fadeInAnim.duration = 500
        // The end is stored when the fade-in starts, that is at time 0, not when the animation
        // finishes.
        fadeInAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                lifecycleScope.launch {
                    activityViewModel.endActivity(b, OffsetDateTime.now())
                    context?.let { ctx ->
                        ActivityNotifications.cancel(ctx, b)
                    }
                }
                // Glide's submit().get() blocks until the bitmap is loaded, so the loading runs on
                // a separate thread rather than the main thread.
                Thread {
                    try {
                        val iconId = b.iconId
                        val iconUrl = b.iconUrl
                        var isNoIcon = false
                        try {
                            val bitmap: Bitmap
                            // Fall back to the confetti horn when there is no usable icon
                            if (iconId != null && iconId != "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17" && iconUrl != null) {
                                if (activityViewModel.isConnected()) {
                                    // Only the id, URL and type come from the activity; the
                                    // remaining fields are empty strings, and a null type becomes
                                    // IconType.None.
                                    val icon = Icon("", iconId, iconUrl, "", "", b.iconType ?: IconType.None)
                                    val request = Glide.with(requireContext())
                                        .asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .load(IconUrl(icon))
                                        .error(com.garrebex.androidapp.R.drawable.ic_confetti_horn)
                                    // User icons are cropped to a circle; other icon types load
                                    // uncropped.
                                    if (b.iconType == IconType.UserIcon) {
                                        request.circleCrop()
                                    }
                                    // Blocks until the load completes. A failed load surfaces as
                                    // ExecutionException, which is caught below, and then no
                                    // particles are shown.
                                    bitmap = request.submit().get()
                                } else {
                                    isNoIcon = true
                                    bitmap = BitmapFactory.decodeResource(
                                        requireContext().resources,
                                        com.garrebex.androidapp.R.drawable.ic_confetti_horn
                                    )
                                }
                            } else {
                                isNoIcon = true
                                bitmap = Glide.with(requireContext())
                                    .asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .load(com.garrebex.androidapp.R.drawable.ic_confetti_horn)
                                    .submit()
                                    .get()
                            }
                            val particleCount = 25
                            // ParticleSystem is built on the UI thread. requireActivity throws
                            // IllegalStateException if the fragment has detached, which the outer
                            // catch handles.
                            requireActivity().runOnUiThread {
                                try {
                                    // Own icons are scaled down, the fallback horn keeps its size
                                    val scale = if (isNoIcon) 1f else 0.25f
                                    // Here activity is the fragment's host Activity, not the
                                    // TiimoActivity b. If it is null, the resulting
                                    // NullPointerException is caught. All 25 particles are emitted
                                    // at once, and each lives for 4000 ms.
                                    ParticleSystem(activity, particleCount, bitmap, 4000L)
                                        .setScaleRange(scale, scale)
                                        .setSpeedModuleAndAngleRange(0.1f, 0.3f, 0, 360)
                                        .setRotationSpeed(144f)
                                        .setAcceleration(0.0005f, 90)
                                        .oneShot(binding?.activityCircle, particleCount)
                                } catch (e: NullPointerException) {
                                    Logger.w("Activity closed")
                                }
                            }
                        } catch (e: ExecutionException) {
                            Logger.w("load image")
                        }
                    } catch (e: IllegalStateException) {
                        Logger.exception(e)
                    }
                }.start()
            }
        })

        // Runs for 1 ms after the slide-out, snapping the completed image back to invisible while
        // the circle is off screen.
        val fadeOutDesc = ObjectAnimator.ofFloat(binding?.completedImage, "alpha", 1f, 0f)
        fadeOutDesc.duration = 1

        val animCircleRounds = AnimatorSet()
        animCircleRounds.play(translateCircleIn).before(translateCircleOut)
        animCircleRounds.play(fadeOutDesc).after(translateCircleIn)
        animCircleRounds.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animatingEnd = false
            }
        })
        val animMain = AnimatorSet()
        // The fade-in comes first; then the circle-rounds set and the rotation start together, and
        // both last 2000 ms.
        animMain.play(fadeInAnim).before(animCircleRounds)
        animMain.play(animCircleRounds).with(translateCircleRound)
        animMain.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Animation and dialog callbacks that fire after this see a
        // null binding and skip their view work.
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreateView.
        activityViewModel.invalidateCache()
    }

    companion object
}
