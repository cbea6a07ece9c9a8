package com.garrebex.androidapp.ui.myday.activityform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityFormBinding
import app.core.SubscriptionOfferGate
import app.iconpicker.IconPickerSheet
import app.repeat.RepetitionDialogFragment
import app.ui.checklist.ChecklistAdapter
import colorpicker.ColorPickerFragment
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.util.livedata.ActivityFormEvent
import com.garrebex.core.util.livedata.EventObserver
import datepicker.DatePickerBottomSheetFragment
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import textinput.SingleLineEditTextDialog
import java.util.Locale

/**
 * The activity form on the given form view model (title, notes, date, time, colour, icon,
 * repetition, checklist); each of its events opens the screen for it. form and onSave are set only
 * through newInstance.
 */
class ActivityFormFragment : ActivityFormFragmentBase() {

    private lateinit var form: BaseActivityFormViewModel
    private lateinit var gate: SubscriptionOfferGate
    private val themeViewModel: ThemeViewModel by activityViewModels()
    private var onSave: (LocalDate, String?) -> Unit = { _, _ -> }
    // The form answers with the saved activity (null when nothing was saved); callers take its day
    // and server id.
    private val onResponse: (TiimoActivity?, Int?) -> Unit = { saved, _ ->
        onSave(saved?.startTime?.toLocalDate() ?: form.calendar.value ?: LocalDate.now(), saved?.serverId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A form recreated by the framework has no form view model; it closes instead.
        if (!::form.isInitialized) {
            dismiss()
            return View(inflater.context)
        }
        gate = SubscriptionOfferGate(this)
        val checklist = ChecklistAdapter(
            { withIcon -> IconPickerSheet(withIcon).show(parentFragmentManager, "SELECT_ICON") },
            parentFragmentManager,
        ) { item ->
            val title = item.title.orEmpty()
            enterChecklistItem(title) { form.renameChecklistItem(it, title) }
        }
        // Dragging a row up or down moves it to the target's place, in the list and in the form.
        val dragToReorder = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                checklist.moveItem(from, to)
                form.swapChecklistItems(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
        })
        val binding = ActivityFormBinding.inflate(inflater, container, false)
        binding.setViewModel(form)
        binding.setAdapter(checklist)
        binding.setItemTouchHelper(dragToReorder)
        binding.lifecycleOwner = viewLifecycleOwner
        // The option buttons (date, time, repetition) draw their words in the theme colour.
        themeViewModel.colorState.observe(viewLifecycleOwner, binding::setThemeColor)

        form.itemsLiveData.observe(viewLifecycleOwner) { checklist.setItems(it) }
        // The steps of an AI breakdown join the checklist; a breakdown from an earlier form is not
        // added again.
        val earlierSteps = form.schedule.value
        form.schedule.observe(viewLifecycleOwner) { steps ->
            if (steps !== earlierSteps) steps.forEach { form.addChecklistItem(it.title.orEmpty()) }
        }
        form.events.observe(viewLifecycleOwner, EventObserver(::onEvent))
        return binding.root
    }

    private fun onEvent(event: ActivityFormEvent) {
        val fragmentManager = parentFragmentManager
        when (event) {
            ActivityFormEvent.OpenTimeSelect ->
                TimeSelectDialog.create(form.selectedDate.value, form.duration.value ?: 0, form::setStartTime)
                    .show(fragmentManager, "TimeSelectDialog")
            ActivityFormEvent.OpenDateSelect -> lifecycleScope.launch {
                DatePickerBottomSheetFragment.create(
                    form.calendar.value,
                    form::setCalendar,
                    form::onStart,
                    rangeEnabled = form.isLoading,
                    clearable = gate.configurationRepository.hasAccessToFeature(FeatureTypeId.AddNotes),
                ).show(fragmentManager, "DateSelectDialog")
            }
            ActivityFormEvent.OpenIconSelect -> IconPickerSheet(form::setIcon).show(fragmentManager, "SELECT_ICON")
            ActivityFormEvent.OpenColorSelect ->
                ColorPickerFragment(onColorSelectedListener = form::setColor).show(fragmentManager, "COLOR_PICKER")
            ActivityFormEvent.OpenRepetitionSelect -> RepetitionDialogFragment.newInstance(
                form.calendar.value ?: LocalDate.now(),
                form.repetition.value,
                { type, repetition ->
                    form.setRecurrenceType(type)
                    form.setRepetition(repetition)
                },
                form.recurrenceType.value,
                customAllowed = form.mutableSaved.value == true,
            ).show(fragmentManager, "RepetitionDialogFragment")
            ActivityFormEvent.OpenCreateChecklistItem -> gate.requireFeature(FeatureTypeId.AddChecklistItem, {
                enterChecklistItem("") {
                    form.addChecklistItem(it)
                    form.trackChecklistItemCreated()
                }
            })
            ActivityFormEvent.ClickedAI -> gate.requireFeature(FeatureTypeId.AIBreakdownItems, {
                form.trackBreakdownPressed()
                form.generateChecklist(form.order.value.orEmpty(), form.language ?: Locale.getDefault().language, form.description)
            })
            // A repeating activity asks "this day or all" (createPicker); any other save is
            // confirmed on the save sheet. The form closes as either opens.
            ActivityFormEvent.SaveActivity -> {
                (form.createPicker(requireContext(), onResponse) ?: SaveChangesDialogFragment.newInstance(form, onResponse))
                    .show(fragmentManager, "CONFIRM_SAVE")
                dismiss()
            }
            ActivityFormEvent.Dismiss -> dismiss()
        }
    }

    private fun enterChecklistItem(title: String, onEntered: (String) -> Unit) {
        SingleLineEditTextDialog.newInstance(title, getString(R.string.Add_checklist_item), allowEmpty = false, addValidation = false, onEntered)
            .show(parentFragmentManager, "SingleLineEditTextDialog")
    }

    companion object {
        /**
         * form and onSave are plain fields, not fragment arguments; onSave gets the day of the
         * saved activity and its server id (null when nothing was saved).
         */
        fun newInstance(form: BaseActivityFormViewModel, onSave: (LocalDate, String?) -> Unit): ActivityFormFragment =
            ActivityFormFragment().apply {
                this.form = form
                this.onSave = onSave
            }
    }
}
