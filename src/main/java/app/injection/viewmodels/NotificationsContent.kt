/*
 * Builds the notification preferences screen as stateless Compose UI: a top row holding a back
 * icon and a bell-and-title header, followed by a column of preference rows and a minutes slider.
 * Clicking a row leaves the app for system settings, either the app-wide notification page or one
 * channel's page named by an ID string. Three rows also receive featureLocked and the subscription
 * wall callback. Stored minutes arrive through the state parameter, and changes leave only through
 * updateMinutesBeforeStart, so the caller owns persistence.
 */
package app.injection.viewmodels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrebex.androidapp.R
import com.garrebex.core.R as CoreR
import theme.spacingLarge
import theme.spacingMedium
import util.openAppNotificationSettings

/**
 * Back icon with no content description. The caller's modifier is extended with clickable, so any
 * alignment passed in from the row is kept and taps on the icon are forwarded to onBackPressed.
 */
@Composable
fun BackButton(onBackPressed: () -> Unit, modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = R.drawable.back_solid),
        contentDescription = null,
        modifier = modifier.clickable(onClick = onBackPressed),
        tint = MaterialTheme.colors.onSurface
    )
}

/**
 * Shows a bell icon and the localized Notifications title side by side, both vertically centered
 * in the row, with the icon's end padding of spacingLarge separating them.
 */
@Composable
fun Header() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = spacingMedium()),
        horizontalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_bell_outlined),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = spacingLarge()),
            tint = MaterialTheme.colors.onSurface
        )
        Text(
            text = stringResource(id = CoreR.string.Notifications),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colors.onSurface
        )
    }
}

/**
 * Takes all data and actions as parameters, so it can be shown without the view model. A single
 * featureLocked flag applies to every locked row at once, and goBack is wired only to the back
 * icon.
 */
@Composable
fun NotificationScreenContent(
    state: NotificationScreenState,
    featureLocked: Boolean,
    updateMinutesBeforeStart: (Int) -> Unit,
    showSubscriptionWall: () -> Unit,
    goBack: () -> Unit
) {
    // Read during composition so the click lambdas below have an Android Context for opening
    // settings screens.
    val context = LocalContext.current
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = spacingMedium()),
                horizontalArrangement = Arrangement.Start
            ) {
                // Header uses fillMaxWidth inside this Row, so it takes the width left after the
                // back icon, and its title is centered in that remaining space.
                BackButton(onBackPressed = goBack, modifier = Modifier.align(Alignment.CenterVertically))
                Header()
            }

            Spacer(modifier = Modifier.height(20.dp))

            // This row does not toggle anything in the app; a click opens the system notification
            // settings for the app.
            NotificationPreferenceItem(
                text = stringResource(id = CoreR.string.notifications_enable),
                onClick = {
                    openAppNotificationSettings(context)
                }
            )

            // Rows given showSubscriptionWall as onLockedClick route locked clicks there. Rows
            // without one have no locked action.
            NotificationPreferenceItem(
                text = stringResource(id = CoreR.string.notification_before_activity),
                locked = featureLocked,
                onClick = {
                    context.openChannelSettings("ABeforeChannelId")
                },
                onLockedClick = showSubscriptionWall,
            )

            // Local slider position, reset whenever the stored minutes change
            val minutesState = rememberSaveable(state.minutesBeforeStart) {
                mutableStateOf(state.minutesBeforeStart)
            }
            // The slider works on floats, so the stored Int minutes are widened here and narrowed
            // back in the callback below.
            val value = minutesState.value.toFloat()
            MinutesSlider(
                1f,
                10f,
                value,
                {
                    // toInt truncates toward zero, so a slider value of 3.7 is stored as 3
                    // minutes. Once the caller's state reflects the new value, the changed key
                    // above recreates minutesState.
                    updateMinutesBeforeStart(it.toInt())
                },
                10
            )

            // Each row passes its own channel ID string to openChannelSettings, and that string is
            // the only thing that tells the rows' targets apart.
            NotificationPreferenceItem(
                text = stringResource(id = CoreR.string.Show_banner_when_an_activity_starts),
                onClick = {
                    context.openChannelSettings("BStartChannelId")
                }
            )

            // Locked in the same way as the before-activity row, sharing the same featureLocked
            // flag and the same subscription wall callback.
            NotificationPreferenceItem(
                text = stringResource(id = CoreR.string.halfway_notifications),
                locked = featureLocked,
                onClick = {
                    context.openChannelSettings("CHalfwayChannelId")
                },
                onLockedClick = showSubscriptionWall
            )

            NotificationPreferenceItem(
                text = stringResource(id = CoreR.string.finished_activity),
                locked = featureLocked,
                onClick = {
                    context.openChannelSettings("DFinishChannelId")
                },
                onLockedClick = showSubscriptionWall
            )

            NotificationPreferenceItem(
                text = stringResource(id = CoreR.string.Show_motivational_notifications),
                onClick = {
                    context.openChannelSettings("FMotivationalChannelId")
                }
            )

            // Like the banner and motivational rows, this row gets no locked flag, so
            // featureLocked never affects it.
            NotificationPreferenceItem(
                text = stringResource(id = CoreR.string.notification_while_activity_active),
                onClick = {
                    context.openChannelSettings("ECurrentChannelId")
                }
            )
        }
    }
}
