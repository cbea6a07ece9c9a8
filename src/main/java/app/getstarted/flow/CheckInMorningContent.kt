/*
 * Shows the morning check-in step of a get-started flow: a badge, a title, a description, a
 * CheckIn row with the chosen time, an explanation box and a continue button. The hour and minute
 * live in remembered Compose state. A platform TimePickerDialog writes into that state, and the
 * change recomposes the zero-padded time shown in CheckIn. Pressing the primary button passes the
 * picker's title and description strings and the current hour and minute to onTimeChanged, which
 * does nothing by default.
 */
package app.getstarted.flow

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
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
fun CheckInMorningContent(
    viewState: GetStartedState,
    onTimeChanged: (String, String, Int, Int) -> Unit = { _, _, _, _ -> }
) {
    val titleText = stringResource(R.string.onboarding_getstarted_flow2_timepicker_title)
    val descriptionText = stringResource(R.string.onboarding_getstarted_flow2_timepicker_description)
    val context = LocalContext.current
    // The state starts at 08:00 and is kept across recompositions by remember, so it changes only
    // when the dialog's callback fires.
    var selectedHour by remember { mutableIntStateOf(8) }
    var selectedMinute by remember { mutableIntStateOf(0) }
    // The picker opens at 8:00 in the intro state, otherwise at 21:00
    val dialog = TimePickerDialog(
        context,
        { _: TimePicker?, hourOfDay: Int, minute: Int ->
            selectedHour = hourOfDay
            // Writing the state here makes CheckIn recompose with the new time; because the dialog
            // is in 24-hour mode, hourOfDay is 0–23.
            selectedMinute = minute
        }, if (viewState == GetStartedViewState.IntroState) 8 else 21, 0, true
    )
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The 2 and 6 are format arguments filled into the badge string resource.
        GetStartedBadge(
            stringResource(
                R.string.onboarding_getstarted_flow4_badgeTitle,
                2,
                6
            ), Color(0xFFF9F3ED)
        )

        GetStartedTitle(stringResource(R.string.onboarding_getstarted_flow2_title))

        GetStartedDescription(R.string.onboarding_getstarted_newflow2_description)

        // CheckIn gets the dialog and the time as two-digit strings, so hour 8 and minute 5 show
        // as "08" and "05".
        CheckIn(
            Color(0xFFFFCBB6),
            titleText,
            com.garrebex.androidapp.R.drawable.ic_sun,
            GetStartedViewState.IntroState,
            String.format("%02d", selectedHour),
            String.format("%02d", selectedMinute),
            dialog,
        )

        GetStartedWhyBox(
            R.string.onboarding_getstarted_newflow2_whyboxtitle,
            R.string.onboarding_getstarted_flow2_whyboxdescription
        )

        // The callback gets titleText and descriptionText, the picker strings resolved at the top,
        // not the step title shown above.
        PrimaryButton(
            buttonTitle = stringResource(R.string.onboarding_getstarted_flow2_buttonTitle),
            onClick = {
                onTimeChanged(titleText, descriptionText, selectedHour, selectedMinute)
            })

    }

}
