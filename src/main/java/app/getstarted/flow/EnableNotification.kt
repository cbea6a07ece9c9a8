/*
 * Renders the notification step of the get-started flow as a column with badge, title, description
 * and continue button. While the permission state reports isPermanentlyDenied, an alert dialog is
 * also shown. Its confirm button opens the system app-details settings screen for this package and
 * then reports GoalsState through onStateChange. Its cancel button reports GoalsState alone.
 */
package app.getstarted.flow

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrebex.androidapp.ui.getstarted.GetStartedBadge
import com.garrebex.androidapp.ui.getstarted.GetStartedDescription
import com.garrebex.androidapp.ui.getstarted.GetStartedState
import com.garrebex.androidapp.ui.getstarted.GetStartedViewState
import com.garrebex.androidapp.ui.getstarted.GetStartedTitle
import com.garrebex.androidapp.ui.getstarted.PrimaryButton
import com.garrebex.core.R
import permission.NotificationPermissionState

/**
 * Both callbacks default to shared do-nothing objects, so a caller may pass only viewState. With
 * those defaults, neither the dialog buttons nor continue change anything.
 */
@Composable
fun EnableNotificationContent(
    viewState: NotificationPermissionState,
    onStateChange: (GetStartedState) -> Unit = IgnoreStateAction,
    onContinue: () -> Unit = NoOpAction
) {

    // This is read during composition because a CompositionLocal cannot be read inside the onClick
    // lambda. The confirm button uses it to start the settings activity and to get the package
    // name.
    val context = LocalContext.current

    // Permission dialog
    if (viewState.isPermanentlyDenied()) {
        // On confirm, settings open first and GoalsState is reported right after, so the flow
        // moves on without waiting for the user to return.
        AlertDialog(
            onDismissRequest = StateUpdateAction,
            confirmButton = {
                TextButton(
                    onClick = {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                        onStateChange.invoke(GetStartedViewState.GoalsState)
                    },
                    content = { Text(text = stringResource(R.string.enable_notifications)) }
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { onStateChange.invoke(GetStartedViewState.GoalsState) },
                    content = {
                        Text(text = stringResource(R.string.enable_dialog_cancel))
                    }
                )
            },
            title = { Text(text = stringResource(R.string.enable_couldreminder)) }
        )
    }

    // The column is composed whether or not the dialog shows, so the step stays visible behind it.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge string is formatted with the arguments 4 and 6.
        GetStartedBadge(stringResource(R.string.onboarding_getstarted_flow4_badgeTitle, 4, 6),
            Color(0xFFF9F3ED)
        )
        GetStartedTitle(title = stringResource(R.string.onboarding_getstarted_flow4_title))

        // This takes the string resource id itself rather than a resolved string, unlike the calls
        // around it.
        GetStartedDescription(R.string.onboarding_getstarted_newflow4_description)
        PrimaryButton(
            buttonTitle = stringResource(R.string.onboarding_getstarted_flow4_buttonTitle),
            onClick = { onContinue() }
        )


    }

}
