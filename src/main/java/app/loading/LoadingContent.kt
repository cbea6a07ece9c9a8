/*
 * Shows a full-screen column, padded by 20 dp on each side, with a Lottie loading animation
 * centred in it that loops forever.
 */
package app.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garrebex.androidapp.R

@Composable
fun LoadingContent() = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(20.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // rememberLottieComposition loads the raw resource asynchronously, so composition is null at
    // first and LottieAnimation draws nothing until loading finishes.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_animation)
    )
    // Filling the width lets the animation scale to the column width minus the padding, and
    // IterateForever keeps it looping for as long as it is composed.
    LottieAnimation(
        modifier = Modifier.fillMaxWidth(),
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )
}
