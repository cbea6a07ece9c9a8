/*
 * Drives the screen for the current activity: the fragment inflates its binding, hands it the
 * activity view model, a shared theme view model and two adapters, and reacts to one-shot action
 * events by opening dialogs or by pausing, resuming, starting or ending the selected activity.
 * Starting an activity also schedules notifications and sends the activity as JSON to connected
 * wearable nodes. Ending it plays a 2.5 second card animation. The animation's first step ends the
 * activity in the view model and starts a background bitmap load, which then shows confetti on the
 * UI thread. A pending deep link may open a subscription offer once the view exists.
 */
package com.garrebex.androidapp.ui.now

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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentNowBinding
import org.threeten.bp.LocalDateTime
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.garrebex.androidapp.R
import com.garrebex.androidapp.services.ActivityHelper
import com.garrebex.androidapp.services.NotificationScheduler
import com.garrebex.androidapp.ui.common.CurrentActivityViewModel
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferDialogFragment
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.deeplinks.DeepLink
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage
import com.garrebex.core.util.IconUrl
import com.garrebex.core.util.livedata.CurrentActivityEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.google.android.gms.wearable.Wearable
import com.plattysoft.leonids.ParticleSystem
import kotlinx.coroutines.launch
import subscription.ChecklistAdapter
import activities.ActivityAdapter
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import timber.log.Timber

class NowFragment : NowBaseFragment() {

    /**
     * Scoped to this fragment, so the selection and event stream live as long as the fragment; the
     * theme model below is shared with the host activity.
     */
    val activityViewModel: CurrentActivityViewModel by viewModels()
    private val themeViewModel: ThemeViewModel by activityViewModels()
    /**
     * Tapping an activity in the list makes it the selected activity, which every event handler
     * below reads.
     */
    private val activityAdapter = ActivityAdapter { selectedActivity -> activityViewModel.selectActivity(selectedActivity) }
    /**
     * The item's isChecked value decides between check and uncheck, run in the fragment's
     * lifecycle scope rather than the view's.
     */
    private val checklistAdapter = ChecklistAdapter(emptyList(), { item ->
        lifecycleScope.launch {
            if (item.isChecked)
                activityViewModel.checkItem(item)
            else
                activityViewModel.uncheckItem(item)
        }
    })

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so late
     * animation or bitmap callbacks do nothing instead of crashing.
     */
    private var binding: FragmentNowBinding? = null
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var deepLinkMemoryStorage: DeepLinkMemoryStorage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.i("Creating now")
        binding = FragmentNowBinding.inflate(inflater, container, false)
        // Each new view starts with no selection, so a selection made in an earlier view does not
        // carry over.
        activityViewModel.clearSelection()
        val view = binding?.root
        // getContentIfNotHandled returns an event's content only once, so a re-created view never
        // replays an action already handled; that case arrives as null and falls to the empty
        // branch.
        activityViewModel.actionEvents.observe(viewLifecycleOwner, { event ->
            when (event.getContentIfNotHandled()) {
                is CurrentActivityEvent.ChecklistCompleted -> {
                    showChecklistCompletedDialog()
                }
                is CurrentActivityEvent.BeginPauseActivity -> {
                    // Each Begin handler acts on the activity selected when the event arrives and
                    // does nothing when none is selected.
                    activityViewModel.selectedActivity.value?.let { pauseActivity(it) }
                }
                is CurrentActivityEvent.BeginResume -> {
                    activityViewModel.selectedActivity.value?.let { scheduleActivityNotifications(it) }

                }
                is CurrentActivityEvent.BeginEndActivity -> {
                    activityViewModel.selectedActivity.value?.let { completeActivityWithHaptic(it) }
                }
                is CurrentActivityEvent.BeginStartActivity -> {
                    activityViewModel.selectedActivity.value?.let { confirmStartActivity(it) }
                }
                is CurrentActivityEvent.CancelAction -> {

                }
                is CurrentActivityEvent.ActionCompleted -> {
                    view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
                null -> {}
            }
        })

        binding?.apply {
            setCurrentActivityViewModel(activityViewModel)
            lifecycleOwner = viewLifecycleOwner
            setDayViewModel(checklistAdapter)
            setThemeViewModel(this@NowFragment.themeViewModel)
            setListViewModel(activityAdapter)
        }
        // Reads the "CAN_PLAN" preference, defaulting to true when unset but false when the
        // fragment has no context; true picks the longer empty-calendar message.
        val showAccount = context?.let { PreferenceManager.getDefaultSharedPreferences(it).getBoolean("CAN_PLAN", true) }
                ?: false

        binding?.timeText?.text = getString(if (showAccount) R.string.There_are_no_activities_in_your_calendar_Tap_the_i else R.string.No_activities_in_the_calendar)
        // The pulse is built and started only to create the animator, then paused at once so it
        // stays on its current frame until something resumes it.
        startPulseAnimation(binding?.rootLayout)
        pulseAnimator?.pause()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        binding = null
    }

