/*
 * Shows a sun or moon Lottie animation, chosen by whether the calendar is in daytime. Its frame
 * comes from the fraction of the day elapsed, scaled by a day or night divisor.
 */
package sky

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garrebex.androidapp.R
import java.util.Calendar
import app.utils.getDayProgress
import app.utils.isDayTime

@Composable
fun SkyAnimation(
    modifier: Modifier = Modifier,
    calendar: Calendar = Calendar.getInstance(),
) {
    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (calendar.isDayTime()) R.raw.sun else R.raw.moon)
    )
    // Divisor for the day progress: 198 by day, 250 by night
    val threshold = remember(calendar.get(Calendar.HOUR_OF_DAY)) {
        derivedStateOf { if (calendar.isDayTime()) 198 else 250 }
    }
    // Day progress times 100, divided by the threshold
    val progress = remember(threshold.value) {
        derivedStateOf {
            // For a day progress of 0.99 by day, 0.99 times 100 over 198 gives 0.5.
            mutableFloatStateOf(calendar.getDayProgress() * 100 / threshold.value)
        }
    }
    val progressProvider = remember(progress) { { progress.value.floatValue } }
    // Fixed 118 dp square.
    LottieAnimation(
        composition = composition.value,
        progress = progressProvider,
        modifier = modifier
            .height(118.dp)
            .width(118.dp),
    )
}
