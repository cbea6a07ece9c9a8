/*
 * Shows a bottom sheet for scheduling a routine's activities on a chosen date and start time, then
 * inserting them through the view model. In onCreateView, set() fills both panels from the
 * routine, wires the buttons and picks a default start time. The calendar and time picker update
 * the shared date and startTime fields. The insert button combines the two and calls insertRoutine
 * in a coroutine. After that call returns, the dialog dismisses and onSuccess receives the date.
 */
package com.garrebex.androidapp.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.garrebex.androidapp.R
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.core.viewmodel.DaysActivitiesViewModel
import com.garrebex.core.webapi.dto.RoutineInfoDto
import df.ActivitiesAdapter
import gf.DialogInsertRoutineBinding
import hf.TimePickerDialog
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import javax.inject.Inject

/**
 * onSuccess gets the date as it stands when the insert finishes, which may differ from the date
 * passed in if the calendar was used.
 */
class InsertRoutineDialog(private val routine: RoutineInfoDto,
                          private var date: LocalDate,
                          private val isPremade: Boolean,
                          private val onSuccess: (LocalDate) -> Unit) : BottomSheetDialogFragment() {

	/**
	 * A null activity list becomes empty, so the recycler shows nothing rather than failing.
	 */
	private val adapter = ActivitiesAdapter(routine.activityDtos ?: emptyList(), 5) { }
	/**
	 * This is replaced in set(), and at insert only its time of day is read.
	 */
	private var startTime: LocalDateTime = LocalDateTime.now()

	private lateinit var binding: DialogInsertRoutineBinding

	@Inject
	lateinit var daysActivityViewModel: DaysActivitiesViewModel

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
							  savedInstanceState: Bundle?): View {
		(context?.applicationContext as TiimoApplication).appComponent().inject(this)

		// FILL_HORIZONTAL stretches the sheet's window across the screen width.
		dialog!!.window!!.attributes.gravity = Gravity.FILL_HORIZONTAL
		binding = DialogInsertRoutineBinding.inflate(inflater, container, false)

		set()
		return binding.root
	}

	/**
	 * Must run after binding is inflated, since every line writes to binding views.
	 */
	fun set() {
		super.onResume()
		val hmFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
		binding.calendarView.selectedDate = CalendarDay.from(date)
		binding.calendarView.setCurrentDate(CalendarDay.from(date), true)
		binding.panelOne.visibility = View.VISIBLE
		binding.panelTwo.visibility = View.GONE
		binding.cancelButton.setOnClickListener { onCancelClick(it) }
		binding.nextButton.setOnClickListener { showPanelTwo(it) }
		binding.backButton.setOnClickListener { showPanelOne(it) }
		binding.nameText.text = routine.name
		binding.createdText.text = requireContext().getString(R.string.Created_when, routine.created.format(DateTimeFormatter.ISO_LOCAL_DATE))
		// Start at the earliest activity's time of day on the selected date
		startTime = (routine.activityDtos?.minByOrNull { it.startTime!!.toLocalTime() }?.startTime ?: LocalDateTime.now()).let {
			date.atTime(it.toLocalTime())
		}
		// Finds the activity with the latest end time of day, ignoring activities without an end;
		// null if none qualify.
		val timeTo = routine.activityDtos?.filter { it.endTime != null }?.maxByOrNull { it.endTime!!.toLocalTime() }
		// Gives the span in minutes from start to latest end, wrapping past midnight. For example,
		// start 22:00 and end 01:00 gives -1260, which wraps to 180.
		val over = timeTo?.let { startTime!!.toLocalTime().until(it.endTime, ChronoUnit.MINUTES) }
				?.let { if (it < 0) it + 24 * 60 else it } ?: 0L
		// Shows the duration as a clock value, e.g. 105 minutes becomes LocalTime 01:45 in the
		// short localized format.
		val parsed = hmFormat.format(LocalTime.of((over / 60).toInt(), (over % 60).toInt()))

		binding.dateText.text = date.format(DateTimeFormatter.ofPattern("dd. MMM yyyy"))
		binding.activitiesCountText.text = requireContext().getString(R.string.n_activities, routine.activityDtos?.size
				?: 0, parsed)
		binding.startTimeText.text = startTime!!.format(hmFormat)
		// The shown end is always start plus the fixed span, so moving the start moves the end by
		// the same amount.
		binding.endTimeText.text = startTime!!.plusMinutes(over).format(hmFormat)
		binding.startTimeText.setOnClickListener {
			// Only hour and minute change; over was captured once in set(), so the span stays the
			// same.
			TimePickerDialog(binding.startTimeText, startTime!!.hour, startTime!!.minute) { hour, minute ->
				startTime = startTime!!.withHour(hour).withMinute(minute)
				binding.startTimeText.text = startTime!!.format(hmFormat)
				binding.endTimeText.text = startTime!!.plusMinutes(over).format(hmFormat)
			}.show(requireActivity().supportFragmentManager, "TimePicker")
		}
		// Horizontal list with vertical scrolling turned off.
		val mLayoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
			override fun canScrollVertically(): Boolean {
				return false
			}
		}
		binding.calendarView.setOnDateChangedListener { widget, newDate, selected -> onDateSelected(widget, newDate, selected) }
		binding.activitiesRecycler.apply {
			setHasFixedSize(false)
			this.layoutManager = mLayoutManager
			adapter = this@InsertRoutineDialog.adapter
		}
		binding.insertButton.setOnClickListener { onInsertClick(it) }
	}

	private fun insert() {
		lifecycleScope.launch {
			// The current date is joined with the picked time of day here, so a date chosen after
			// the time still applies. The coroutine suspends until insertRoutine returns, then
			// dismisses.
			daysActivityViewModel.insertRoutine(routine.activityCollectionId, date.atTime(startTime!!.toLocalTime()), isPremade)
			dismiss()
			onSuccess.invoke(date)
		}
	}

	private fun showPanelTwo(view: View) {
		binding.panelOne.visibility = View.GONE
		binding.panelTwo.visibility = View.VISIBLE
	}

	private fun showPanelOne(view: View) {
		binding.panelOne.visibility = View.VISIBLE
		binding.panelTwo.visibility = View.GONE
	}

	private fun onDateSelected(widget: MaterialCalendarView, newDate: CalendarDay, selected: Boolean) {
		// Only the date changes; startTime keeps its old date part, which insert ignores.
		date = LocalDate.of(newDate.year, newDate.month, newDate.day)
		binding.dateText.text = date.format(DateTimeFormatter.ofPattern("dd. MMM yyyy"))
	}

	private fun onInsertClick(view: View) {
		// The button stays disabled until the dialog closes, so a second tap cannot start another
		// insert.
		binding.insertButton.isEnabled = false
		insert()
	}

	private fun onCancelClick(view: View) {
		dismiss()
	}
}
