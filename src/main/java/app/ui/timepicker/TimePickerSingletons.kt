/*
 * Keeps composable lambdas as properties of an object, so each one is built once and the same
 * instance is passed on every recomposition. TimePickerContent takes the icon and the button
 * labels from here. The two content lambdas render it with its default no-op callbacks.
 */
package app.ui.timepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.icons.AppIcons
import app.ui.icons.vectors.leadingIcon
import com.garrebex.core.R

@Suppress("RedundantVisibilityModifier")
object TimePickerSingletons {

    val iconLambda: @Composable () -> Unit = {
        Icon(AppIcons.defaultStyle.leadingIcon, contentDescription = null)
    }

    val cancelButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.Cancel))
    }

    val okButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.Ok))
    }

    public val defaultContentLambda: @Composable () -> Unit = {
        TimePickerContent()
    }

    public val previewContentLambda: @Composable () -> Unit = {
        TimePickerContent()
    }
}
