/*
 * Shows a full-width dialog where the user builds a repetition rule, either chosen weekdays every
 * N weeks or chosen days of one calendar month, and hands it to onSelect as a
 * RepetitionForCreationDto. onViewCreated wires the controls, preselects the weekday and date of
 * selectedDay, tints them with the theme color, and then replays repetitionDto over that default
 * through restoreSelection. Weekday choices live in selectedWeekdays as English day names, which
 * toggleWeekday keeps in step with each button's look, while month choices live in the calendar
 * widget itself. The mode radio group sets repeatMode, which onDoneClicked reads to pick the kind
 * of DTO to build before dismissing.
 */
package app.repeat

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.collection.ArraySet
import app.binding.SetRepetitionDialogBinding
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.garrebex.androidapp.R
import com.garrebex.core.data.webapi.dto.RepetitionForCreationDto
import com.garrebex.core.domain.ThemeProvider
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.WeekFields
import androidx.appcompat.content.res.AppCompatResources
import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * Every parameter has a default, so the dialog can be built with no arguments; selectedDay fixes
 * both the weekday chosen at first and the single month the calendar allows.
 */
class RepeatDialog(
    private val selectedDay: LocalDate = LocalDate.now(),
    private val onSelect: (RepetitionForCreationDto) -> Unit = {},
    private val onCancel: () -> Unit = {},
    private val repetitionDto: RepetitionForCreationDto? = null
) : BaseDialogFragment() {
    // Assigned in onCreateView, so every method that touches the views must run after it or the
    // lateinit read throws.
    private lateinit var binding: SetRepetitionDialogBinding
    @Inject
    lateinit var themeProvider: ThemeProvider

    // Holds full English day names such as "Monday"; these must match the literals used by the
    // click handlers, the sort in onDoneClicked and restoreSelection, and the ArraySet collapses
    // duplicates.
    private val selectedWeekdays = ArraySet<String>()
    private var frequency = 1
    // Stays 0 until onViewCreated reads the theme; toggleWeekday tints newly selected buttons with
    // whatever value it holds.
    private var selectedColor: Int = 0
    private var repeatMode = RepeatMode.WEEK

    private enum class RepeatMode {
        WEEK,
        MONTH
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both `!!` throw if the fragment has no dialog or window yet, so this assumes the
        // fragment is shown as a dialog.
        dialog!!.window!!.apply {
            attributes.gravity = Gravity.FILL_HORIZONTAL
        }
        binding = SetRepetitionDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWeekdayListeners()

        // Registered before restoreSelection runs, so the check() call there also goes through
        // onRepeatModeChanged and sets repeatMode to MONTH.
        binding.modeSelect.setOnCheckedChangeListener { group, checkedId ->
            onRepeatModeChanged(group, checkedId)
        }
        // A saved frequency wins over the default of 1, and the label is filled right away so it
        // matches before any pick.
        frequency = repetitionDto?.weeklyFrequency ?: 1
        binding.weeklyNumSelect.text = frequency.toString()
        binding.weeklyNumSelect.setOnClickListener { showFrequencyPicker(it) }

        binding.monthlyCalendar.setTopbarVisible(false)

        // Limit the calendar to the month of the selected day
        // The calendar counts months from 0 and weekdays as java.util.Calendar does (Sunday = 1).
        val lastDay = selectedDay.withDayOfMonth(1).plusMonths(1).minusDays(1)
        // lastDay is the first of the next month minus one day; for the 14th of a 30-day month
        // that gives the 1st, then the 1st of the next month, then the 30th, so only that month
        // can be chosen.
        binding.monthlyCalendar.state().edit()
            .setMinimumDate(CalendarDay.from(selectedDay.year, selectedDay.monthValue - 1, 1))
            .setMaximumDate(CalendarDay.from(lastDay.year, lastDay.monthValue - 1, lastDay.dayOfMonth))
            .commit()

        // Turns a Calendar-style weekday into a DayOfWeek: Sunday 1 gives (1+5)%7+1 = 7, which is
        // SUNDAY, and Monday 2 gives 7%7+1 = 1, which is MONDAY.
        binding.monthlyCalendar.setWeekDayFormatter { formatWeekday(DayOfWeek.of((it + 5) % 7 + 1)) }
        binding.monthlyCalendar.setSelectedDate(CalendarDay.from(selectedDay.year, selectedDay.monthValue - 1, selectedDay.dayOfMonth))

        val initialWeekday = selectedDay.dayOfWeek
        val initialWeekdayStr = initialWeekday
            .getDisplayName(TextStyle.FULL, Locale.ENGLISH)

        // Marks the weekday of selectedDay as chosen by default, so saving at once in weekly mode
        // yields that single day.
        selectedWeekdays.add(initialWeekdayStr)

        val initialButton = when (initialWeekday) {
            DayOfWeek.MONDAY -> binding.monSelect
            DayOfWeek.TUESDAY -> binding.tueSelect
            DayOfWeek.WEDNESDAY -> binding.wedSelect
            DayOfWeek.THURSDAY -> binding.thuSelect
            DayOfWeek.FRIDAY -> binding.friSelect
            DayOfWeek.SATURDAY -> binding.satSelect
            DayOfWeek.SUNDAY -> binding.sunSelect
            else -> null
        }

        initialButton?.setTextColor(Color.WHITE)
        initialButton?.background = AppCompatResources.getDrawable(requireContext(), R.drawable.btn_rounded)

        // The tint runs only while a context is attached; reading the lateinit themeProvider
        // before it is injected would throw.
        context?.let {
            selectedColor = themeProvider.primaryColor.color
            binding.weeklyNumSelect.background.setTint(selectedColor)
            binding.monthlyCalendar.setSelectionColor(selectedColor)
            // The initial button got its rounded background above, before selectedColor was known,
            // so it is tinted here to match the others.
            initialButton?.background?.setTint(selectedColor)
        }

        binding.saveButton.setOnClickListener { onDoneClicked(it) }
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }

        // Runs last so that a saved rule replaces the default weekday and date picked above.
        repetitionDto?.let { restoreSelection(it) }

    }

    // Hides both layouts first so that exactly one is visible afterwards; an unknown id leaves
    // both hidden and falls back to WEEK.
    private fun onRepeatModeChanged(group: RadioGroup?, checkedId: Int) {
        binding.weeklyLayout.visibility = View.GONE
        binding.monthlyLayout.visibility = View.GONE
        repeatMode = when (checkedId) {
            R.id.monthlySelect -> {
                binding.monthlyLayout.visibility = View.VISIBLE
                RepeatMode.MONTH
            }
            R.id.weeklySelect -> {
                binding.weeklyLayout.visibility = View.VISIBLE
                RepeatMode.WEEK
            }
            else -> RepeatMode.WEEK
        }
    }

    // Only this path calls onCancel; saving calls onSelect instead, and both dismiss.
    private fun onCancelClicked(view: View) {
        onCancel()
        dismiss()
    }

    private fun showFrequencyPicker(view: View) {

        val context = requireContext()

        val dialogConfig = BottomSheet(LayoutMode.WRAP_CONTENT)

        val dialog = MaterialDialog(context, dialogConfig)
        dialog.listItems(R.array.num_options) { _, index, _ ->
            frequency = index + 1
            binding.weeklyNumSelect.text = frequency.toString()
        }
        dialog.show()

    }

    // Leaves the weekday header labels of the calendar blank
    private fun formatWeekday(weekDay: DayOfWeek): CharSequence {
        return ""
    }

    // Builds exactly one DTO, decided by repeatMode, then dismisses; an empty selection still
    // produces a result with an empty day list.
    private fun onDoneClicked(view: View) {

        when (repeatMode) {
            RepeatMode.WEEK -> {

                // Orders the names by weekday number: with {"Sunday", "Monday"} in a Monday-first
                // locale, Monday gets 1 and Sunday 7; in a Sunday-first locale Sunday gets 0 and
                // comes first.
                val selectedDaysInOrder = selectedWeekdays.sortedBy { day ->
                    // Sunday is sorted first or last depending on the locale's first day of week
                    val sundayIndex =
                        if (WeekFields.of(Locale.getDefault()).firstDayOfWeek == DayOfWeek.SUNDAY) 0 else 7
                    when (day) {
                        "Monday" -> 1
                        "Tuesday" -> 2
                        "Wednesday" -> 3
                        "Thursday" -> 4
                        "Friday" -> 5
                        "Saturday" -> 6
                        "Sunday" -> sundayIndex
                        else -> 0
                    }
                }.toList()

                val result = RepetitionForCreationDto (
                    weekly = true,
                    weeklyFrequency = frequency,
                    weeklyDays = selectedDaysInOrder,
                )
                onSelect(result)
            }
            RepeatMode.MONTH -> {
                val selectedDays = binding.monthlyCalendar
                    .selectedDates
                    .map { it.day }
                    .sorted()

                // The earliest selected date becomes the first day; with no selection it is null,
                // and firstDay is null as well.
                val selectedStartDate = binding.monthlyCalendar
                    .selectedDates
                    .minByOrNull { it.date }

                val result = RepetitionForCreationDto(
                    monthly = true,
                    monthlyDays = selectedDays,
                    firstDay = selectedStartDate?.let {
                        // Adds one back to the calendar's zero-based month and sets the time to
                        // midnight.
                        LocalDateTime.of(
                            it.year,
                            it.month + 1,
                            it.day,
                            0,
                            0
                        )
                    },
                )
                onSelect(result)
            }
        }

        dismiss()
    }

    private fun restoreSelection(existing: RepetitionForCreationDto) {
        // If both flags are true, the weekly branch wins. Each selected day is toggled off, so
        // that its button loses its look too, then each saved day is toggled on.
        if (existing.weekly == true) {
            val buttons = mapOf<String, TextView>(
                "Monday" to binding.monSelect,
                "Tuesday" to binding.tueSelect,
                "Wednesday" to binding.wedSelect,
                "Thursday" to binding.thuSelect,
                "Friday" to binding.friSelect,
                "Saturday" to binding.satSelect,
                "Sunday" to binding.sunSelect
            )
            // Iterates over a separate list because toggleWeekday removes entries from
            // selectedWeekdays; names with no button are skipped.
            selectedWeekdays.toList().forEach { day -> buttons[day]?.let { toggleWeekday(it, day) } }
            existing.weeklyDays?.forEach { day -> buttons[day]?.let { toggleWeekday(it, day) } }
        }
        else if (existing.monthly == true) {
            binding.modeSelect.check(R.id.monthlySelect)
            // Saved days of the month are placed in the month of selectedDay; days past its end
            // are skipped.
            existing.monthlyDays?.forEach { day ->
                if (day <= selectedDay.lengthOfMonth()) {
                    // Converts each saved day to the calendar's zero-based month within
                    // selectedDay's month before selecting it.
                    binding.monthlyCalendar.setSelectedDate(selectedDay.withDayOfMonth(day).let { CalendarDay.from(it.year, it.monthValue - 1, it.dayOfMonth) })
                }
            }
        }
    }

    // Button click logic
    private fun setupWeekdayListeners() {
        // Each button passes its own fixed day name to toggleWeekday, so selection state is keyed
        // by name and not by view.
        binding.monSelect.setOnClickListener { onMondayClicked(it) }
        binding.tueSelect.setOnClickListener { onTuesdayClicked(it) }
        binding.wedSelect.setOnClickListener { onWednesdayClicked(it) }
        binding.thuSelect.setOnClickListener { onThursdayClicked(it) }
        binding.friSelect.setOnClickListener { onFridayClicked(it) }
        binding.satSelect.setOnClickListener { onSaturdayClicked(it) }
        binding.sunSelect.setOnClickListener { onSundayClicked(it) }
    }

    // The seven handlers differ only in the name they pass, which must match the names held in
    // selectedWeekdays.
    private fun onMondayClicked(view: View) {
        toggleWeekday(view as TextView, "Monday")
    }

    private fun onTuesdayClicked(view: View) {
        toggleWeekday(view as TextView, "Tuesday")
    }

    private fun onWednesdayClicked(view: View) {
        toggleWeekday(view as TextView, "Wednesday")
    }

    private fun onThursdayClicked(view: View) {
        toggleWeekday(view as TextView, "Thursday")
    }

    private fun onFridayClicked(view: View) {
        toggleWeekday(view as TextView, "Friday")
    }

    private fun onSaturdayClicked(view: View) {
        toggleWeekday(view as TextView, "Saturday")
    }

    private fun onSundayClicked(view: View) {
        toggleWeekday(view as TextView, "Sunday")
    }

    // Flips membership of the day and restyles its button to match: removed days get black text on
    // a transparent background, and added days get white text on a rounded background tinted with
    // selectedColor.
    private fun toggleWeekday(dayView: TextView, day: String) {
        if (selectedWeekdays.contains(day)) {
            selectedWeekdays.remove(day)
            dayView.setTextColor(requireContext().getColor(R.color.text_black))
            dayView.background = AppCompatResources.getDrawable(requireContext(), com.garrebex.core.R.color.transparent)
        } else {
            selectedWeekdays.add(day)
            dayView.setTextColor(Color.WHITE)
            dayView.background = AppCompatResources.getDrawable(requireContext(), R.drawable.btn_rounded)
            dayView.background.setTint(selectedColor)
        }
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }

}
