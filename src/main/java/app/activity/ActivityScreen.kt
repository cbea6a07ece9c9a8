/*
 * Shows the activity content inside a modal bottom sheet, backed by the graph-scoped view model.
 * Navigation callbacks pass straight through to the content, and save goes to the view model.
 */
package app.activity

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.garrebex.androidapp.ui.common.activity.ActivityViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityScreen(
    viewModel: ActivityViewModel,
    onNavigateToTimePicker: () -> Unit,
    onNavigateToDatePicker: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Keyed on the view model, so the state holder is fetched once per view model; reading through
    // the delegate recomposes this screen when the state changes.
    val state by remember(viewModel) { viewModel.uiState }

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onNavigateBack
    ) {
        ActivityContent(
            state = state,
            onNavigateToTimePicker = onNavigateToTimePicker,
            onNavigateToDatePicker = onNavigateToDatePicker,
            onSave = viewModel::save,
            onNavigateBack = onNavigateBack
        )
    }

    // Keyed on Unit, so the sheet is animated open once when the screen enters composition;
    // dismissing it calls onNavigateBack, which pops the whole graph.
    LaunchedEffect(Unit) {
        sheetState.show()
    }
}
