/*
 * Shows a yes/no confirmation as a bottom sheet fragment whose content is drawn with Compose. The
 * companion factory puts the title, message and confirm callback into private fields on a new
 * instance. onCreateView then renders ConfirmDialog inside AppTheme with those values. Yes runs
 * the stored callback and then dismisses the sheet. No only dismisses it.
 */
package ui.confirmdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.dialog.DialogButton
import app.dialog.ItemsDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrebex.core.R

class ConfirmationDialog() : BottomSheetDialogFragment() {
    private var title: String = ""
    private var message: String = ""
    /**
     * Defaults to a no-op, so a dialog built without create still dismisses on Yes but runs
     * nothing.
     */
    private var onConfirmAction: () -> Unit = {}

    private fun onCancel() {
        dismiss()
    }

    /**
     * The callback runs before dismiss is called.
     */
    private fun onConfirm() {
        onConfirmAction()
        dismiss()
    }

    companion object {
        /**
         * Sets the fields directly on the instance. A dialog made with the bare constructor shows
         * empty title and message text.
         */
        fun create(title: String, message: String, onConfirm: () -> Unit): ConfirmationDialog {
            val dialog = ConfirmationDialog()
            dialog.title = title
            dialog.message = message
            dialog.onConfirmAction = onConfirm
            return dialog
        }
    }

    /**
     * Takes its data and click handlers as parameters and reads no fields itself, so onCreateView
     * decides what is shown.
     */
    @Composable
    fun ConfirmDialog(
        title: String,
        message: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        ItemsDialog(
            items = listOf<@Composable () -> Unit>(
                {
                    DialogButton(
                        text = stringResource(R.string.generic_option_yes),
                        modifier = Modifier,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (isSystemInDarkTheme()) darkColors().surface else lightColors().surface
                        ),
                        onClick = { onConfirm() }
                    )
                },
                {
                    DialogButton(
                        text = stringResource(R.string.generic_option_no),
                        modifier = Modifier,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (isSystemInDarkTheme()) darkColors().surface else lightColors().surface
                        ),
                        onClick = { onCancel() }
                    )
                }
            ),
            message = { Text(text = message, maxLines = 5) },
            title = { Text(text = title, maxLines = 1) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Yields null when the fragment has no context, so no view is created in that case.
        return context?.let {
            ComposeView(it).apply {
                setContent {
                    AppTheme {
                        // Passes method references, so each button click goes through onConfirm or
                        // onCancel, and both of those dismiss the sheet.
                        ConfirmDialog(title, message, ::onConfirm, ::onCancel)
                    }
                }
            }
        }
    }
}
