package com.garrebex.androidapp.ui.myday.activityform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.core.data.database.TiimoActivity
import app.binding.SaveChangesDialogBinding
import app.ui.checklist.DialogViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Bottom sheet for confirming a save; form and onSave are set only through newInstance.
 */
class SaveChangesDialogFragment : BottomSheetDialogFragment(), DialogViewModel {
    val themeViewModel: ThemeViewModel by viewModels({ requireActivity() })

    private var form: BaseActivityFormViewModel? = null
    private var hasStarted = false
    private var isSubmitting = false
    private var onSave: (TiimoActivity?, Int?) -> Unit = { _, _ -> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A sheet recreated by the framework has no form; it closes instead of saving nothing.
        if (form == null) {
            dismiss()
            return View(inflater.context)
        }
        val dataBinding = SaveChangesDialogBinding.inflate(inflater, container, false)
        dataBinding.setActivityFormModel(form)
        dataBinding.setThemeViewModel(themeViewModel)
        dataBinding.setDialogViewModel(this)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }

    override fun confirm() {
        hasStarted = true

        // A repeat request is ignored while isSubmitting is true. The flag is cleared only inside
        // the context block below.
        if (isSubmitting) return
        isSubmitting = true

        // The progress drawable is configured here but not attached to any view.
        context?.let { ctx ->
            val spinner = CircularProgressDrawable(ctx)
            spinner.setStrokeWidth(SPINNER_STROKE.toFloat())
            spinner.start()
            spinner.setColorSchemeColors(ctx.getColor(R.color.text_black))
        }

        context?.let { ctx ->
            val picker = form?.createPicker(ctx, onSave)
            // When the form returns a picker, it is shown under tag "CONFIRM_WITH_REP". This sheet
            // then closes only if an activity is attached to host that picker.
            if (picker != null) {
                activity?.let { act ->
                    picker.show(act.supportFragmentManager, "CONFIRM_WITH_REP")
                    dismiss()
                }
                isSubmitting = false
            } else {
                // No confirmation dialog needed: save directly, then close.
                lifecycleScope.launch {
                    // If form is null, nothing is saved, but the sheet still closes.
                    form?.runSuspend(onSave)
                    isSubmitting = false
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val SPINNER_STROKE = 8

        /**
         * form and onSave are plain fields, not fragment arguments. An instance built any other
         * way (such as the framework's after a phone turn) has a null form and closes.
         */
        fun newInstance(form: BaseActivityFormViewModel, onSave: (TiimoActivity?, Int?) -> Unit): SaveChangesDialogFragment =
            SaveChangesDialogFragment().apply {
                this.form = form
                this.onSave = onSave
            }
    }
}
