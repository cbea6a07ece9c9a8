package design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

/** Track colour of the questionnaire's progress bar on a light background. */
val progressTrackLight: Color = Color(0xFFE5E0DA)

/** Track colour of the questionnaire's progress bar on a dark background. */
val progressTrackDark: Color = Color(0xFF575757)

/**
 * True on a tablet-sized screen (smallest width 600dp or more), following configuration changes.
 */
@Composable
fun rememberIsTablet(): State<Boolean> =
    rememberUpdatedState(LocalConfiguration.current.smallestScreenWidthDp >= 600)
