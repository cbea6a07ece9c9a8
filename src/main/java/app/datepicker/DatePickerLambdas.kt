/*
 * Holds ready-made composable contents for date picker buttons: plain Cancel and Ok labels, and
 * Today, Tomorrow and Move to rows that pair a label with a calendar icon, plus a preview wrapper.
 * As vals of an object, each lambda is built once and the same instance is reused by every caller.
 */
package app.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object DatePickerLambdas {

    /**
     * The RowScope receiver lets this lambda fill any slot typed RowScope.() -> Unit.
     */
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(com.garrebex.core.R.string.Cancel)
        )
    }

    val okButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(com.garrebex.core.R.string.Ok)
        )
    }

    /**
     * fillMaxWidth with Arrangement.Start keeps the label and icon at the left edge even when the
     * slot is wider, with the icon drawn after the text.
     */
    val todayButton: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(com.garrebex.core.R.string.Today)
            )
            // A null content description marks the icon as decorative, so accessibility services
            // rely on the label text alone.
            Icon(
                painter = painterResource(id = com.garrebex.androidapp.R.drawable.ic_calendar_date),
                null
            )
        }
    }

    /**
     * Uses the same layout as todayButton with only the label changed, so edits to one row's
     * layout must be repeated in the others.
     */
    val tomorrowButton: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(com.garrebex.core.R.string.Tomorrow))
            Icon(
                painter = painterResource(id = com.garrebex.androidapp.R.drawable.ic_calendar_date),
                null
            )
        }
    }

    val moveToButton: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(com.garrebex.core.R.string.Move_to))
            Icon(
                painter = painterResource(id = com.garrebex.androidapp.R.drawable.ic_calendar_date),
                null
            )
        }
    }

    /**
     * Renders DatePickerContent with no arguments.
     */
    val datePickerPreview: @Composable () -> Unit = {
        DatePickerContent()
    }

}
