package app.ui.icons.vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icon before a picker's buttons.
 */
val Icons.Filled.leadingIcon: ImageVector
    get() = Icons.Filled.Edit