    private var pulseAnimator: ObjectAnimator? = null
    private var dialogVisible = false
    private var isAnimating = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a CurrentActivity deep link is consumed here; any other kind stays in storage
        // untouched.
        deepLinkMemoryStorage.deepLink?.let {
            when (it) {
                is DeepLink.CurrentActivity -> {
                    deepLinkMemoryStorage.consumeDeeplink()
                    if (it.showPaywall) {
                        // Both callbacks are empty, so the offer's outcome has no effect on this
                        // screen.
                        SubscriptionOfferDialogFragment.newInstance({}, {}).show(
                                requireActivity().supportFragmentManager,
                                "SubscriptionOfferDialogFragment"
                        )
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun showChecklistCompletedDialog() {
        context?.let {
            // The activity is captured when the dialog opens, so Yes completes that activity even
            // if the selection changes meanwhile; with no selection no dialog appears.
            val currentActivity = activityViewModel.selectedActivity.value ?: return
            val dialog = MaterialDialog(it)
            dialog.message(R.string.When_all_items_on_a_checklist_is_checked_off_Check)
            dialog.positiveButton(R.string.Yes) {
                playActivityCompletionAnimation(currentActivity)
            }
            // No just closes the dialog: nothing is ended and no event is sent.
            dialog.negativeButton(R.string.No)
            dialog.show()
        }

    }

    private fun completeActivityWithHaptic(activity: TiimoActivity) {
        view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        playActivityCompletionAnimation(activity)
    }

    private fun pauseActivity(activity: TiimoActivity) {
        activityViewModel.startTrackingPause(activity)
    }

    private fun scheduleActivityNotifications(activity: TiimoActivity) {
        // Inside the coroutine, resume finishes first, and notifications are scheduled only after
        // it and only while the fragment still has a context.
        lifecycleScope.launch {
            activityViewModel.resumeActivity(activity)
            context?.let { NotificationScheduler.scheduleNotifications(listOf(activity), it) }
        }
    }

    private fun startPulseAnimation(view: View?) {
        // Scales from 100% to 105%; with REVERSE and 1500 ms per pass, one grow-and-shrink cycle
        // takes 3 seconds and repeats forever.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.05f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.05f)
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
            duration = 1500
        }
        pulseAnimator?.start()
    }

    private fun confirmStartActivity(selectedActivity: TiimoActivity) {
        view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        val dialog = MaterialDialog(requireContext())
        dialog.message(null, dialog.context.getText(R.string.do_you_want_to_start))
        // The start is recorded and then synced to wearables in order inside the coroutine, while
        // the haptic tap and notification scheduling run at once without waiting for it.
        dialog.positiveButton(R.string.Yes) {
            lifecycleScope.launch {
                activityViewModel.startActivity(selectedActivity, LocalDateTime.now())
                syncActivityToNodes(selectedActivity)
            }
            dialog.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            NotificationScheduler.scheduleNotifications(listOf(selectedActivity), dialog.context)
        }
        dialog.negativeButton(R.string.No) {
            // No passes the decision back to the view model rather than only closing the dialog.
            activityViewModel.cancelAction()
        }
        dialog.onCancel {
            dialogVisible = false
        }
        dialog.onDismiss {
            dialogVisible = true
        }
        dialog.onShow {
            dialogVisible = false
        }
        dialog.show()
    }

    private fun syncActivityToNodes(currentActivity: TiimoActivity) {
        // requireContext throws IllegalStateException once the fragment is detached; that is
        // caught and logged so a late Yes does not crash.
        try {
            // The application context keeps the Wearable listeners from holding on to the
            // fragment's context.
            val appContext = requireContext().applicationContext
            Wearable.getNodeClient(appContext).connectedNodes.addOnCompleteListener {
                // Only a successful node query sends anything; a failed one is ignored. Each
                // connected node gets the same activity as UTF-8 JSON on the "/start" path.
                it.addOnSuccessListener {
                    for (node in it) {
                        val nodeId = node.id
                        val messageClient = Wearable.getMessageClient(appContext)
                        val json = gson.toJson(currentActivity)
                        messageClient.sendMessage(nodeId, "/start", json.toByteArray(Charsets.UTF_8))
                    }
                }
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }


    private fun playActivityCompletionAnimation(selectedActivity: TiimoActivity) {
        isAnimating = true
        // With a single value the animation runs from the current offset to -1000 px, sliding the
        // card off to the left.
        val slideOffAnimator =
                ObjectAnimator.ofFloat(binding?.rootLayout, "translationX", -1000f).apply {
                    duration = 1000
                }
        val rotateAnimator =
                ObjectAnimator.ofFloat(binding?.rootLayout, "rotation", 0f, -1440f).apply {
                    duration = 2000
                }
        val slideInAnimator =
                ObjectAnimator.ofFloat(binding?.rootLayout, "translationX", 1000f, 0f).apply {
                    duration = 1000
                }
        // Its start fires when the whole sequence starts, so ending the activity, notifying the
        // wearable and the bitmap load all begin at time 0.
        val showCelebrationAnimator = ObjectAnimator.ofFloat(binding?.iconImage, "alpha", 0f, 1f).apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    lifecycleScope.launch {
                        activityViewModel.endActivity(selectedActivity, LocalDateTime.now())
                        context?.let { ActivityHelper.sendCurrentActivityToWear(it, selectedActivity) }
                    }
                    // A separate thread because loadActivityBitmap blocks on Glide's get().
                    Thread { loadActivityBitmap(selectedActivity) }.start()
                }
            })
        }
        val hideCelebrationAnimator = ObjectAnimator.ofFloat(binding?.iconImage, "alpha", 1f, 0f).apply {
            // 1 ms makes the icon vanish practically at once.
            duration = 1
        }
        // Slide off and back in; the icon is hidden once the slide-off ends
        val parallelAnimation = AnimatorSet().apply {
            // Within this set, slide-off runs 0–1000 ms and slide-in 1000–2000 ms; the end of this
            // set clears isAnimating.
            play(slideOffAnimator).before(slideInAnimator)
            play(hideCelebrationAnimator).after(slideOffAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isAnimating = false
                }
            })
        }
        // Timeline: celebration fade-in 0–500 ms, then the slide set and the rotation run together
        // from 500 ms, both finishing at 2500 ms.
        val overallSequence = AnimatorSet().apply {
            play(showCelebrationAnimator).before(parallelAnimation)
            play(parallelAnimation).with(rotateAnimator)
        }

