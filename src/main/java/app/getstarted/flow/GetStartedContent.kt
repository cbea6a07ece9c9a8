/*
 * Shows the opening screen of the get-started flow: a badge, a title, a centered image, a
 * description and a button. The badge string gets 1 and 6 as format arguments. The button is the
 * only way the screen reports back to its caller, passing GetStartedViewState.IntroState through
 * onChoice. The onChoice parameter defaults to a no-op, so without a callback, the click has no
 * effect outside this composable.
 */
package app.getstarted.flow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrebex.androidapp.ui.getstarted.GetStartedBadge
import com.garrebex.androidapp.ui.getstarted.GetStartedDescription
import com.garrebex.androidapp.ui.getstarted.GetStartedState
import com.garrebex.androidapp.ui.getstarted.GetStartedViewState
import com.garrebex.androidapp.ui.getstarted.GetStartedTitle
import com.garrebex.androidapp.ui.getstarted.PrimaryButton
import com.garrebex.androidapp.R
import com.garrebex.core.R as CoreR

@Composable
fun GetStartedContent(
    onChoice: (GetStartedState) -> Unit = {}
) {
    // The drawable id is kept in remembered int state, so assigning a new id to intValue would
    // recompose the Image with the new drawable.
    val imageResId = remember { mutableIntStateOf(R.drawable.get_started_heart_hands) }
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 36.dp)
    ) {
        GetStartedBadge(
            badgeTitle = stringResource(id = CoreR.string.onboarding_getstarted_flow1_badgeTitle, 1, 6),
            badgeColor = Color(0xFFF9F3ED)
        )
        GetStartedTitle(
            title = stringResource(id = CoreR.string.onboarding_getstarted_flow1_title)
        )

        // The Box fills the width and centers its content, so the fixed-height image sits in the
        // middle of the row whatever its width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription leaves the image out of accessibility announcements, and
            // Crop scales it to fill the 108dp height while clipping any overflow.
            Image(
                painter = painterResource(id = imageResId.intValue),
                contentDescription = null,
                modifier = Modifier.height(108.dp),
                contentScale = ContentScale.Crop
            )
        }
        GetStartedDescription(
            title = CoreR.string.onboarding_getstarted_newflow1_description
        )

        // Each click calls onChoice again with the same IntroState value.
        PrimaryButton(
            buttonTitle = stringResource(id = CoreR.string.onboarding_getstarted_newflow1_buttonTitle),
            onClick = { onChoice(GetStartedViewState.IntroState) }
        )
    }
}
