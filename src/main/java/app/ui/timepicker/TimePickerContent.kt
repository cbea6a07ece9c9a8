/*
 * Shows a rounded card where the user picks a time on a Material 3 clock dial and then confirms or
 * cancels. The dial's hour and minute are kept in a remembered TimePickerState. Nothing is
 * reported while the dial moves. Pressing OK is the one point where the current hour and minute
 * are passed to onTimeChanged, and Cancel calls onNavigateBack without reading the state. Both
 * callbacks default to no-ops, so the content can render with no arguments, as
 * TimePickerSingletons does.
 */
package app.ui.timepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.modifier.styledContainer
import theme.AppTheme
import com.garrebex.core.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerContent(
    onTimeChanged: (Int, Int) -> Unit = { _, _ -> },
    onNavigateBack: () -> Unit = {}
) {
    // Modifier order matters here: the rounded background is drawn before padding, so the 6dp
    // padding sits inside the coloured card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, shape = RoundedCornerShape(12.dp))
            .padding(6.dp)
            .styledContainer(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.Select_start_time),
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.Start),
            color = AppTheme.colors.onSurface
        )

        // Remembered within this composition, so the selection survives recomposition but resets
        // whenever the content leaves and re-enters composition.
        val timePickerState = rememberTimePickerState()

        TimePicker(
            state = timePickerState,
            colors = TimePickerDefaults.colors(
                clockDialColor = AppTheme.colors.dialColor,
                timeSelectorUnselectedContainerColor = AppTheme.colors.surface
            )
        )

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
        ) {
            IconButton(onClick = {}, content = TimePickerSingletons.iconLambda)

            // Weight 1f gives this row all the width left after the icon, and End arrangement
            // pushes Cancel and OK to the right edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onNavigateBack, content = TimePickerSingletons.cancelButtonLambda)

                // Hour and minute are read at click time, so the callback receives whatever the
                // dial shows when OK is pressed.
                TextButton(onClick = {
                    onTimeChanged(timePickerState.hour, timePickerState.minute)
                }, content = TimePickerSingletons.okButtonLambda)
            }
        }
    }
}
