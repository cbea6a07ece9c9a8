/*
 * Renders an onboarding step where the user picks a daily check-in time and then confirms it. The
 * hour and minute live in remembered Compose state. The TimePickerDialog callback writes that
 * state. The state is read twice: for the zero-padded text passed to CheckIn, and for the onSave
 * call made by the primary button. The dialog is handed to CheckIn together with the formatted
 * values.
 */
package app.getstarted.flow

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrebex.androidapp.ui.getstarted.CheckIn
import com.garrebex.androidapp.ui.getstarted.GetStartedBadge
import com.garrebex.androidapp.ui.getstarted.GetStartedDescription
import com.garrebex.androidapp.ui.getstarted.GetStartedState
import com.garrebex.androidapp.ui.getstarted.GetStartedViewState
import com.garrebex.androidapp.ui.getstarted.GetStartedTitle
import com.garrebex.androidapp.ui.getstarted.GetStartedWhyBox
import com.garrebex.androidapp.ui.getstarted.PrimaryButton
import com.garrebex.core.R

@Composable
fun CheckInTomorrowContent(
    viewState: GetStartedState,
    onSave: (String, String, Int, Int) -> Unit = { _, _, _, _ -> }
) {
    val context = LocalContext.current
    val title = stringResource(R.string.onboarding_getstarted_newflow3_timepicker_title)
    val subtitle = stringResource(R.string.onboarding_getstarted_flow3_timepicker_description)
    // The dialog opens on hour 8 only when viewState equals GetStartedViewState.IntroState, and on
    // 21 otherwise, with minutes at 0. The shown selection starts at 21:00 either way until the
    // dialog reports a choice.
    val initialHour = if (viewState == GetStartedViewState.IntroState) 8 else 21
    // remember keeps the picked time across recompositions. Writing to it from the dialog callback
    // triggers a recomposition, so CheckIn shows the new values.
    var selectedHour by remember { mutableIntStateOf(21) }
    var selectedMinute by remember { mutableIntStateOf(0) }

    // The dialog is built on every composition in 24-hour mode (final argument true). Its callback
    // overwrites the hour and the minute together.
    val timePickerDialog = TimePickerDialog(
        context,
        { _: TimePicker, hour: Int, minute: Int ->
            selectedHour = hour; selectedMinute = minute
        },
        initialHour, 0, true
    )
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 36.dp)) {
        // The integers 3 and 6 are format arguments for the badge string resource.
        GetStartedBadge(stringResource(R.string.onboarding_getstarted_flow4_badgeTitle, 3, 6), Color(0xFFF9F3ED))
        GetStartedTitle(stringResource(R.string.onboarding_getstarted_newflow3_title))
        GetStartedDescription(R.string.onboarding_getstarted_newflow3_description)
        // "%02d" pads to two digits, so hour 9 and minute 5 appear as "09" and "05".
        CheckIn(Color(0xFFDEE4FF), title, com.garrebex.androidapp.R.drawable.ic_moon, GetStartedViewState.ProfileState,
            String.format("%02d", selectedHour), String.format("%02d", selectedMinute), timePickerDialog)
        GetStartedWhyBox(R.string.onboarding_getstarted_newflow3_whyboxtitle, R.string.onboarding_getstarted_flow3_whyboxdescription)
        PrimaryButton(stringResource(R.string.onboarding_getstarted_flow3_buttonTitle)) {
            // Passes the resolved title and subtitle strings together with the raw current hour
            // and minute. For example, it sends 21 and 0 if no time was ever set in the dialog.
            onSave(title, subtitle, selectedHour, selectedMinute)
        }
    }
}
