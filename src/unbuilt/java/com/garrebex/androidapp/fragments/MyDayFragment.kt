/*
 * Shows one day's activities in two lists (scheduled and play) under a week calendar, and turns
 * user actions on those lists into dialogs, deletes, moves and notification scheduling.
 * DaysActivitiesViewModel drives the screen: the fragment sends it dates and actions, and observes
 * the chosen day, the activity lists and one-off events that open dialogs. The injected view
 * models must be in place before onCreateView uses them. The binding exists only from onCreateView
 * to onDestroyView. The create-routine snackbar and its observer are built in onStart and torn
 * down in onStop, so each start/stop pair owns exactly one of each.
 */
package com.garrebex.androidapp.fragments

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.input.input
import com.google.android.material.snackbar.Snackbar
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.garrebex.androidapp.R
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.androidapp.services.NotificationScheduler
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.util.livedata.CreateRoutineEvent
import com.garrebex.core.util.livedata.DaysActivityEvent
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.toast
import com.garrebex.core.viewmodel.ChecklistViewModel
import com.garrebex.core.viewmodel.DaysActivitiesViewModel
import com.garrebex.core.viewmodel.MainViewModel
import com.garrebex.core.viewmodel.ThemeViewModel
import com.garrebex.core.viewmodel.activityform.CalendarActivityFormViewModel
import com.garrebex.core.viewmodel.activityform.EditActivityViewModel
import com.garrebex.core.webapi.dto.ActivityType

import adapters.ActivityListAdapter

import databinding.FragmentMyDayBinding

import confirmdialog.ConfirmDialog

import datedialog.DateSelectDialog

import dialogs.DeleteActivityDialog
import dialogs.NotesDialogFragment

import editdialog.EditActivityDialog

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle

import timber.log.Timber

import java.util.Locale

class MyDayFragment : Fragment() {
    @Inject
    lateinit var daysActivitiesViewModel: DaysActivitiesViewModel

    @Inject
    lateinit var checklistViewModel: ChecklistViewModel

    @Inject
    lateinit var editActivityViewModel: EditActivityViewModel

    @Inject
    lateinit var calendarActivityFormViewModel: CalendarActivityFormViewModel

    @Inject
    lateinit var mainViewModel: MainViewModel

    @Inject
    lateinit var themeViewModel: ThemeViewModel

    /**
     * Injection and the theme lookup run only if a context is already attached when the fragment
     * is constructed; otherwise the color starts as Color.BLUE. In both cases
     * onPrimaryColorChanged replaces it once the live theme color arrives.
     */
    var primaryColor: Int = context?.let {
        (it.applicationContext as TiimoApplication).daggerComponent.inject(this)
        themeViewModel.getPrimaryColor()
    } ?: Color.BLUE
        private set

    private var _binding: FragmentMyDayBinding? = null
    /**
     * Throws if read before onCreateView inflates the layout or after onDestroyView clears it, so
     * only call it while the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var scheduledAdapter: ActivityListAdapter
    private lateinit var playAdapter: ActivityListAdapter

    /**
     * Mirrors the view model's selected day through onSelectedDayChanged; todayDecorator and the
     * reload paths read it.
     */
    private var selectedDate = LocalDate.now()

    private var createRoutineSnackbar: Snackbar? = null
    private var createRoutineModeObserver: Observer<Boolean>? = null

    /**
     * Non-repeating activities are deleted at once with no confirmation. Repeating ones get
     * DeleteActivityDialog, which refreshes the data when it finishes.
     */
    private fun showDeleteDialog(tiimoActivity: TiimoActivity) {
        // only repeating activities go through the delete dialog
        if (tiimoActivity.isRepeating) {
            DeleteActivityDialog.newInstance(tiimoActivity, daysActivitiesViewModel).apply {
                addDone {
                    daysActivitiesViewModel.refreshData()
                }
            }.show(childFragmentManager, "DELETE_ACTIVITY")
        } else {
            commitDeleteActivity(tiimoActivity)
        }
    }

