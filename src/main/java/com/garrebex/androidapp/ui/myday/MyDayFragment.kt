/*
 * Drives the "my day" screen: a month calendar, two activity lists and a Compose carousel and
 * navigation host, all fed by DaysActivitiesViewModel. onCreateView builds the binding and Compose
 * content, wires both adapters and the drag helper, then observes the view model's events, lists
 * and selected date, turning each event into a dialog, sheet or navigation call. Most sheets get a
 * callback that reloads activities for a date, so changes made elsewhere come back through the
 * view model's LiveData rather than by editing adapters directly. The selectedDate field mirrors
 * the view model's selected date and is read by the calendar decorators and by most sheets as
 * their starting date. onViewCreated runs after onCreateView, so its observer and the deep link
 * handling can use the adapters built there.
 */
package com.garrebex.androidapp.ui.myday

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.style.ForegroundColorSpan
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.garrebex.androidapp.R
import com.garrebex.androidapp.services.NotificationScheduler
import com.garrebex.androidapp.ui.common.DaysActivitiesViewModel
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.androidapp.ui.myday.activityform.ActivityFormFragment
import com.garrebex.androidapp.ui.myday.activityform.CalendarActivityFormViewModel
import com.garrebex.androidapp.ui.myday.activityform.CreateActivityViewModel
import com.garrebex.androidapp.ui.myday.carousel.CarouselViewModel
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.deeplinks.DeepLink
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.livedata.DaysActivityEvent
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.toast

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle

import timber.log.Timber

import app.myday.MyDayAdapter
import app.carousel.CarouselScreen
import app.theme.SelectedColors
import config.BuildConfig
import ui.confirmdialog.ConfirmationDialog
import createactivity.CreateActivityDestination
import app.binding.FragmentMyDayBinding
import datepicker.DatePickerBottomSheetFragment
import app.core.SubscriptionOfferGate
import app.notes.NoteEditorDialog
import app.ui.myday.RoutineLibrarySheet
import textinput.SingleLineEditTextDialog
import theme.TiimoTheme
import ui.me.showCalendarIntegration

class MyDayFragment : MyDayFragmentBase() {

    @Inject
    lateinit var trackingRepository: TrackingRepository

    @Inject
    lateinit var deepLinkMemoryStorage: DeepLinkMemoryStorage

