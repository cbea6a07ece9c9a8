/*
 * Exposes the date picker content as a screen, passing all three callbacks through unchanged.
 */
package app.datepicker

import androidx.compose.runtime.Composable

@Composable
fun DatePickerScreen(
	onDateSelected: (Long) -> Unit = {},
	onMoveTo: () -> Unit = {},
	onCancel: () -> Unit = {},
) = DatePickerContent(onDateSelected, onMoveTo, onCancel)
