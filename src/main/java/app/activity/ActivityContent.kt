/*
 * Renders an ActivityViewData as text in a Compose column and routes every button to one of the
 * caller's callbacks. The composable holds no state of its own, so the screen changes only when
 * the caller passes a new state. Button labels come from shared lambdas in
 * ActivityContentComposables.
 */
package app.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The activity sheet: the state's title, description, date and time, the date and time pickers,
 * and cancel / save. Save reports the state and closes the sheet.
 */
@Composable
fun ActivityContent(
    state: ActivityViewData,
    onNavigateToTimePicker: () -> Unit,
    onNavigateToDatePicker: () -> Unit,
    onSave: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = state.title)
        Text(text = state.description)
        Row {
            TextButton(onClick = onNavigateToDatePicker, content = ActivityContentComposables.selectDateButtonLambda)
            // The date is shown through its own toString rather than through a formatter.
            Text(text = state.date.toString(), modifier = Modifier.padding(12.dp))
        }
        Row {
            TextButton(onClick = onNavigateToTimePicker, content = ActivityContentComposables.addTimeButtonLambda)
            // With no time chosen, the row shows only the button next to an empty text.
            Text(text = state.time?.toString() ?: "", modifier = Modifier.padding(12.dp))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onNavigateBack, content = ActivityContentComposables.cancelButtonLambda)
            // onSave runs before onNavigateBack, so the state is reported while the sheet is still
            // shown.
            TextButton(
                onClick = {
                    onSave()
                    onNavigateBack()
                },
                content = ActivityContentComposables.saveButtonLambda
            )
        }
    }
}
