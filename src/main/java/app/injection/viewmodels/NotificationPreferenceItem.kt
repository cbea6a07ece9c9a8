/*
 * Draws one full-width preference row: a label followed by either a lock image or a right arrow.
 * When locked, the row stays clickable but sends taps to onLockedClick, fades only the label, and
 * shows the lock. The dimmed flag fades the whole row instead. The two fades multiply, so a dimmed
 * and locked label shows at 0.3 × 0.3 = 0.09 opacity.
 */
package app.injection.viewmodels

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.ThemeColors

/**
 * General Composable to represent preference item
 */
@Composable
fun NotificationPreferenceItem(
    text: String,
    dimmed: Boolean = false,
    locked: Boolean = false,
    onClick: () -> Unit = {},
    onLockedClick: () -> Unit = {}
) {

    // Holds whichever lambda applies. It is never null, so the row is clickable in both states.
    val clickModifier = if (!locked) { onClick } else { onLockedClick }

    // heightIn keeps the row at least 42 dp tall even when the label is a single short line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 42.dp)
            .alpha(if (dimmed) 0.3f else 1f)
            .clickable(onClick = clickModifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.alpha(if (!locked) 1f else 0.3f),
            text = text,
            color = colorResource(com.garrebex.androidapp.R.color.text_black)
        )

        if (locked) {
            Image(
                painter = painterResource(com.garrebex.androidapp.R.drawable.ic_lock),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
            )
        } else {
            // The arrow is tinted with onSurface and padded at the end by the theme value, while
            // the lock image keeps its own drawable colours.
            Icon(
                painter = painterResource(com.garrebex.androidapp.R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = ThemeColors.iconEndPadding()),
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
}
