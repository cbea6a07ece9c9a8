/*
 * A dialog fragment for choosing an activity's start time and duration. It starts from an activity
 * carried in the navigation arguments, or from the values that create() puts in the arguments
 * bundle. The choice is held in a TimePickerViewModel that the layout binds to and that two
 * MaterialDialog time pickers update. On confirm, the selection is sent both as a fragment result
 * and to the onTimeSelect callback, and then the dialog closes.
 */
package com.garrebex.androidapp.ui.myday.activityform

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.TimeSelectDialogBinding
import app.ui.checklist.TimePickerViewModel
import org.threeten.bp.LocalTime
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.timePicker
import com.garrebex.androidapp.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

class TimeSelectDialog : BaseDialogFragment(R.layout.time_select_dialog) {

    var startTime: LocalTime? = null
    /**
     * The duration is in seconds. The default is 1800 (30 minutes).
     */
    var duration: Long = TimeUnit.MINUTES.toSeconds(30)

    /**
     * The callback is set only by create() and is not kept in the arguments. The fragment result
     * sent on confirm carries the same values by key.
     */
    var onTimeSelect: (LocalTime?, Long) -> Unit = { _, _ -> }

    private lateinit var viewModel: TimePickerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = TimeSelectDialogArgs.fromBundle(requireArguments())
        // Only bundles built by create() contain the duration key. Bundles holding just navigation
        // arguments keep the field defaults. A missing start-time string leaves startTime null.
        requireArguments().takeIf { it.containsKey("timeSelectDuration") }?.let { bundle ->
            startTime = bundle.getString("timeSelectStartTime")?.let { s -> LocalTime.parse(s) }
            duration = bundle.getLong("timeSelectDuration")
        }
        requireActivity().application
        // An existing activity takes precedence over the values passed to create()
        viewModel = args.activity?.let {
            TimePickerViewModel(
                it.startTime?.toLocalTime(),
                it.duration.toLong(),
                args.fromSignupFlow
            )
        }
            ?: TimePickerViewModel(
                startTime,
                duration,
                args.fromSignupFlow
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When there is no context, the dialog falls back to the 24-hour clock.
        val is24HourView = context?.let { DateFormat.is24HourFormat(it) } ?: true
        TimeSelectDialogBinding.bind(view).apply {
            setState(viewModel)
            lifecycleOwner = viewLifecycleOwner
            // Only values above 1 use the plural resource, so both 0 and 1 use the singular word.
            hourPicker.setFormatter { hours ->
                val hourStringResId = if (hours > 1) R.string.hours else R.string.hour
                "$hours ${getString(hourStringResId)}"
            }
            minutePicker.setFormatter { minutes ->
                val minuteString = if (minutes > 1) R.string.minutes else R.string.minute
                "$minutes ${getString(minuteString)}"
            }
            startText.setOnClickListener { showStartTimePicker(is24HourView, it) }
            // Tapping the label opens the duration picker, which also picks a clock time rather
            // than a length.
            label.setOnClickListener { showDurationPicker(is24HourView, it) }
            button.setOnClickListener(::onCancelClicked)
            secondButton.setOnClickListener(::onConfirmClicked)
        }
    }

    private fun showStartTimePicker(is24HourView: Boolean, view: View) {
        MaterialDialog(requireContext()).also { materialDialog ->
            materialDialog.timePicker(show24HoursView = is24HourView) { _, datetime ->
                viewModel.noTimeFlag.set(false)
                viewModel.setStartTime(
                    LocalTime.of(
                        datetime.get(Calendar.HOUR_OF_DAY),
                        datetime.get(Calendar.MINUTE))
                )
            }
        }.show()
    }

    private fun showDurationPicker(is24HourView: Boolean, view: View) {
        MaterialDialog(requireContext()).also { materialDialog ->
            materialDialog.timePicker(show24HoursView = is24HourView) { _, datetime ->
                viewModel.noTimeFlag.set(false)
                // The picked clock time goes to setDurationUntil, not to a duration setter.
                viewModel.setDurationUntil(
                    LocalTime.of(
                        datetime.get(Calendar.HOUR_OF_DAY),
                        datetime.get(Calendar.MINUTE))
                )
            }
        }.show()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The start time is sent as the LocalTime string form, such as "09:30". The duration is
        // sent in seconds. After that, the callback runs and the dialog is dismissed.
        setFragmentResult(
            "resultCodeTimeSet",
            bundleOf(
                "keyTimeSelectStartTime" to viewModel.getSelectedTime().toString(),
                "keyTimeSelectDurationInSeconds" to viewModel.getDurationSeconds()
            )
        )
        onTimeSelect(viewModel.getSelectedTime(), viewModel.getDurationSeconds())
        dismiss()
    }

    companion object Factory {

        fun create(
            startTime: LocalTime?,
            duration: Long,
            onTimeSelect: (LocalTime?, Long) -> Unit
        ): TimeSelectDialog {
            return TimeSelectDialog().apply {
                // The arguments must be assigned first, because the requireArguments() calls below
                // throw when no arguments are set.
                arguments = TimeSelectDialogArgs(null, false).toBundle()
                this.startTime = startTime
                // A duration of zero or less is replaced by 1800 seconds. The corrected value is
                // what goes into the bundle.
                this.duration = duration.takeIf { it > 0 } ?: TimeUnit.MINUTES.toSeconds(30)
                requireArguments().putString("timeSelectStartTime", startTime?.toString())
                requireArguments().putLong("timeSelectDuration", this.duration)
                this.onTimeSelect = onTimeSelect
            }
        }
    }

}
