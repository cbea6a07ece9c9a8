package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The widest the authorization screens' content column grows on large screens. */
val maxContentWidth: Dp = 600.dp
