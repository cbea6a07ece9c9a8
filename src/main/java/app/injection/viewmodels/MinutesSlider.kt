package app.injection.viewmodels

import androidx.compose.material.Slider
import androidx.compose.runtime.Composable

/**
 * Slider over [min]..[max] with [steps] stops between the ends; moves report through onChange.
 */
@Composable
fun MinutesSlider(min: Float, max: Float, value: Float, onChange: (Float) -> Unit, steps: Int) {
    Slider(
        value = value,
        onValueChange = onChange,
        valueRange = min..max,
        steps = steps
    )
}
