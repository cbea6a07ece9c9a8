/*
 * A two-step dialog that schedules a routine's activities on a chosen date and start time, then
 * hands the request to DaysActivitiesViewModel. The first tab shows a calendar and the second
 * shows start and end times. The date and startTime fields are shared: the calendar listener and
 * the time picker change them, and insertRoutine joins them into one LocalDateTime. After that
 * call returns, the dialog closes and onSuccess receives the chosen date.
 */
package com.garrebex.androidapp.ui.myday.routines

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.common.DaysActivitiesViewModel
import com.garrebex.core.data.webapi.dto.RoutineInfoDto
import com.garrebex.core.util.ddMMMYYYYFormat
import app.ui.myday.ActivityAdapter
import app.ui.myday.TimePickerFragment
import app.binding.SetRoutineDialogBinding
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.LocalDate

/**
 * The defaults give an empty routine with no activities, dated today, so the adapter and the
 * duration both start from empty lists.
 */
class InsertRoutineDialog(
    private val routine: RoutineInfoDto = RoutineInfoDto("", LocalDateTime.now(), null, null, null),
    private var date: LocalDate = LocalDate.now(),
    private val repeating: Boolean = false,
    private val onSuccess: (LocalDate) -> Unit = {}
) : InsertRoutineDialogBase() {
    private lateinit var binding: SetRoutineDialogBinding
    private var startTime: LocalDateTime = LocalDateTime.now()
    private val lazyViewModel: DaysActivitiesViewModel by viewModels()
    // A null activity list is shown as an empty list.
    private val adapter = ActivityAdapter(routine.activityDtos ?: emptyList(), 5) {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A dialog recreated by the framework has no routine; it closes instead.
        if (savedInstanceState != null) {
            dismiss()
            return View(inflater.context)
        }
        // The double-bang calls require the fragment to be shown as a dialog with a window, and
        // the gravity makes it span the screen width.
        dialog!!.window!!.attributes.gravity = Gravity.FILL_HORIZONTAL
        binding = SetRoutineDialogBinding.inflate(inflater, container, false)
        set()
        return binding.root
    }

    fun set() {
        super.onResume()
        val hourFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        // The calendar counts months from 0.
        binding.calendar.setSelectedDate(CalendarDay.from(date.year, date.monthValue - 1, date.dayOfMonth))
        binding.calendar.setCurrentDate(CalendarDay.from(date.year, date.monthValue - 1, date.dayOfMonth), true)
        binding.dateLayout.visibility = View.VISIBLE
        binding.startEndLayout.visibility = View.GONE
        binding.cancelButton.setOnClickListener { onCancelClicked() }
        binding.nextButton.setOnClickListener { onSecondTabClicked() }
        binding.backButton.setOnClickListener { onFirstTabClicked() }
        binding.routineNameText.text = routine.name
        binding.createdDateText.text = String.format(requireContext().getString(R.string.Created_when), routine.created.format(DateTimeFormatter.ISO_LOCAL_DATE))
        // Earliest activity start, or the current time when there is none
        startTime = routine.activityDtos
            ?.minByOrNull { it.startTime.toLocalTime() }
            ?.startTime ?: LocalDateTime.now()
        // Only the clock time of the earliest activity is kept, and it is moved onto the selected
        // date.
        startTime =  date.atTime(startTime.toLocalTime())
        // The latest end is picked by clock time alone, so an end at 01:30 ranks below one at
        // 23:00, and a negative span wraps by one day: a start at 22:00 and an end at 01:30 give
        // -1230 + 1440 = 210 minutes, shown as 3:30.
        val startLocalTime = startTime.toLocalTime()
        // Minutes from the start until the latest activity end
        val duration = routine.activityDtos?.filter { it.endTime != null }?.maxByOrNull { it.endTime!!.toLocalTime() }?.let { startLocalTime.until(it.endTime, ChronoUnit.MINUTES) }?.let { if (it < 0) it + 24 * 60 else it } ?: 0L
        // The duration is shown as hours and minutes: 90 minutes gives 1:30.
        val totalTimeText = String.format("%d:%02d", duration / 60, duration % 60)

        binding.startDateText.text = date.ddMMMYYYYFormat()
        binding.numRoutinesText.text = String.format(requireContext().getString(R.string.n_activities), routine.activityDtos?.size ?: 0, totalTimeText)

        binding.startTimeText.text = startTime.format(hourFormat)
        // With no activity ends the duration is 0, so the end time equals the start time.
        binding.endTimeText.text = startTime.plusMinutes(duration).format(hourFormat)
        binding.startTimeText.setOnClickListener {
            TimePickerFragment(
                binding.startTimeText,
                startTime.getHour(),
                startTime.getMinute()
            ) { hour, minute ->
                startTime = startTime.withHour(hour).withMinute(minute)
                // The picker changes only the hour and minute, and the end is recomputed from the
                // same fixed duration, so moving the start shifts the end with it.
                binding.startTimeText.text = startTime.format(hourFormat)
                binding.endTimeText.text = startTime.plusMinutes(duration).format(hourFormat)
            }.show(
                requireActivity().supportFragmentManager,
                "TimePicker"
            )
        }
        // Horizontal scrolling is switched off, so the icon row never scrolls.
        val mLayoutManager: LinearLayoutManager = object : LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        ) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        binding.calendar.setOnDateChangedListener { _, selectedDate, _ ->
            date = LocalDate.of(selectedDate.year, selectedDate.month + 1, selectedDate.day)
            binding.startDateText.text = date.format(DateTimeFormatter.ofPattern("dd. MMM yyyy"))
        }
        binding.iconsList.setHasFixedSize(false)
        binding.iconsList.layoutManager = mLayoutManager
        binding.iconsList.adapter = adapter
        binding.finishButton.setOnClickListener {
            // The button stays disabled, so repeated taps cannot start a second insert while the
            // first is running.
            binding.finishButton.isEnabled = false
            insertRoutine()
        }
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun insertRoutine(){
        // The coroutine is bound to the fragment's lifecycle, and dismiss and onSuccess run only
        // after the view model call returns.
        lifecycleScope.launch {
            lazyViewModel.insertRoutine(routine.activityCollectionId, date.atTime(startTime.toLocalTime()), repeating)
            dismiss()
            onSuccess(date)
        }
    }
    private fun onSecondTabClicked() {
        // The two tabs are layouts toggled so that exactly one is visible at a time.
        binding.dateLayout.visibility = View.GONE
        binding.startEndLayout.visibility = View.VISIBLE
    }

    private fun onFirstTabClicked() {
        binding.dateLayout.visibility = View.VISIBLE
        binding.startEndLayout.visibility = View.GONE
    }

}
