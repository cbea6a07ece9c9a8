/*
 * Screen-level wrapper that passes both callbacks unchanged to TimePickerContent.
 */
package app.ui.timepicker

import androidx.compose.runtime.Composable

@Composable
fun TimePickerScreen(
  onTimeSelected: (hour: Int, minute: Int) -> Unit,
  onNavigateBack: () -> Unit
) {
    TimePickerContent(
      onTimeChanged = onTimeSelected,
      onNavigateBack = onNavigateBack
    )
}
