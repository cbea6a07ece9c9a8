/*
 * Shows profiles as a column of full-width buttons inside a modal bottom sheet and passes the
 * tapped profile to onSelect. showProfileScreen owns the sheet, and buildProfileList fills it with
 * the themed buttons. With the default onSelect, taps do nothing.
 */
package app.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garrebex.core.data.model.Profile
import theme.TiimoTheme

@Composable
private fun buildProfileList(
    profiles: List<Profile>,
    onSelect: (Profile) -> Unit = {}
) {
    LazyColumn(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth()
    ) {
        items(
            count = profiles.size,
            key = { i -> profiles[i].id },
            contentType = { null }
        ) { i ->
            val profile = profiles[i]
            Button(
                onClick = { onSelect(profile) },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = TiimoTheme.colors.buttonContainer,
                    contentColor = TiimoTheme.colors.buttonContent
                )
            ) {
                Text(profile.name)
            }
        }
    }
}

/**
 * The opt-in is required because ModalBottomSheet is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showProfileScreen(
    profiles: List<Profile>,
    onSelect: (Profile) -> Unit = {}
) {
    // Dismiss requests are ignored
    ModalBottomSheet(onDismissRequest = {}) {
        buildProfileList(profiles, onSelect)
    }
}
