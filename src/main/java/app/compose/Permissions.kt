package app.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

// Reports the current status of the permission on every composition
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionCheck(
    permission: String,
    received: (PermissionStatus) -> Unit,
) {
    val permissionState = rememberPermissionState(permission)
    // Runs on every recomposition, so received can be called many times with the same status.
    if (permissionState.status == PermissionStatus.Granted) {
        received(PermissionStatus.Granted)
    } else {
        // shouldShowRationale being false covers both a permission never requested and one denied
        // without showing a rationale again.
        if (permissionState.status.shouldShowRationale) {
            received(PermissionStatus.Denied(true))
        } else {
            received(PermissionStatus.Denied(false))
        }
    }
}

// Requests the permission after composition and reports whether it was granted
@Composable
fun PermissionScreen(permission: String, onPermissionReceived: (Boolean) -> Unit) {
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionReceived(isGranted)
    }

    // LaunchedEffect runs once when entering composition and again only when the permission
    // changes, so recompositions do not launch the request again.
    LaunchedEffect(permission) {
        launcher.launch(permission)
    }
}
