/*
 * Builds dialog content in Jetpack Compose: a private layout stacks a title row, a message row and
 * an actions area in a padded, full-width column, and gives each slot its own text style through
 * composition locals. ItemsDialog fills the actions area with a lazily composed list of
 * composables that the caller supplies. DialogButton is a flat, full-width button whose label
 * spans its whole width. All content arrives as lambdas, and none of these functions keeps state.
 */
package app.dialog

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.ColorDefaults
import app.compose.Dimensions
import app.compose.ThemeTypography

/**
 * Title and message are RowScope lambdas, so a caller can place several pieces side by side in one
 * full-width row. The defaults are empty lambdas, which still produce empty rows, and
 * Arrangement.spacedBy still puts spacing between them.
 */
@Composable
private fun DialogWithActions(
    modifier: Modifier = Modifier,
    message: @Composable RowScope.() -> Unit = {},
    title: @Composable RowScope.() -> Unit = {},
    actions: @Composable () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacing()),
    ) {
        // The title row takes only color, font family and font size from the theme's title style.
        // Because a fresh TextStyle is built rather than copying ThemeTypography.title, other
        // properties such as weight fall back to TextStyle defaults.
        CompositionLocalProvider(
            LocalTextStyle.provides(
                TextStyle(
                    color = MaterialTheme.colors.onSurface,
                    fontFamily = ThemeTypography.title.fontFamily,
                    fontSize = ThemeTypography.title.fontSize
                )
            )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                content = title
            )
        }

        CompositionLocalProvider(
            LocalTextStyle.provides(
                TextStyle(
                    color = MaterialTheme.colors.onSurface,
                    fontFamily = ThemeTypography.body.fontFamily,
                    fontSize = ThemeTypography.body.fontSize
                )
            )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                content = message
            )
        }

        // The actions area picks its content color from the system dark-theme setting, not from
        // MaterialTheme colors, and uses the whole body style, so Text inside inherits both unless
        // it sets its own.
        CompositionLocalProvider(
            LocalContentColor provides
                if (isSystemInDarkTheme()) ColorDefaults.actionColorDark() else ColorDefaults.actionColorLight(),
            LocalTextStyle provides ThemeTypography.body
        ) {
            actions()
        }
    }
}

@Composable
fun ItemsDialog(
    items: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
    message: @Composable RowScope.() -> Unit = {},
    title: @Composable RowScope.() -> Unit = {}
) {
    DialogWithActions(
        modifier = modifier,
        title = title,
        message = message,
        actions = {
            LazyColumn {
                // No key is given, so each item is identified only by its position in the list.
                items(items) {
                    it()
                }
            }
        }
    )
}

@Composable
fun DialogButton(
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
    onClick: () -> Unit
) {
    // Passing null for elevation removes the shadow, and with the transparent default background
    // the button shows as plain, tappable text.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        elevation = null,
        shape = RoundedCornerShape(Dimensions.spacing()),
        colors = colors,
        contentPadding = PaddingValues(Dimensions.buttonPadding())
    ) {
        // The Text fills the button's width, so the text's own style decides its alignment rather
        // than the button's centered content.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