    /**
     * Set from inside the Compose content on its first composition, so reading it before that
     * throws an uninitialized-property error.
     */
    internal lateinit var navController: NavHostController
    private lateinit var featureLockInteractor: SubscriptionOfferGate
    private var _binding: FragmentMyDayBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any call that reaches it outside that
     * window, such as a late callback, throws.
     */
    private val binding get() = _binding!!
    /**
     * Adapter for scheduled activities; its selectedActivities feed routine creation and it hides
     * external activities while createRoutineFlag is true.
     */
    private lateinit var scheduledAdapter: MyDayAdapter
    /**
     * Adapter for play activities; the only list with drag reordering, through
     * setupPlayItemTouchHelper.
     */
    private lateinit var playAdapter: MyDayAdapter
    private val myDayViewModel by viewModels<MyDayViewModel>()
    val daysActivitiesViewModel by viewModels<DaysActivitiesViewModel>()
    /**
     * Scoped to the host activity, so the same instance is shared with other fragments, unlike
     * calendarActivityFormViewModel, which belongs to this fragment.
     */
    private val editActivityViewModel by activityViewModels<EditActivityViewModel>()
    private val createActivityViewModel by activityViewModels<CreateActivityViewModel>()
    private val calendarActivityFormViewModel by viewModels<CalendarActivityFormViewModel>()
    val themeViewModel by activityViewModels<ThemeViewModel>()
    /**
     * Starts as today and is then only reassigned by the selectedDate observer in onCreateView, so
     * it lags the view model until that LiveData emits.
     */
    private var selectedDate = LocalDate.now()
    /**
     * Applies to every day except today; the circle is added only for state_checked, so it is
     * visible only on the selected day.
     */
    private val selectedDayDecorator = object : DayViewDecorator {
        override fun decorate(mview: DayViewFacade) {
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.circle, context?.theme)
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), drawable)
            stateListDrawable.setTint(ContextCompat.getColor(requireContext(), R.color.calendarSelectedDayColor))
            mview.setSelectionDrawable(stateListDrawable)
        }

        override fun shouldDecorate(day: CalendarDay): Boolean = day != CalendarDay.today()
    }
    /**
     * Updated by applyThemeColor whenever colorState emits; before that it holds the initializer's
     * value, which is Color.BLUE when no context is attached while the fragment is being
     * constructed.
     */
    var themeColor = context?.let { themeViewModel.getPrimaryColorValue() } ?: android.graphics.Color.BLUE
        private set
    /**
     * Decorates only today; when today is also the selected date its number is white to sit on the
     * filled circle, otherwise it is drawn in the primary color with no visible circle.
     */
    private val todayDecorator = object : DayViewDecorator {
        override fun decorate(mview: DayViewFacade) {
            // Reads selectedDate at decoration time, which is why the selectedDate observer calls
            // invalidateDecorators after each change.
            if (selectedDate == LocalDate.now())
                mview.addSpan(ForegroundColorSpan(android.graphics.Color.WHITE))
            else
                mview.addSpan(ForegroundColorSpan(themeViewModel.getPrimaryColorValue()))
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.circle, context?.theme)
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), drawable)
            stateListDrawable.setTint(themeColor)
            mview.setSelectionDrawable(stateListDrawable)
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day == CalendarDay.today()
        }
    }
    /**
     * Defaults to reloading the activities for the given date; only this class can replace it.
     */
    var onActivityDateChanged: ((LocalDate) -> Unit) = { date -> daysActivitiesViewModel.loadActivitiesForDate(date) }
        private set

    /**
     * Handles at most one action per MyDay link, in priority order notes, then new activity, then
     * activity library; a link of any other type is left in storage untouched.
     */
    private fun processDeepLink() {
        val deepLink = deepLinkMemoryStorage.deepLink
        if (deepLink is DeepLink.MyDay) {
            if (deepLink.openNotes) {
                val today = LocalDate.now()
                showNotesDialog(today, deepLink.openNewNote)
            } else if (deepLink.openNewActivity) {
                showAddActivityOptions(openCreateActivity = true)
            } else if (deepLink.openActivityLibrary) {
                showAddActivityOptions(openActivityLibrary = true, activityId = deepLink.activityId)
            }
            // Consumed after handling, so returning to this view does not repeat the action.
            deepLinkMemoryStorage.consumeDeeplink()
        }
    }

    /**
     * Sets the shared create view model to today before the form opens, so the form starts on
     * today whatever date the calendar shows.
     */
    private fun openNewActivityForToday() {
        createActivityViewModel.setCalendar(LocalDate.now())
        showActivityForm()
    }

    /**
     * Receives a DayOfWeek already converted from the calendar's numbering in onCreateView:
     * calendar value 1 gives (1 + 5) % 7 + 1 = 7, SUNDAY, and 2 gives 7 % 7 + 1 = 1, MONDAY.
     */
    private fun formatNarrowWeekDay(dayOfWeek: DayOfWeek): CharSequence {
        return dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())
    }

    /**
     * Only asks the view model to load the picked day; the selectedDate field changes later, when
     * the view model's selectedDate LiveData emits.
     */
    private fun onCalendarDateSelected(
        view: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        binding.swipeRefresh.isRefreshing = true
        // CalendarDay months are 0-based, one less than LocalDate's monthValue.
        val localDate = LocalDate.of(date.year, date.month + 1, date.day)
        daysActivitiesViewModel.loadActivitiesForDate(localDate)
    }

    private fun onPreviousMonthClicked(view: View) {
        binding.calendarView.goToPrevious()
    }

    private fun onNextMonthClicked(view: View) {
        binding.calendarView.goToNext()
    }

    /**
     * Reloads the day held in selectedDate, the last date the view model reported.
     */
    private fun onRefresh() {
        Timber.i("Refresh activities for selected day")
        daysActivitiesViewModel.loadActivitiesForDate(selectedDate)
    }

    /**
     * The listener reloads activities for the date the picker reports, which may differ from the
     * date the sheet was opened with.
     */
    internal fun showActivityLibrary(switchToLibrary: Boolean = false, activityId: String? = null) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val date = selectedDate
            val listener: (LocalDate) -> Unit = { dateOfActivity -> daysActivitiesViewModel.loadActivitiesForDate(dateOfActivity) }
            ActivityPickerFragment.newInstance(date, switchToLibrary, activityId, listener)
                .show(fragmentManager, "ActivityLibrarySheet")
        }
    }

    /**
     * Resets the shared create view model to the view model's selected date, or today when that
     * LiveData has no value yet, so a previous unfinished form does not carry over.
     */
    private fun showCreateActivityDialog(supportFragmentManager: FragmentManager) {
        val viewModel = createActivityViewModel
        val selectedDate = daysActivitiesViewModel.selectedDate.value ?: LocalDate.now()
        viewModel.resetForDate(selectedDate)
        ActivityFormFragment.newInstance(createActivityViewModel) { date, activityId ->
            daysActivitiesViewModel.loadActivitiesForDate(date)
            // A null activityId means nothing was created; the list is still reloaded, but the
            // toast and the activity count change only follow a real creation.
            if (activityId != null) {
                toast(R.string.The_activity_is_created)
                daysActivitiesViewModel.incrementActivityCount()
            }
        }.show(supportFragmentManager, "CREATE_ACTIVITY")
    }

    /**
     * Always shows the bottom-sheet menu first; the flags then open the create form or the library
     * on top of it, as deep links require.
     */
    private fun showAddActivityOptions(
        openCreateActivity: Boolean = false,
        openActivityLibrary: Boolean = false,
        activityId: String? = null,
    ) {
        val activity = activity
        if (activity != null) {
            val menu = MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT))
                .apply {
                    listItems(
                        items = listOf(
                            "",
                            getString(R.string.Create_activity),
                            getString(R.string.My_activities),
                            getString(R.string.My_routines)
                        ),
                        selection = { _, index, _ ->
                            when (index) {
                                // Menu indices 1 to 3 map to create, library and routines in the
                                // order of the items list, so adding or reordering items must keep
                                // these numbers in step.
                                1 -> showCreateActivityDialog(activity.supportFragmentManager)
                                2 -> showActivityLibrary()
                                3 -> showRoutineForm()
                                else -> Unit
                            }
                        }
                    )
                }
            menu.show()

            if (openCreateActivity) {
                activity.supportFragmentManager.let {
                    showCreateActivityDialog(it)
                }
            }
            if (openActivityLibrary) {
                showActivityLibrary(true, activityId)
            }
        }
    }

    /**
     * The callback reloads the currently selected date rather than the note's date, so notes for
     * another day show only after that day is selected.
     */
    private fun showNotesDialog(
        date: LocalDate,
        openNewNote: Boolean = false
    ) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            NoteEditorDialog.newInstance(date, openNewNote) {
                daysActivitiesViewModel.reloadActivitiesForSelectedDate()
            }.show(
                fragmentManager,
                "NotesDialogFragment"
            )
        }
    }

    /**
     * The second callback sets createRoutineFlag, which the observer in onViewCreated turns into
     * the explanation dialog and hidden external activities.
     */
    private fun showRoutineForm() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            RoutineLibrarySheet.create(
                selectedDate,
                { dateOfRoutine -> daysActivitiesViewModel.loadActivitiesForDate(dateOfRoutine) },
                { daysActivitiesViewModel.setCreateRoutineFlag(true) },
            ).show(fragmentManager, RoutineLibrarySheet.getSheetName())
        }
    }

    /**
     * Stores the color for todayDecorator and applies it to both lists and the add button;
     * invalidate forces the button to redraw with the new tint.
     */
    private fun applyThemeColor(color: Int) {
        themeColor = color
        binding.weekActivities?.highlightColor = color
        binding.dayActivities?.highlightColor = color
        binding.addButton.backgroundTintList = ColorStateList.valueOf(color)
        binding.addButton.invalidate()
    }

    /**
     * Only vertical drags are enabled and the swipe directions are 0, so swiping never happens and
     * onSwiped stays a no-op.
     */
    private fun setupPlayItemTouchHelper() {
        ItemTouchHelper(object :
            ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            ) {

            // Remembers the dragged activity and where it started; both stay null until the first
            // onMove of a drag.
            private var movedActivity: TiimoActivity? = null
            private var movedFromPosition: Int? = null

            private fun resetDrag() {
                movedActivity = null
                movedFromPosition = null
            }

            // Only notifies the adapter and does not reorder data, so later indices into
            // playAdapter.data still refer to the order before the drag.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                playAdapter.notifyItemMoved(fromPosition, toPosition)
                // onMove fires once per step of a drag; only the first step records the start, so
                // a drag from 4 through 3 to 2 keeps 4 as its origin.
                if (movedActivity == null) {
                    val activity = playAdapter.data[fromPosition]
                    movedActivity = activity
                    movedFromPosition = fromPosition
                }
                return true
            }

            // Runs when the drag ends; a tap or a gesture with no move leaves movedFromPosition
            // null and does nothing here.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)

                movedFromPosition?.let { realFromPosition ->
                    val firstItem = movedActivity ?: return
                    val toPosition = viewHolder.absoluteAdapterPosition

                    // Finds the neighbours in the pre-drag list: moving from 4 up to 1 gives
                    // data[0] and data[1]; moving from 1 down to 4 gives data[4] and data[5].
                    // getOrNull returns null past either end, such as a drop at position 0.
                    val (prevItem, nextItem) =
                        if (toPosition < realFromPosition)
                            Pair(playAdapter.data.getOrNull(toPosition - 1), playAdapter.data.getOrNull(toPosition))
                        else
                            Pair(playAdapter.data.getOrNull(toPosition), playAdapter.data.getOrNull(toPosition + 1))

                    // Only the view model is told about the new place; the list shows the final
                    // order after it reloads.
                    daysActivitiesViewModel.reorderActivity(
                        firstItem,
                        prevItem,
                        nextItem
                    )
                    // Clears the remembered start so the next drag records its own origin.
                    resetDrag()
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
        }).attachToRecyclerView(binding.activitiesList)
    }

    /**
     * Reloads through onActivityDateChanged, and only when an activity was saved.
     */
    private fun showActivityForm() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            ActivityFormFragment.newInstance(createActivityViewModel) { date, activityId ->
                if (activityId != null) onActivityDateChanged(date)
            }.show(fragmentManager, "ActivityFormDialog")
        }
    }

    /**
     * requestReviewFlow completes asynchronously; the flow is launched only from its completion
     * callback and only on success, so a failed request shows nothing.
     */
    private fun requestReviewOrRating() {
        val manager = ReviewManagerFactory.create(requireContext())
        val thisOwner = this
        manager.requestReviewFlow().addOnCompleteListener {
            onReviewTaskComplete(manager, thisOwner, it)
        }
    }

    private fun onReviewTaskComplete(
        manager: ReviewManager,
        thisOwner: MyDayFragment,
        task: Task<ReviewInfo>
    ) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(thisOwner.requireActivity(), task.result)
        }
    }

    /**
     * Repeating activities open ActivityActionSheet, which gets the view model and reloads the
     * selected date through its callback; single activities are deleted at once with no prompt.
     */
    private fun confirmDeleteActivity(tiimoActivity: TiimoActivity) {
        if (tiimoActivity.isRepeating) {
            ActivityActionSheet
                .newInstance(tiimoActivity, daysActivitiesViewModel)
                .apply {
                    setCallback { daysActivitiesViewModel.reloadActivitiesForSelectedDate() }
                }
                .show(childFragmentManager, "DELETE_ACTIVITY")
        } else {
            deleteActivity(tiimoActivity)
        }
    }

    /**
     * The view model update runs in lifecycleScope after the user confirms; the dialog is shown on
     * the activity's fragment manager, not this fragment's.
     */
    private fun confirmMoveToToday(tiimoActivity: TiimoActivity) {
        activity?.let { activity ->
            ConfirmationDialog
                .create(
                    tiimoActivity.title,
                    getString(R.string.Move_activity_to_today),
                ) {
                    lifecycleScope.launch {
                        daysActivitiesViewModel.updateActivity(tiimoActivity)
                    }
                }
                .show(activity.supportFragmentManager, "CONFIRM")
        }
    }

    /**
     * The reload comes after deleteActivitySeries within the same coroutine, and it reloads
     * selectedDate, not the activity's own date.
     */
    private fun deleteActivity(tiimoActivity: TiimoActivity) {
        lifecycleScope.launch {
            daysActivitiesViewModel.deleteActivitySeries(tiimoActivity)
            daysActivitiesViewModel.loadActivitiesForDate(selectedDate)
        }
    }

    /**
     * The activity ids are collected when the dialog opens, so changes to the selection while it
     * is open are not included.
     */
    private fun showCreateRoutineDialog() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val activityIds = scheduledAdapter.selectedActivities.map { it.serverId }
            SingleLineEditTextDialog.newInstance(
                getString(R.string.Enter_routine_name),
                getString(R.string.New_routine),
                allowEmpty = true,
                addValidation = true
            ) { name ->
                lifecycleScope.launch {
                    daysActivitiesViewModel.createRoutine(
                        name,
                        activityIds
                    )
                }
                // These two lines run as soon as a name is entered, without waiting for
                // createRoutine inside the launched coroutine.
                scheduledAdapter.hideExternalActivities(false)
                toast(R.string.Routine_was_created)
            }
                .show(fragmentManager, "SingleLineEditTextDialog")
        }
    }

    /**
     * Run in lifecycleScope because hasAccessToFeature is called inside it; whether notes are
     * accessible decides if the picker can be cleared.
     */
    private fun showDateSelectDialog() {
        lifecycleScope.launch {
            activity?.supportFragmentManager?.let { fragmentManager ->
                DatePickerBottomSheetFragment
                    .create(
                        selectedDate,
                        { newDate -> onActivityDateChanged(newDate) },
                        rangeEnabled = editActivityViewModel.isLoading,
                        clearable = featureLockInteractor.configurationRepository.hasAccessToFeature(
                            FeatureTypeId.AddNotes
                        ),
                    )
                    .show(fragmentManager, "DateSelectDialog")
            }
        }
    }

    /**
     * External-source activities use the fragment-scoped calendar form view model, others the
     * activity-scoped edit view model; the assignment shows the calendar one is an
     * EditActivityViewModel too.
     */
    private fun showEditActivityDialog(tiimoActivity: TiimoActivity) {
        val activityViewModel: EditActivityViewModel = when (tiimoActivity.isFromExternalSource) {
            true -> calendarActivityFormViewModel
            else -> editActivityViewModel
        }
        activityViewModel.loadActivity(tiimoActivity)
        // Whatever the result, the list for the date the form reports is reloaded; the
        // created-activity id is ignored here.
        val dialog = ActivityFormFragment.newInstance(activityViewModel) { date, _ ->
            daysActivitiesViewModel.loadActivitiesForDate(date)
        }
        activity?.supportFragmentManager?.let {
            dialog.show(it, "EDIT_ACTIVITY")
        }
    }

    /**
     * Order matters: adapters must exist before the binding variables are set and before
     * setupPlayItemTouchHelper, and the binding must exist before any observer touches views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyDayBinding.inflate(inflater, container, false)
        // Built here rather than at construction, so it is available to the carousel and the date
        // picker, which both use it.
        featureLockInteractor = SubscriptionOfferGate(this)
        // The carousel view model comes from Compose's viewModel(), scoped to the nearest
        // ViewModelStoreOwner rather than to the by-viewModels delegates above.
        _binding?.bottomComposeView?.setContent {
            val carouselViewModel: CarouselViewModel = viewModel()
            CarouselScreen(
                viewModel = carouselViewModel,
                onRefresh = { daysActivitiesViewModel.reloadActivitiesForSelectedDate() },
                onGotoMyDay = { openNewActivityForToday() },
                openRoutineForm = { showRoutineForm() },
                showAddActivityOptions = { showAddActivityOptions() },
                onCalendarClick = { showCalendarIntegration(featureLockInteractor) }
            )
        }

        binding.composeView.setContent {
            val compNavController = rememberNavController()
            navController = compNavController

            // observeAsState recomposes the theme whenever colorState changes; before its first
            // value the color is Unspecified.
            val themeColorInt = themeViewModel.colorState.observeAsState().value

            val appColor = themeColorInt?.let {
                Color(it)
            } ?: Color.Unspecified

            TiimoTheme(
                selectedColors = SelectedColors(appColor)
            ) {
                NavHostContent(
                    fragment = this@MyDayFragment
                ).Content()
            }
            // Set on every recomposition, so the latest listener always wins; the build flag
            // chooses Compose navigation or the view model's OpenCreate event, which ends in
            // showAddActivityOptions.
            binding.addButton.setOnClickListener {
                if (BuildConfig.SHOW_COMPOSE_CREATE_ACTIVITY) {
                    navController.navigate(CreateActivityDestination.route())
                } else {
                    daysActivitiesViewModel.requestOpenCreate()
                }
            }
        }
        // Both adapters report their actions to the same view model, whose events observer below
        // turns them into dialogs.
        scheduledAdapter = MyDayAdapter(trackingRepository)
            .apply {
                setActionListener(daysActivitiesViewModel)
            }
        playAdapter = MyDayAdapter(trackingRepository)
            .apply {
                setActionListener(daysActivitiesViewModel)
            }
        binding.apply {
            setViewModel(daysActivitiesViewModel)
            setWeekActivities(this@MyDayFragment.scheduledAdapter)
            setDayActivities(this@MyDayFragment.playAdapter)
            setThemeViewModel(this@MyDayFragment.themeViewModel)
            setLifecycleOwner(viewLifecycleOwner)
            // The first pass puts the layout's own click on addButton; run it now, so the add
            // listener set during composition replaces it.
            executePendingBindings()
        }
        setupPlayItemTouchHelper()

        // Recolors the widgets and re-runs the calendar decorators, which read themeColor and the
        // primary color.
        themeViewModel.colorState.observe(viewLifecycleOwner) {
            applyThemeColor(it)
            binding.calendarView.invalidateDecorators()
        }
        // EventObserver hands each event over once, so a configuration change does not reopen the
        // last dialog.
        daysActivitiesViewModel.events.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is DaysActivityEvent.EditActivity -> showEditActivityDialog(it.tiimoActivity)
                    is DaysActivityEvent.AskDeleteActivity -> confirmDeleteActivity(it.tiimoActivity)
                    is DaysActivityEvent.DisplayDateSelect -> showDateSelectDialog()
                    is DaysActivityEvent.CreateRoutine -> showCreateRoutineDialog()
                    is DaysActivityEvent.OpenNotesForDay -> showNotesDialog(it.date)
                    is DaysActivityEvent.ActionLaunched -> {
                        // Only the list matching the activity's scheduling type is updated; other
                        // types skip straight to feedback and notifications.
                        when (it.tiimoActivity.tiimoEventSchedulingType) {
                            ActivityType.Scheduled -> binding.weekActivities?.updateActivity(it.tiimoActivity)
                            ActivityType.Play -> binding.dayActivities?.updateActivity(it.tiimoActivity)
                            else -> Unit
                        }
                        // Haptics and rescheduling need an attached context; a detached fragment
                        // skips both.
                        val ctx = context
                        if (ctx != null) {
                            view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            NotificationScheduler.scheduleNotifications(
                                listOf(it.tiimoActivity),
                                ctx
                            )
                        }
                    }

                    is DaysActivityEvent.AskToMoveActivityToToday -> {
                        confirmMoveToToday(it.tiimoActivity)
                    }

                    is DaysActivityEvent.OpenCreate -> showAddActivityOptions()
                    is DaysActivityEvent.CreateWeeklyPlan -> {
                        // Uses the activity's main navigation graph, not this fragment's Compose
                        // navController.
                        activity?.let { ctx ->
                            Navigation
                                .findNavController(ctx, R.id.fragmentContainerView)
                                ?.navigate(R.id.global_to_addPremadeActivitiesFragment)
                        }
                    }

                    else -> {}
                }
            }
        )
        // Only a true value prompts for a review, and only when the build flag allows it.
        daysActivitiesViewModel.hasTwoActivities.observe(viewLifecycleOwner) {
            if (BuildConfig.SHOW_REVIEW_PROMPT && it) {
                requestReviewOrRating()
            }
        }
        // Every new list of scheduled or play activities, including reloads of the same day,
        // reschedules notifications for all of them.
        daysActivitiesViewModel.scheduledActivities.observe(viewLifecycleOwner) { activities ->
            context?.let {
                NotificationScheduler.scheduleNotifications(activities, it)
            }
        }
        daysActivitiesViewModel.playActivities.observe(viewLifecycleOwner) { activities ->
            context?.let {
                NotificationScheduler.scheduleNotifications(activities, it)
            }
        }
        // The only place selectedDate changes; decorators are invalidated first so the today
        // styling uses the new date.
        daysActivitiesViewModel.selectedDate.observe(viewLifecycleOwner) {
            selectedDate = it
            binding.calendarView.invalidateDecorators()
            // CalendarDay months are 0-based, so a LocalDate in March, monthValue 3, becomes month
            // 2.
            binding.calendarView.setSelectedDate(CalendarDay.from(it.year, it.monthValue - 1, it.dayOfMonth))
            binding.calendarView.setDateSelected(binding.calendarView.selectedDate, true)
        }

        (binding.scheduledList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Starts the calendar on today until the view model's selectedDate emits and moves it.
        binding.calendarView.setSelectedDate(CalendarDay.today())
        binding.calendarView.setTopbarVisible(false)
        binding.calendarView.addDecorator(selectedDayDecorator)
        binding.calendarView.addDecorator(todayDecorator)
        // The calendar numbers weekdays as java.util.Calendar does (Sunday = 1).
        binding.calendarView.setWeekDayFormatter { dayOfWeek ->
            formatNarrowWeekDay(DayOfWeek.of((dayOfWeek + 5) % 7 + 1))
        }
        // Forwards the calendar's picks to onCalendarDateSelected, which loads through the view
        // model.
        binding.calendarView.setOnDateChangedListener { widget, date, selected ->
            onCalendarDateSelected(
                view = widget,
                date = date,
                selected = selected
            )
        }
        binding.previousButton.setOnClickListener { view ->
            onPreviousMonthClicked(view)
        }
        binding.nextButton.setOnClickListener { view ->
            onNextMonthClicked(view)
        }

        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }

        // Defaults to true when the preference is missing, and to false when no context is
        // attached.
        val canPlan = context?.let {
            PreferenceManager.getDefaultSharedPreferences(it).getBoolean("CAN_PLAN", true)
        } ?: false
        if (canPlan) {
            binding.notesTitle.text = context?.getText(R.string.There_are_no_activities_in_your_calendar_Tap_the_i)
        } else {
            binding.notesTitle.text = context?.getText(R.string.No_activities_in_the_calendar)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; binding must not be read after
        // this.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on other screens show when the user comes back.
        daysActivitiesViewModel.reloadActivitiesForSelectedDate()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A true flag shows the explanation dialog and hides external activities in both lists;
        // false shows them again.
        daysActivitiesViewModel.createRoutineFlag.observe(viewLifecycleOwner) {
            val isEmptyMode = it

            if (isEmptyMode) {
                context?.let { ctx ->
                    MaterialAlertDialogBuilder(ctx)
                        .setMessage(R.string.Only_supported_for_planned_activities_Were_redesig)
                        .setPositiveButton(R.string.Ok) { _, _ -> }
                        .show()
                }
            }

            scheduledAdapter.hideExternalActivities(isEmptyMode)
            playAdapter.hideExternalActivities(isEmptyMode)
        }

        // Runs after the observers above are attached, so sheets opened from the link see the view
        // model's updates.
        processDeepLink()
    }

    companion object
}
