/*
 * Shows a bottom sheet that asks whether an edit to a recurring activity applies to this
 * occurrence only or to the whole recurrence. newInstance supplies the form view model, the theme
 * view model and a save callback. onCreateView binds these to the layout and sets the sheet itself
 * as the action launcher. saveThisInstance and saveAllInstance each run the matching view-model
 * save in the fragment's lifecycle scope and then report back through the callback. A Dismiss form
 * event closes the sheet.
 */
package com.garrebex.core.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrebex.core.databinding.DialogEditRecurrentConfirmBinding
import com.garrebex.core.util.livedata.ActivityFormEvent
import com.garrebex.core.viewmodel.ThemeViewModel
import com.garrebex.core.viewmodel.activityform.ActivityFormViewModel
import kotlinx.coroutines.launch

class EditRecurrenceConfirmDialog : BottomSheetDialogFragment(), EditRecurrenceConfirmActionLauncher {

    private var themeViewModel: ThemeViewModel? = null
    private var formViewModel: ActivityFormViewModel? = null
    private var onSaveCallBack: (Boolean, Int?) -> Unit = { _, _ -> }
    /**
     * Set while a save coroutine runs. A second tap on either action during that time returns at
     * once, so only one save is in flight.
     */
    private var isRunningAction: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding: DialogEditRecurrentConfirmBinding = DialogEditRecurrentConfirmBinding.inflate(inflater, container, false)
        binding.viewModel = formViewModel
        binding.themeVM = themeViewModel
        binding.actionLauncher = this
        binding.lifecycleOwner = viewLifecycleOwner
        // Dismiss the dialog when the form sends a dismiss event
        formViewModel?.formEvents?.observe(viewLifecycleOwner) {
            when (it.peekContent()) {
                ActivityFormEvent.Dismiss -> {
                    dismiss()
                }
            }
        }
        return binding.root
    }

    companion object {
        /**
         * This is the only place the view models and the callback are assigned. If it is bypassed,
         * both view models stay null, the ?. save calls are skipped and the callback remains a
         * no-op.
         */
        fun newInstance(vm: ActivityFormViewModel, tvm: ThemeViewModel, onSave: (Boolean, Int?) -> Unit): EditRecurrenceConfirmDialog {
            val f = EditRecurrenceConfirmDialog()
            f.formViewModel = vm
            f.themeViewModel = tvm
            f.onSaveCallBack = onSave
            return f
        }
    }

    override fun saveThisInstance() {
        if (isRunningAction) return
        isRunningAction = true
        lifecycleScope.launch {
            formViewModel?.saveInstance()
            // The callback always gets true and null once the save returns, whichever action ran.
            // The busy flag is cleared only after the callback.
            onSaveCallBack(true, null)
            isRunningAction = false
        }
    }

    override fun saveAllInstance() {
        if (isRunningAction) return
        isRunningAction = true
        lifecycleScope.launch {
            formViewModel?.saveAllRecurrent()
            onSaveCallBack(true, null)
            isRunningAction = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
