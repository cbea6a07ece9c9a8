/*
 * Wraps the Material Button with a 24 dp rounded shape and theme colours, taking clickability and
 * content from a ButtonState.
 */
package com.garrebex.androidapp.compose.components.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The app's filled button. While loading it shows a spinner instead of its content and takes no
 * clicks; disabled it takes none either.
 */
@Composable
fun TiimoButton(
    onClick: () -> Unit,
    state: ButtonState,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = AppTheme.colors
    // Disabled and Loading both turn enabled off, so both use the disabled colours; Default, Idle
    // and Enabled all render the same clickable button.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = state !is ButtonState.Disabled && state !is ButtonState.Loading,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.buttonBackground,
            contentColor = colors.buttonContent,
            disabledBackgroundColor = colors.buttonDisabledBackground,
            disabledContentColor = colors.buttonDisabledContent,
        ),
    ) {
        if (state is ButtonState.Loading) {
            // The spinner is given the enabled content colour explicitly, so it keeps the normal
            // colour even though the loading button itself is disabled.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = colors.buttonContent, strokeWidth = 2.dp)
        } else {
            content()
        }
    }
}
