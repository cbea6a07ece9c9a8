/*
 * Shows a screen with a badge, a title and a description, a single-line-styled text input, and a
 * button that hands the typed name to the caller. The input text lives in remembered Compose state
 * owned by this function; the placeholder and the submit handler both read it. On click, an empty
 * entry is replaced by a localized default name, then onSubmit receives the name and onContinue
 * runs, in that order.
 */
package app.getstarted.flow

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.getstarted.GetStartedBadge
import com.garrebex.androidapp.ui.getstarted.GetStartedDescription
import com.garrebex.androidapp.ui.getstarted.GetStartedTitle
import com.garrebex.androidapp.ui.getstarted.PrimaryButton
import com.garrebex.core.R as CoreR

/**
 * Both callbacks default to no-ops, so a caller that omits onSubmit loses the entered name without
 * any error.
 */
@Composable
fun FirstActivityContent(
    onContinue: () -> Unit = {},
    onSubmit: (String) -> Unit = {}
) {
    // TextFieldValue holds the text and its selection together; remember keeps it across
    // recompositions but not across configuration changes.
    val inputValue = remember { mutableStateOf(TextFieldValue("")) }
    val isDarkTheme = isSystemInDarkTheme()
    // The fallback name is resolved here because stringResource is composable and cannot be called
    // inside the non-composable onClick lambda.
    val defaultActivityName = stringResource(id = CoreR.string.Activity)

    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 36.dp)
    ) {
        // The two integers 6 and 6 are passed as format arguments into the badge string.
        GetStartedBadge(
            badgeTitle = stringResource(id = CoreR.string.onboarding_getstarted_flow1_badgeTitle, 6, 6),
            badgeColor = Color(0xFFF9F3ED)
        )
        GetStartedTitle(
            title = stringResource(id = CoreR.string.onboarding_getstarted_newflow6_title)
        )
        GetStartedDescription(
            title = CoreR.string.onboarding_getstarted_newflow6_description
        )

        // A gradient built from one color repeated twice gives a solid cursor that matches the
        // text color in each theme.
        val textBrush = if (isDarkTheme) {
            listOf(Color.White, Color.White)
        } else {
            listOf(Color.Black, Color.Black)
        }
        val textColor = if (isDarkTheme) Color.White else Color.Black
        val dividerColor = if (isDarkTheme) Color.White else Color.Black
        val fontFamily = FontFamily(Font(CoreR.font.sf_pro_display_bold))
        val textStyle = TextStyle(
            color = textColor,
            fontSize = 20.sp,
            fontFamily = fontFamily,
            lineHeight = 24.sp
        )

        BasicTextField(
            value = inputValue.value,
            onValueChange = { inputValue.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
                .drawBehind {
                    // Underline along the bottom edge of the field
                    val stroke = 1.dp.toPx()
                    // Moving the line up by half the stroke keeps the whole stroke inside the
                    // bounds, e.g. height 100px and stroke 3px give y 98.5, so the line spans 97
                    // to 100.
                    val y = size.height - stroke / 2
                    drawLine(
                        color = dividerColor,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = stroke
                    )
                },
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions.Default.copy(capitalization = KeyboardCapitalization.Sentences),
            cursorBrush = Brush.verticalGradient(textBrush),
            decorationBox = { innerTextField ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Placeholder while nothing has been typed
                    if (inputValue.value.text.isEmpty()) {
                        // The placeholder is composed only while the text is empty, so it
                        // disappears with the first typed character and comes back if everything
                        // is deleted.
                        Text(
                            text = stringResource(
                                id = CoreR.string.onboarding_getstarted_add_task_text_field_placeholder
                            ),
                            color = Color(0xFFA6A3A1),
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontFamily = fontFamily,
                                lineHeight = 24.sp
                            )
                        )
                    }
                }
                innerTextField()
            }
        )

        // onClick submits the text as typed: an empty string becomes defaultActivityName, while
        // "Run" stays "Run" and a string of only spaces is not empty, so it is passed unchanged.
        PrimaryButton(
            buttonTitle = stringResource(id = CoreR.string.onboarding_getstarted_newflow6_buttonTitle),
            icon = R.drawable.ic_arrow_up,
            onClick = {
                val text = inputValue.value.text
                val submittedName = text.ifEmpty { defaultActivityName }
                onSubmit(submittedName)
                onContinue()
            }
        )
    }
}
