/*
 * Shows the same 120 dp circular spinner, with a 10 dp stroke in the caller's color, in two ways.
 * LoadingIndicatorDismissible centers it in a Box that fills the space the caller's layout gives
 * it. LoadingIndicatorScreen shows it in a separate modal dialog window.
 */
package app.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LoadingIndicatorDismissible(color: Color) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(120.dp),
            color = color,
            strokeWidth = 10.dp,
        )
    }
}

@Composable
fun LoadingIndicatorScreen(color: Color) {
    // The dialog ignores dismiss requests and turns off back-press and outside-tap dismissal, so
    // it stays until the caller stops composing it.
    Dialog(
        onDismissRequest = {  },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(120.dp),
            color = color,
            strokeWidth = 10.dp,
        )
    }
}
