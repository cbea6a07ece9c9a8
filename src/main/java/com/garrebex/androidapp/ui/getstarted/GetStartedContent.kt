/*
 * Compose building blocks for the get-started screens: a check-in row that pairs an icon and a
 * colored badge with a time button, two badge styles, title and description texts, an explanatory
 * box, and a rounded primary button. The composables read isSystemInDarkTheme and switch between
 * light and dark colors. CheckIn does not hold the chosen time itself. It opens a TimePickerDialog
 * supplied by the caller, and the result comes back only when the caller recomposes it with new
 * selectedHour and selectedMin strings. All composables other than CheckIn are stateless and
 * render exactly the strings or resource ids they are given.
 */
package com.garrebex.androidapp.ui.getstarted

import android.app.TimePickerDialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garrebex.androidapp.R

/**
 * Renders one check-in line. The outer Row uses SpaceBetween, so the icon and badge group sits at
 * the start and the time button sits at the end. pageIndicator is used only to pick the default
 * time when no hour has been selected.
 */
@Composable
fun CheckIn(
    badgeColor: Color,
    timepickerTitle: String,
    initialIndex: Int,
    pageIndicator: GetStartedState,
    selectedHour: String,
    selectedMin: String,
    timePicker: TimePickerDialog
) {
    // Drawable resource shown in front of the badge
    var indicatorIndex by remember {
        // The value is captured once by remember, which has no key. A different initialIndex
        // passed on a later recomposition does not replace it. It must be a drawable resource id
        // because it is handed straight to painterResource.
        mutableIntStateOf(initialIndex)
    }

    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = indicatorIndex),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 3.dp),
                    tint = if (isSystemInDarkTheme()) Color.White else Color(0xFF111717)
                )
                CheckInBadge(timepickerTitle, badgeColor)
            }

            Row {
                // Clicking only calls show() on the dialog that was passed in. Whatever listener
                // the caller attached to that dialog must turn the picked time into new
                // selectedHour and selectedMin arguments, or the label will not change.
                OutlinedButton(
                    onClick = {
                        timePicker.show()
                    },
                    shape = RoundedCornerShape(6.dp),
                    border = BorderStroke(2.dp, Color(0xFFEDEDED)),
                    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp)
                ) {
                    Row(
                        modifier = Modifier.padding(4.dp),
                        verticalAlignment = CenterVertically
                    ) {

                        Icon(
                            painter = painterResource(id = R.drawable.ic_clock),
                            contentDescription = null,
                            tint = if (isSystemInDarkTheme()) Color.White else Color.Black
                        )

                        // Label rule: a non-empty selectedHour is joined to selectedMin exactly as
                        // given, so "09" and "30" become "09:30". When selectedHour is empty,
                        // selectedMin is ignored and a fixed default is used instead.
                        var timeOfDate = ""
                        if (selectedHour.isNotEmpty()) {
                            timeOfDate = "$selectedHour:$selectedMin"
                        } else {
                            // IntroState shows "08:00". Every other state, including any state
                            // added later, falls through to "21:00".
                            if (pageIndicator == GetStartedViewState.IntroState) {
                                timeOfDate = "08:00"
                            } else {
                                timeOfDate = "21:00"
                            }
                        }

                        Text(
                            text = "$timeOfDate",
                            modifier = Modifier.padding(horizontal = 4.dp),
                            maxLines = 1,
                            style = TextStyle(
                                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(
                                    Font(R.font.sf)
                                ),
                                lineHeight = 20.sp
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * The text is uppercased before display. Because drawBehind comes before padding in the chain, the
 * rounded badgeColor background covers the text plus its 8dp by 2dp padding. The text color stays
 * dark in both themes because the background is whatever badgeColor the caller picks.
 */
@Composable
fun CheckInBadge(badgeTitle: String, badgeColor: Color) {
    Text(
        text = badgeTitle.uppercase(),
        modifier = Modifier.drawBehind {
            // A 32dp corner radius is large next to a badge only about 16dp tall.
            drawRoundRect(
                color = badgeColor,
                cornerRadius = CornerRadius(32.dp.toPx())
            )
        }.padding(horizontal = 8.dp, vertical = 2.dp),
        style = TextStyle(
            color = Color(0xFF111717),
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(R.font.sf_pro_display_bold)
            ),
            letterSpacing = 1.sp,
            lineHeight = 12.sp
        )
    )
}

/**
 * Same drawing approach as CheckInBadge, but with 12dp horizontal padding, an explicit bold weight
 * and a 20sp line height, which makes this badge wider and taller.
 */
@Composable
fun GetStartedBadge(badgeTitle: String, badgeColor: Color) {
    Text(
        text = badgeTitle.uppercase(),
        modifier =
        Modifier
            .drawBehind {
                drawRoundRect(
                    color = badgeColor,
                    cornerRadius = CornerRadius(32.dp.toPx())
                )
            }
            .padding(horizontal = 12.dp, vertical = 2.dp),
        style = TextStyle(
            color = Color(0xFF111717),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(
                Font(R.font.sf_pro_display_bold)
            ),
            letterSpacing = 1.sp,
            lineHeight = 20.sp
        )
    )
}

/**
 * Despite its name, title is a string resource id that is resolved through stringResource. It is
 * not literal text.
 */
@Composable
fun GetStartedDescription(title: Int) {
    Text(
        text = stringResource(id = title),
        modifier = Modifier
            .padding(bottom = 24.dp),
        style = TextStyle(
            color = if (isSystemInDarkTheme()) Color.White else Color(0xFF646464),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(
                Font(R.font.sf)
            ),
            lineHeight = 20.sp
        )
    )
}

/**
 * Bold 28sp heading. The 18dp top padding separates it from whatever sits above.
 */
@Composable
fun GetStartedTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(top = 18.dp),
        style = TextStyle(
            color = if (isSystemInDarkTheme()) Color.White else Color(0xFF111717),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(
                Font(R.font.sf_pro_display_bold)
            ),
            lineHeight = 34.sp
        )
    )
}

/**
 * darkTheme is read once during composition because isSystemInDarkTheme is a composable call and
 * cannot run inside the drawBehind lambda, which is a plain draw scope.
 */
@Composable
fun GetStartedWhyBox(titleRes: Int, textRes: Int) {
    val darkTheme = isSystemInDarkTheme()
    // Modifier order matters here. The first padding, 36dp at the bottom, is applied outside the
    // drawn background and spaces the box from what follows. The second padding, 10dp on all
    // sides, is applied inside the background and insets the texts from its edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 0.dp, bottom = 36.dp, start = 0.dp, end = 0.dp)
            .drawBehind {
                drawRoundRect(
                    color = Color(if (darkTheme) 0xFF73716F else 0xFFF9F3ED),
                    cornerRadius = CornerRadius(8.dp.toPx())
                )
            }
            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
    ) {
        // The heading is uppercased after the resource is resolved, so translations are uppercased
        // too.
        Text(
            text = stringResource(titleRes).uppercase(),
            style = TextStyle(
                color = if (darkTheme) Color.White else Color(0xFF111717),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(
                    Font(R.font.sf_pro_display_bold)
                ),
                lineHeight = 20.sp,
                letterSpacing = 1.sp
            )
        )
        Text(
            text = stringResource(textRes),
            style = TextStyle(
                color = if (darkTheme) Color.White else Color(0xFF111717),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(
                    Font(R.font.sf)
                ),
                lineHeight = 20.sp,
                letterSpacing = 1.sp
            )
        )
    }
}

