/*
 * Draws a label row of an e-mail icon followed by the localized e-mail caption, spaced and centred
 * as noted below, through one shared instance held in the companion object.
 */
package authorization.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment

internal class EmailFieldRowLambda {

    @Composable
    fun Content() {
        // The icon and label are spaced 6dp apart and centred vertically.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null second argument is the content description, so accessibility services skip
            // the icon and rely on the caption beside it; the drawable comes from a different R
            // class than the string.
            Icon(painter = painterResource(id = com.garrebex.androidapp.R.drawable.ic_email), null)
            Text(text = stringResource(com.garrebex.core.R.string.E_mail))
        }
    }

    companion object {
        val instance = EmailFieldRowLambda()
    }
}
