/*
 * Holds composable lambdas for the enable-notification screen as fields of an object, so each
 * lambda instance is created once and reused wherever it is referenced. Two of them are RowScope
 * button labels, and one is the permission prompt text. The other two render
 * EnableNotificationContent, once with NotificationPermissionState built without arguments and
 * once with true. Colors come from isSystemInDarkTheme at composition time, so they follow the
 * current system theme.
 */
package app.getstarted.flow

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import permission.NotificationPermissionState
import com.garrebex.core.R

/** Composable lambdas shared by the enable-notification screen. */
object ComposableSingletonsEnableNotificationContentKt {

    /**
     * As a RowScope extension, this lambda can only be invoked inside a Row-based slot such as a
     * button's content. The label is white in dark theme and black otherwise.
     */
    val notificationSettingsButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.notifications_settings),
            style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 16.sp,
                fontFamily = Font(R.font.sf).toFontFamily(),
                lineHeight = 24.sp
            )
        )
    }

    /**
     * Uses the same font, size and line height as the settings label so the two buttons match.
     * Only the light-theme color differs, a grey instead of black.
     */
    val dismissButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.onboardingVideo_dismiss_button_title),
            style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color(0xFF646464),
                fontSize = 16.sp,
                fontFamily = Font(R.font.sf).toFontFamily(),
                lineHeight = 24.sp
            )
        )
    }

    /**
     * Padding is applied on start, top and end only, 8dp each, leaving the bottom edge flush.
     */
    val askForPermissionText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.notifications_ask_for_permission),
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
            color = if (isSystemInDarkTheme()) Color.White else Color.Black
        )
    }

    val defaultPreviewContent: @Composable () -> Unit = {
        EnableNotificationContent(NotificationPermissionState())
    }

    /**
     * Differs from the default lambda only by passing true to the NotificationPermissionState
     * constructor.
     */
    val flaggedPreviewContent: @Composable () -> Unit = {
        EnableNotificationContent(NotificationPermissionState(true))
    }
}