/**
 * Both icon and onClick have defaults: an arrow drawable and a no-op. A caller that passes only a
 * title gets a button that shows an arrow but does nothing when tapped.
 */
@Composable
fun PrimaryButton(
    buttonTitle: String,
    @DrawableRes icon: Int = R.drawable.ic_arrow_right,
    onClick: () -> Unit = {}
) {
    // The colors invert between themes. In the dark theme the button has a light background with
    // dark text and icon. In the light theme it has a black background with white text and icon.
    Button(
        onClick = onClick,
        modifier = Modifier,
        shape = RoundedCornerShape(50.dp),
        colors =
        ButtonDefaults.buttonColors(
            backgroundColor = if (isSystemInDarkTheme()) Color(0xFFFAF5F0) else Color.Black
        ),
        contentPadding = PaddingValues(horizontal = 28.dp, vertical = 12.dp)
    ) {
        // fillMaxWidth with SpaceBetween puts the title at the start and pushes the icon to the
        // far end of the width available inside the 28dp horizontal content padding.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = buttonTitle,
                style = TextStyle(
                    color = if (isSystemInDarkTheme()) Color(0xFF111717) else Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(
                        Font(R.font.sf_pro_display_bold)
                    ),
                    lineHeight = 24.sp
                )
            )

            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = if (isSystemInDarkTheme()) Color(0xFF111717) else Color.White
            )
        }
    }
}
