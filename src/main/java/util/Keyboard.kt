package util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

/**
 * Whether the soft keyboard is showing, read from the IME insets on each composition.
 */
@Composable
fun keyboardAsState(): State<Boolean> =
    rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)
