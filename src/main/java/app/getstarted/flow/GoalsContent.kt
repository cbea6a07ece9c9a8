/*
 * Renders one onboarding step as a padded column of badge, title and continue button; navigation
 * is left to the caller through onNext.
 */
package app.getstarted.flow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrebex.androidapp.ui.getstarted.GetStartedBadge
import com.garrebex.androidapp.ui.getstarted.GetStartedTitle
import com.garrebex.androidapp.ui.getstarted.PrimaryButton
import com.garrebex.core.R as CoreR

/**
 * Fifth step of the flow ("so far so good"): its only action moves on.
 */
@Composable
fun GoalsContent(
    onNext: () -> Unit = {}
) {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 36.dp)) {
        // The two numbers are fixed format arguments of the badge string, so this step's position
        // must be edited here if the flow changes.
        GetStartedBadge(stringResource(CoreR.string.onboarding_getstarted_flow4_badgeTitle, 5, 6), Color(0xFFF9F3ED))
        GetStartedTitle(stringResource(CoreR.string.onboarding_getstarted_goals_title))
        PrimaryButton(buttonTitle = stringResource(CoreR.string.Continue), onClick = onNext)
    }
}
