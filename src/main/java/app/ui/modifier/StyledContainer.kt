package app.ui.modifier

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Clips a container's content to the rounded 12 dp surface it is drawn on.
 */
fun Modifier.styledContainer(): Modifier = clip(RoundedCornerShape(12.dp))
