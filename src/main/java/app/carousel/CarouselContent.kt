/*
 * Shows a "Get Started" heading above a horizontally scrolling row of onboarding cards built from
 * viewData.cards. Tapping a card body sends Activity, Calendar and Plan cards to their own
 * callbacks, while each card's close button reports its type through onItemClick. The bottom of a
 * card depends on its type: an image for four types, or a notification switch for Notification.
 * The switch holds a local copy of viewData.isNotificationsEnabled, which is rebuilt whenever that
 * incoming value changes, and it forwards each toggle to onNotificationsChanged.
 */
package app.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrebex.core.R

/**
 * Every callback defaults to a no-op, so a caller can pass only the handlers it needs.
 */
@Composable
public fun CarouselContent(
    viewData: CarouselViewData,
    onItemClick: (OnboardingPage) -> Unit = {},
    onActivityClick: () -> Unit = {},
    onCalendarClick: () -> Unit = {},
    onPlanClick: () -> Unit = {},
    onNotificationsChanged: (Boolean) -> Unit = {}
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The heading text is a literal rather than a string resource, and its colour follows the
        // system theme: white in dark theme, black otherwise.
        Text(
            text = "Get Started",
            modifier = Modifier.padding(top = 12.dp, start = 24.dp),
            fontFamily = FontFamily(Font(R.font.sf_pro_display_bold)),
            fontWeight = FontWeight(700),
            fontSize = 28.sp,
            lineHeight = 34.sp,
            maxLines = 1,
            color = if (isSystemInDarkTheme()) {
                Color.White
            } else {
                Color.Black
            }
        )
        // Because remember is keyed on the incoming flag, the local state is recreated whenever
        // viewData reports a new value. A toggle therefore shows at once, and the next change from
        // the caller overrides it.
        val isNotificationsEnabled = remember(viewData.isNotificationsEnabled) {
            mutableStateOf(value = viewData.isNotificationsEnabled)
        }

        val spacing = 16.dp
        // itemWidth is used only as a maximum width, so a card can be narrower than 218dp but
        // never wider.
        val itemWidth = 218.dp
        val horizontalPadding = 24.dp

        // The row has a fixed height of 260dp. The 24dp content padding insets the first and last
        // cards while still letting cards scroll under the screen edges.
        LazyRow(
            modifier = Modifier
                .height(260.dp),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Keys must be unique in a lazy list, so viewData.cards may hold at most one card per
            // OnboardingPage type. Keying by type also keeps each card's remembered state attached
            // to that card when the list order changes.
            items(
                items = viewData.cards,
                key = { item -> item.type },
            ) { item ->
                Card(
                    modifier = Modifier
                        .sizeIn(maxWidth = itemWidth)
                        .clickable {
                            // Notification and Widgets cards ignore taps on the card body. A
                            // Notification card is driven only by its switch.
                            when (item.type) {
                                OnboardingPage.Activity -> onActivityClick()
                                OnboardingPage.Calendar -> onCalendarClick()
                                OnboardingPage.Plan -> onPlanClick()
                                OnboardingPage.Notification,
                                OnboardingPage.Widgets -> Unit
                            }
                        },
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .background(item.backgroundColor)
                            .padding(16.dp)
                    ) {
                        // This value is both the title's end padding and the close button's size.
                        // With 24, the title reserves 24dp at its end and the button is 24dp
                        // square.
                        val endPadding = remember { mutableIntStateOf(24) }

                        Row {
                            Text(
                                text = stringResource(item.title),
                                fontFamily = FontFamily(Font(R.font.sf_pro_display_bold)),
                                fontWeight = FontWeight(700),
                                fontSize = 24.sp,
                                lineHeight = 28.sp,
                                color = item.textColor,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = endPadding.intValue.dp),
                            )
                            // The close button is separate from the card's click handler and
                            // reports only the card's type.
                            IconButton(
                                onClick = { onItemClick(item.type) },
                                modifier = Modifier.size(endPadding.intValue.dp)
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = null,
                                    tint = item.textColor
                                )
                            }
                        }

                        // weight(1f) gives the description the vertical space left over after the
                        // title row and the bottom element. Text that does not fit ends in an
                        // ellipsis.
                        Text(
                            text = stringResource(item.description),
                            fontFamily = FontFamily(Font(R.font.sf)),
                            fontWeight = FontWeight(400),
                            fontSize = 16.sp,
                            lineHeight = 20.sp,
                            color = item.textColor,
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 4.dp),
                            overflow = TextOverflow.Ellipsis,
                        )
                        // For Activity, Calendar, Widgets and Plan, item.image must be non-null,
                        // because the !! throws a NullPointerException otherwise. Notification
                        // never reads image.
                        when (item.type) {
                            OnboardingPage.Activity,
                            OnboardingPage.Calendar,
                            OnboardingPage.Widgets -> Image(
                                painter = painterResource(item.image!!),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(80.dp)
                                    .align(Alignment.CenterHorizontally),
                                contentScale = ContentScale.Fit
                            )

                            // The Plan image fills the card width and is cropped. The other image
                            // types are fitted into a centred 80dp square.
                            OnboardingPage.Plan -> Image(
                                painter = painterResource(item.image!!),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp),
                                contentScale = ContentScale.Crop
                            )

                            // The local state is set before the callback runs, so the switch moves
                            // even if the caller does not feed a new value back.
                            OnboardingPage.Notification -> Switch(
                                checked = isNotificationsEnabled.value,
                                onCheckedChange = {
                                    isNotificationsEnabled.value = it
                                    onNotificationsChanged(it)
                                },
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                colors = SwitchDefaults.colors()
                            )
                        }
                    }
                }
            }
        }
    }
}
