/*
 * Draws the filled lock icon from the Material icon set with no content description, so
 * accessibility services treat it as decorative.
 */
package authorization.login

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock

internal class LeadingIconLambda {

    @Composable
    fun Content() {
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = null
        )
    }

    companion object {
        val instance = LeadingIconLambda()
    }
}
