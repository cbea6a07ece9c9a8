/*
 * Renders a date picker dialog body with a Cancel/OK row, three full-width shortcut buttons and a
 * Material 3 calendar. Results go out only through the callbacks, as epoch milliseconds. Dismissal
 * and storage are left to the caller.
 */
package app.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import java.util.Calendar
import java.util.Date

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerContent(
	onDateSelected: (Long) -> Unit = {},
	onMoveTo: () -> Unit = {},
	onCancel: () -> Unit = {},
) {
	// The background is applied before the padding, so the surface colour and rounded corners also
	// cover the 6 dp top and 12 dp bottom padding.
	val containerColor = MaterialTheme.colorScheme.surface
	Column(
		modifier = Modifier
			.fillMaxWidth(0.9f)
			.background(containerColor, RoundedCornerShape(12.dp))
			.padding(top = 6.dp, bottom = 12.dp)
			.clipToBounds(),
	) {
		// This state is held above both the button row and the calendar, so OK reads the same
		// selection that the DatePicker writes.
		val state = rememberDatePickerState()
		Column(modifier = Modifier.padding(horizontal = 12.dp)) {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.End,
				verticalAlignment = Alignment.CenterVertically,
			) {
				TextButton(
					contentPadding = PaddingValues(0.dp),
					onClick = onCancel,
					content = DatePickerLambdas.cancelButton,
				)
				// With no day tapped, selectedDateMillis is null and OK falls back to the current
				// instant rather than to midnight.
				TextButton(
					contentPadding = PaddingValues(0.dp),
					onClick = {onDateSelected(state.selectedDateMillis ?: Date().time)},
					content = DatePickerLambdas.okButton,
				)
			}
		}
		Column(
			modifier = Modifier.padding(vertical = 4.dp),
			verticalArrangement = Arrangement.spacedBy(8.dp),
			horizontalAlignment = Alignment.Start,
		) {
			// This sends the current instant with its time of day, the same value OK sends when
			// nothing is selected.
			Button(
				modifier = Modifier.fillMaxWidth().height(48.dp),
				border = ButtonDefaults.outlinedButtonBorder.copy(width = 3.dp),
				onClick = {onDateSelected(Date().time)},
				content = DatePickerLambdas.todayButton,
			)
			Button(
				modifier = Modifier.fillMaxWidth().height(48.dp),
				border = ButtonDefaults.outlinedButtonBorder.copy(width = 3.dp),
				onClick = {
					onDateSelected(Calendar.getInstance().apply {
						// Adding one to DATE rolls over month and year, so 14:30 on 31 January
						// becomes 14:30 on 1 February.
						time = Date()
						add(Calendar.DATE, 1)
					}.time.time)
				},
				content = DatePickerLambdas.tomorrowButton,
			)
			// No date is passed here; the caller decides what this action does.
			Button(
				modifier = Modifier.fillMaxWidth().height(48.dp),
				border = ButtonDefaults.outlinedButtonBorder.copy(width = 3.dp),
				onClick = onMoveTo,
				content = DatePickerLambdas.moveToButton,
			)
		}
		// Title, headline and mode toggle are hidden, so only the calendar grid remains. A tap
		// only updates state and is reported when OK is pressed.
		DatePicker(
			state = state,
			modifier = Modifier.fillMaxWidth(),
			title = null,
			headline = null,
			showModeToggle = false,
		)
	}
}
