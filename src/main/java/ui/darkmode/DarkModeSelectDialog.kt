/*
 * A bottom sheet offers three theme choices and hands the picked one to a listener as an integer
 * code. onCreateView renders DarkModeDialog inside AppTheme. Each button calls selectMode, which
 * closes the sheet and then calls the function stored by setOnModeSelectedListener.
 */
package ui.darkmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.dialog.DialogButton
import app.dialog.ItemsDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrebex.core.R

class DarkModeSelectDialog : BottomSheetDialogFragment() {

    /**
     * Starts as a no-op, so a tap before a listener is set only closes the sheet. Each call to
     * setOnModeSelectedListener replaces the previous function.
     */
    private var onModeSelected: ((Int) -> Unit) = {}

    @Composable
    fun DarkModeDialog() {
        // The buttons are listed in this order: the System string sends -1, Dark sends 2 and Light
        // sends 1.
        ItemsDialog(
            listOf(
                {
                    DialogButton(
                        text = stringResource(id = R.string.system_for_light_dark_theme_System),
                        onClick = { selectMode(-1) },
                    )
                },
                {
                    DialogButton(
                        text = stringResource(id = R.string.Dark),
                        onClick = { selectMode(2) }
                    )
                },
                {
                    DialogButton(
                        text = stringResource(id = R.string.Light),
                        onClick = { selectMode(1) }
                    )
                }
            )
        )
    }

    fun selectMode(mode: Int) {
        // The sheet is dismissed before the listener runs, so the listener sees the choice after
        // the close has been requested.
        dismiss()
        onModeSelected(mode)
    }

    fun setOnModeSelectedListener(function: (Int) -> Unit) {
        onModeSelected = function
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = context?.let {
        ComposeView(it).apply {
            setContent {
                AppTheme {
                    DarkModeDialog()
                }
            }
        }
    }
}