    private fun showMoveToTodayDialog(tiimoActivity: TiimoActivity) {
        activity?.let { activity ->
            ConfirmDialog
                    .newInstance(
                            tiimoActivity.title,
                            getString(R.string.Move_activity_to_today)
                    ) {
                        // The date is set to today after the move so that the list shows the
                        // activity in its new place.
                        lifecycleScope.launch {
                            daysActivitiesViewModel.moveAndStartActivity(tiimoActivity)
                            daysActivitiesViewModel.setSelectedDate(LocalDate.now())
                        }
                    }.show(activity.supportFragmentManager, "CONFIRM")
        }
    }

    /**
     * Re-setting the current date after the delete call reloads the list for the day being viewed.
     */
    private fun commitDeleteActivity(tiimoActivity: TiimoActivity) {
        lifecycleScope.launch {
            daysActivitiesViewModel.deleteActivity(tiimoActivity, null)
            daysActivitiesViewModel.setSelectedDate(selectedDate)
        }
    }

    private fun showCreateRoutineDialog() {
        // The ids are taken from the scheduled list when the dialog opens, not when the name is
        // submitted, so later list changes do not reach the new routine.
        val serverIds =
                scheduledAdapter.getActivities().map { it.serverId}
        context?.let { context ->
            MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).also { dialog ->
                dialog.input(
                        hintRes = R.string.Routine
                ) { _, text ->
                    lifecycleScope.launch {
                        // After the routine is created, the adapter leaves selection mode and
                        // MainViewModel is told, so the routine flow can end.
                        daysActivitiesViewModel.createRoutine(text.toString(), serverIds)
                        scheduledAdapter.setCreateRoutineMode(false)
                        mainViewModel.onRoutineCreated()
                        toast(R.string.Routine_was_created)
                    }
                }
            }.show()
        }
    }

    private fun showDateSelectDialog() {
        // On selection, the calendar's selected and current date are both set so that it pages to
        // the chosen day, and then the view model loads that day.
        activity?.supportFragmentManager?.let { fragmentManager ->
            DateSelectDialog.newInstance(selectedDate, onDateSelectedCallback = { it ->
                val day = CalendarDay.from(it.year, it.monthValue, it.dayOfMonth)
                binding.calendarView.setSelectedDate(day)
                binding.calendarView.setCurrentDate(day)
                daysActivitiesViewModel.setSelectedDate(it)
            }, showAddActivity = editActivityViewModel.getCanChangeActivityToNote()).show(fragmentManager, "DateSelectDialog")
        }
    }

    private fun showEditActivityDialog(tiimoActivity: TiimoActivity) {
        // Activities from an external source are edited through the calendar form model. setFrom
        // fills the chosen model before the dialog is built on it.
        val model =
                if (tiimoActivity.isFromExternalSource) calendarActivityFormViewModel else editActivityViewModel
        model.setFrom(tiimoActivity)
        // The callback follows the activity to its new date so that the edited activity stays in
        // view.
        EditActivityDialog.newInstance(model) { newDate, _ -> daysActivitiesViewModel.setSelectedDate(newDate) }.apply {
            activity?.let { activity -> show(activity.supportFragmentManager, "EDIT_ACTIVITY") }
        }
    }

    private fun onDateChanged(
            calendar: MaterialCalendarView,
            date: CalendarDay,
            selected: Boolean
    ) {
        // The spinner is switched on before the reload is requested. The CalendarDay fields map
        // straight into LocalDate.of.
        binding.swipeRefreshLayout.isRefreshing = true
        val localDate = LocalDate.of(date.year, date.month, date.day)
        daysActivitiesViewModel.setSelectedDate(localDate)
    }

    private fun onPreviousClick(view: View) {
        binding.calendarView.z()
    }

    private fun onNextClick(view: View) {
        binding.calendarView.y()
    }

    /**
     * The state list holds a drawable only for state_checked, so a non-today day shows the tinted
     * circle only while it is selected. The tint is the fixed calendarSelectedDayColor, not the
     * theme color.
     */
    private val selectedDayDecorator = object : DayViewDecorator {
        override fun decorate(view: DayViewFacade) {
            val defaultDrawable =
                    ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.circle,
                            context?.theme
                    )
            val selectedDrawable = StateListDrawable()
            selectedDrawable.addState(
                    intArrayOf(android.R.attr.state_checked),
                    defaultDrawable
            )
            selectedDrawable.setTint(ContextCompat.getColor(requireContext(), R.color.calendarSelectedDayColor))
            view.setSelectionDrawable(
                    selectedDrawable
            )
        }

        // Together with todayDecorator's test, this splits the days: today gets todayDecorator and
        // every other day gets this one.
        override fun shouldDecorate(day: CalendarDay): Boolean = day != CalendarDay.today()
    }

    private val todayDecorator = object : DayViewDecorator {
        override fun decorate(view: DayViewFacade) {
            // When today is the selected day, its number is drawn white on the filled circle.
            // Otherwise it is drawn in the theme color on the plain background.
            if (selectedDate == LocalDate.now()) {
                view.addSpan(ForegroundColorSpan(Color.WHITE))
            } else {
                view.addSpan(ForegroundColorSpan(themeViewModel.getPrimaryColor()))
            }
            val defaultDrawable =
                    ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.circle,
                            context?.theme
                    )
            val selectedDrawable = StateListDrawable()
            selectedDrawable.addState(
                    intArrayOf(android.R.attr.state_checked),
                    defaultDrawable
            )
            // The field is used here, so onPrimaryColorChanged must store the new value before it
            // calls invalidateDecorators.
            selectedDrawable.setTint(primaryColor)
            view.setSelectionDrawable(
                    selectedDrawable
            )
        }

        override fun shouldDecorate(day: CalendarDay): Boolean = day.date == LocalDate.now()
    }

    private fun onRefreshActivities() {
        // Re-sending the same date makes the view model reload that day.
        Timber.e("Refresh activities for selected day")
        daysActivitiesViewModel.setSelectedDate(selectedDate)
    }

    private fun onPrimaryColorChanged(primaryColor: Int) {
        // The field is assigned first because invalidateDecorators re-runs todayDecorator, which
        // reads it.
        this.primaryColor = primaryColor
        binding.getScheduledAdapter()?.setPrimaryColor(primaryColor)
        binding.getPlayAdapter()?.setPrimaryColor(primaryColor)
        binding.calendarView.invalidateDecorators()
    }

    /**
     * Reschedules reminders each time the scheduled list for the selected day emits.
     */
    private fun scheduleNotificationsForScheduled(scheduledActivities: List<TiimoActivity>) {
        context?.let { context ->
            NotificationScheduler.scheduleNotifications(scheduledActivities, context)
        }
    }

    /**
     * Same as the scheduled variant, but fed by the play list.
     */
    private fun scheduleNotificationsForPlay(scheduledActivities: List<TiimoActivity>) {
        context?.let { context ->
            NotificationScheduler.scheduleNotifications(scheduledActivities, context)
        }
    }

    private fun onSelectedDayChanged(selectedDate: LocalDate) {
        // Stored before invalidateDecorators so that todayDecorator picks its text color from the
        // new date.
        this.selectedDate = selectedDate
        binding.calendarView.invalidateDecorators()
        binding.calendarView.setSelectedDate(CalendarDay.from(selectedDate.year, selectedDate.monthValue, selectedDate.dayOfMonth))
        // Marks the calendar's newly set selected date as checked, so the state_checked drawable
        // of the decorators appears on it.
        binding.calendarView.setDateSelected(binding.calendarView.selectedDate, true)
    }

    private fun startRoutineCreation() {
        // A short hint at the bottom container. The mode switch below also shows the persistent
        // top snackbar that onStart builds.
        Snackbar.make(
                binding.snackbarContainer,
                R.string.Only_supported_for_planned_activities_Were_redesig,
                Snackbar.LENGTH_LONG
        ).apply {
            show()
        }
        daysActivitiesViewModel.setCreateRoutineMode(true)
    }

    private fun endCreateRoutineMode() {
        mainViewModel.endCreateRoutine()
    }

    private fun onCreateRoutineModeChanged(snackbar: Snackbar, isInCreateRoutineMode: Boolean) {
        // Showing and dismissing the same snackbar instance lets the mode be toggled any number of
        // times while the fragment is started.
        if (isInCreateRoutineMode) {
            snackbar.show()
        } else {
            snackbar.dismiss()
        }
        scheduledAdapter.setCreateRoutineMode(isInCreateRoutineMode)
        playAdapter.setCreateRoutineMode(isInCreateRoutineMode)
    }

    private fun showNotesDialog(date: LocalDate) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            NotesDialogFragment.newInstance(date) { daysActivitiesViewModel.refreshData() }
                    .show(fragmentManager, "NotesDialogFragment")
        }
    }

    /**
     * Narrow style gives one-letter headers in English, for example MONDAY becomes "M".
     */
    private fun formatWeekDay(d: DayOfWeek): CharSequence {
        return d.getDisplayName(TextStyle.NARROW, Locale.getDefault())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        (activity?.application as? TiimoApplication)?.daggerComponent?.inject(this)
        _binding = FragmentMyDayBinding.inflate(inflater, container, false)
        // Both adapters share the days view model, so item actions come back as
        // DaysActivityEvents.
        scheduledAdapter = ActivityListAdapter().also { it.setViewModel(daysActivitiesViewModel) }
        playAdapter = ActivityListAdapter().also { it.setViewModel(daysActivitiesViewModel) }

        binding.setViewModel(daysActivitiesViewModel)
        binding.setScheduledAdapter(scheduledAdapter)
        binding.setScheduledLayoutManager(NonScrollingLayoutManager(context))
        binding.setPlayAdapter(playAdapter)
        binding.setPlayLayoutManager(NonScrollingLayoutManager2(context))
        binding.setThemeViewModel(themeViewModel)
        // The observers below use viewLifecycleOwner, so they are removed when the view is
        // destroyed and do not pile up when the view is recreated.
        binding.setLifecycleOwner(viewLifecycleOwner)

        themeViewModel.getPrimaryColorLive().observe(viewLifecycleOwner, ::onPrimaryColorChanged)

        daysActivitiesViewModel.getDaysActivityEvent().observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is DaysActivityEvent.EditActivity -> {
                    showEditActivityDialog(event.tiimoActivity)
                }
                is DaysActivityEvent.AskDeleteActivity -> {
                    showDeleteDialog(event.tiimoActivity)
                }
                is DaysActivityEvent.DisplayDateSelect -> {
                    showDateSelectDialog()
                }
                is DaysActivityEvent.CreateRoutine -> {
                    showCreateRoutineDialog()
                }
                is DaysActivityEvent.OpenNotesForDay -> {
                    showNotesDialog(event.date)
                }
                is DaysActivityEvent.ActionLaunched -> {
                    // The launched activity is passed only to the adapter for its own scheduling
                    // type. Other types change no list, but they still get the haptic tap and
                    // notification rescheduling below.
                    when (event.tiimoActivity.tiimoEventSchedulingType) {
                        ActivityType.Scheduled -> binding.getScheduledAdapter()?.onActivityLaunched(event.tiimoActivity)
                        ActivityType.Play -> binding.getPlayAdapter()?.onActivityLaunched(event.tiimoActivity)
                        else -> {}
                    }
                    context?.let { context ->
                        view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        NotificationScheduler.scheduleNotifications(listOf(event.tiimoActivity), context)
                    }
                }
                is DaysActivityEvent.AskToMoveActivityToToday -> {
                    showMoveToTodayDialog(event.tiimoActivity)
                }
                DaysActivityEvent.StopCreateRoutine -> {
                    endCreateRoutineMode()
                }
            }
        })

        daysActivitiesViewModel.getSelectedDateScheduledActivities().observe(viewLifecycleOwner, ::scheduleNotificationsForScheduled)

        daysActivitiesViewModel.getSelectedDatePlayActivities().observe(viewLifecycleOwner, ::scheduleNotificationsForPlay)
        daysActivitiesViewModel.getSelectedDay().observe(viewLifecycleOwner, ::onSelectedDayChanged)

        // turn off change animations of the list
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)

        // Today is preselected here. The built-in top bar is hidden because the fragment's own
        // previous and next buttons are wired below instead.
        binding.calendarView.setSelectedDate(CalendarDay.today())
        binding.calendarView.setTopbarVisible(false)
        binding.calendarView.addDecorator(
                selectedDayDecorator
        )
        binding.calendarView.addDecorator(
                todayDecorator
        )
        binding.calendarView.setWeekDayFormatter(::formatWeekDay)

        binding.calendarView.setOnDateChangedListener(::onDateChanged)
        binding.previousButton.setOnClickListener(::onPreviousClick)
        binding.nextButton.setOnClickListener(::onNextClick)
        binding.swipeRefreshLayout.setOnRefreshListener(::onRefreshActivities)
        // A missing preference counts as true. With no context the value is false, which selects
        // the shorter empty-state text.
        val canPlan =
                context?.let { PreferenceManager.getDefaultSharedPreferences(it) }?.getBoolean("CAN_PLAN", true)
                        ?: false
        if (canPlan) {
            binding.emptyText.text =
                    context?.getText(R.string.There_are_no_activities_in_your_calendar_Tap_the_i)
        } else {
            binding.emptyText.text =
                    context?.getText(R.string.No_activities_in_the_calendar)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance lives on. Any later binding
        // access throws until the view is created again.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads the selected day on every resume, so changes made elsewhere show up.
        daysActivitiesViewModel.refreshData()
    }

    override fun onStart() {
        super.onStart()
        // An indefinite snackbar anchored on the date picker. Its text is allowed up to five
        // lines, it is moved to the top, and it gets padding in raw pixels.
        Snackbar.make(binding.DatePicker, R.string.Only_supported_for_planned_activities_Were_redesig, Snackbar.LENGTH_INDEFINITE)
                .apply {
                    view.findViewById<TextView>(R.id.snackbar_text).apply {
                        maxLines = 5
                    }
                    view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.TOP
                    }
                    view.setPadding(16, 64, 16, 16)
                }.also { snackbar ->
                    val observer = Observer<Boolean> { onCreateRoutineModeChanged(snackbar, it) }
                    createRoutineSnackbar = snackbar
                    createRoutineModeObserver = observer
                    // LiveData sends its current value to the new observer, so the snackbar and
                    // the adapters match the mode right after the fragment starts.
                    daysActivitiesViewModel.isInCreateRoutineMode.observe(viewLifecycleOwner, observer)
                }

    }

    override fun onStop() {
        super.onStop()
        // Removing the observer and dropping the snackbar here lets the next onStart register a
        // fresh pair without double callbacks.
        createRoutineModeObserver?.let { daysActivitiesViewModel.isInCreateRoutineMode.removeObserver(it) }
        createRoutineModeObserver = null
        createRoutineSnackbar?.dismiss()
        createRoutineSnackbar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only StartRoutine is acted on, and only when the event still yields content. Any other
        // content, or none, is ignored.
        mainViewModel.createRoutineEvent.observe(viewLifecycleOwner, { event ->
            if (event != null) {
                val contentIfNotHandled = event.contentIfNotHandled
                if (contentIfNotHandled != null) {
                    when (contentIfNotHandled) {
                        CreateRoutineEvent.StartRoutine -> startRoutineCreation()
                        else -> {}
                    }
                }
            }
        })
    }

    companion object

}
