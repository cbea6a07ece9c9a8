/*
 * Shows a bottom-sheet dialog whose content is a Compose screen backed by a Hilt-provided view
 * model. onCreateView sets up the window and sheet, then gives the screen two callbacks: closing
 * hides the sheet, and state changes go to the view model.
 */
package com.garrebex.androidapp.ui.getstarted

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import org.threeten.bp.LocalDate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GetStartedFragment : GetStartedBottomSheetBase() {

    private val viewModel: GetStartedViewModel by viewModels()

    private var stateListener: (LocalDate) -> Unit = {}

    /**
     * Does nothing if the dialog is not a BottomSheetDialog; hiding relies on isHideable being set
     * in onCreateView.
     */
    private fun hideBottomSheet() {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun sendNumber(number: GetStartedState) {
        viewModel.updateViewState(number)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling by back press or outside tap still records that the sheet was shown.
        viewModel.markShowedGetStarted()
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window resizes when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isHideable = true
            // Opens fully rather than at peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Returns no view when the fragment has no context.
        return context?.let { context ->
            ComposeView(context).apply {
                setContent {
                    GetStartedScreen(
                        viewModel = viewModel,
                        onClose = { hideBottomSheet() },
                        onStateChanged = { sendNumber(it) }
                    )
                }
            }
        }
    }

}
