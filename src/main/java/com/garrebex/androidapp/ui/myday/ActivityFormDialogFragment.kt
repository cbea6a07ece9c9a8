/*
 * Shows a bottom sheet bound to an activity form view model, a theme model and this fragment as
 * the listener for its two actions. The first action creates an activity and the second updates
 * it. Each runs in lifecycleScope and then calls onSave with two nulls. A saving flag drops
 * repeated taps while a save is still running. A Dismiss event from the form closes the sheet.
 */
package com.garrebex.androidapp.ui.myday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.EditRecurrentConfirmDialogBinding
import app.myday.ActivityFormListener
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.androidapp.ui.myday.activityform.BaseActivityFormViewModel
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.livedata.ActivityFormEvent
import kotlinx.coroutines.launch

class ActivityFormDialogFragment : MyDayOtherBottomSheetBase(),
    ActivityFormListener {

    private val themeViewModel: ThemeViewModel by viewModels()
    private var activityForm: BaseActivityFormViewModel? = null
    private var onSave: (TiimoActivity?, Int?) -> Unit = { _, _ -> }
    private var saving: Boolean = false

    companion object {
        /**
         * Both values are kept only in fields, so a fragment rebuilt through its empty constructor
         * starts with a null form and a no-op callback.
         */
        fun newInstance(
            vm: BaseActivityFormViewModel,
            onSave: (TiimoActivity?, Int?) -> Unit
        ) = ActivityFormDialogFragment().apply {
            activityForm = vm
            this.onSave = onSave
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = EditRecurrentConfirmDialogBinding.inflate(inflater, container, false)
        binding.setActivityFormModel(activityForm)
        binding.setTheme(themeViewModel)
        binding.setRecurrentState(this)
        binding.lifecycleOwner = viewLifecycleOwner

        // Any event other than Dismiss, including null content, is ignored.
        activityForm?.events?.observe(viewLifecycleOwner) { action ->
            when (action.getContentIfNotHandled()) {
                ActivityFormEvent.Dismiss -> {
                    dismiss()
                }
                else -> {}
            }
        }
        return binding.root
    }

    override fun onSecondAction() {
        if (saving)
            return
        // Set before launching, so a second tap that arrives before the coroutine ends returns
        // early. The flag is cleared only after onSave runs.
        saving = true
        lifecycleScope.launch {
            activityForm?.updateActivity()
            onSave(null, null)
            saving = false
        }
    }

    override fun onFirstAction() {
        if (saving)
            return
        saving = true
        lifecycleScope.launch {
            activityForm?.createActivity()
            onSave(null, null)
            saving = false
        }
    }

}