        overallSequence.start()
    }

    // Must be running in background thread
    private fun loadActivityBitmap(selectedActivity: TiimoActivity) {

        try {
            // isNoIcon marks the confetti-horn fallback, which showConfetti draws at full scale
            // instead of a quarter.
            var isNoIcon = false
            var bm: Bitmap? = null
            val iconId = selectedActivity.iconId
            val iconUrl = selectedActivity.iconUrl
            try {
                // The activity's own icon is used only when id and URL are both present and the id
                // differs from this one excluded value; otherwise the horn loads through Glide
                // below.
                if (iconId != null && iconId != "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17" && iconUrl != null) {
                    // When the view model isn't ready, the horn is decoded straight from resources
                    // and Glide is skipped.
                    if (activityViewModel.isReady) {

                        val req =
                                Glide.with(requireContext())
                                        .asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .load(IconUrl(Icon("", iconId, iconUrl, "", "", selectedActivity.iconType ?: IconType.None)))
                                        .error(R.drawable.ic_confetti_horn)
                                        .apply {
                                            if (selectedActivity.iconType == IconType.UserIcon) {
                                                // User icons are cropped to a circle; other icon
                                                // types keep their shape.
                                                circleCrop()
                                            }
                                        }
                        // Glide, when it doesn't find the iconImage, throws an exception and
                        // messes up the UX/UI, so we handle that here
                        bm = req.submit().get()
                    } else {
                        isNoIcon = true
                        bm = BitmapFactory.decodeResource(requireContext().resources, R.drawable.ic_confetti_horn)
                    }
                } else {
                    isNoIcon = true
                    bm = Glide.with(requireContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .load(R.drawable.ic_confetti_horn)
                            .submit()
                            .get()
                }
                // The bitmap is produced on this worker thread, but particles are created on the
                // UI thread; 25 is the particle count.
                requireActivity().runOnUiThread { showConfetti(isNoIcon, 25, bm) }
            } catch (ex: ExecutionException) {
                // Whenever this happens we just fail silently
                Timber.w("load image")
                // A failed Glide load surfaces as ExecutionException from get(), and the confetti
                // is then skipped.
                return
            }
        } catch (e: IllegalStateException) {
            // In case this fragment was closed/destroyed while still loading.
            Timber.e(e)
            // requireContext and requireActivity throw IllegalStateException once the fragment is
            // detached.
            return
        }
    }

    companion object

    private fun showConfetti(isNoIcon: Boolean, i: Int, bm: Bitmap?) {
        try {
            // 1.0 for the horn fallback and 0.25 for an activity icon, so fetched icons appear at
            // a quarter size.
            val iconSize = if (isNoIcon) 1.0f else .25f
            // i particles live at most 4000 ms; speeds 0.1–0.3 over angles 0–360 scatter them in
            // every direction, spinning at 144 with a small acceleration at 90 degrees.
            val konfetti = ParticleSystem(activity!!, i, bm!!, 4000)
                    .setScaleRange(iconSize, iconSize)
                    .setSpeedModuleAndAngleRange(0.1f, 0.3f, 0, 360)
                    .setRotationSpeed(144.0f)
                    .setAcceleration(0.0005f, 90)
            // oneShot emits all i particles at once from the root layout.
            konfetti.oneShot(binding?.rootLayout, i)
        } catch (e: NullPointerException) {
            Timber.w("Activity closed")
        }
    }
}
