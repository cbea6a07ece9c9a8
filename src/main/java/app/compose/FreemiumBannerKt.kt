/*
 * Draws a subscription upsell card: a savings label, an optional trial line, a free-versus-premium
 * feature comparison table and two action buttons. FreemiumBanner reads all of its text and the
 * ordered feature rows from a FreemiumBannerState. It walks those rows, sending the HEADER entry
 * to FeatureListHeader and every other entry to FeatureListItem. The header and item rows split
 * the full width into matching percentage columns, so the free and premium columns line up
 * vertically. The banner holds no state and acts on nothing itself: both buttons only forward
 * clicks to the BannerActions callbacks, and text colours follow the system dark theme wherever
 * isSystemInDarkTheme() is checked.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garrebex.core.R
import paywall.FeatureRowModel
import subscription.FreemiumBannerState

/**
 * Column header row for the comparison table: a label cell, then a free cell and a premium cell,
 * each stacking a symbol above an uppercased string resource. Its height comes from
 * ThemeColors.headerHeight(), not the rowHeight() that item rows use.
 */
@Composable
fun FeatureListHeader() {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(ThemeColors.headerHeight())
    ) {
        // The three cells chain left to right, each starting at the previous one's end. Their
        // widths, 0.6 + 0.2 + 0.2, sum to the full parent width. FeatureListItem splits the same
        // 0.6 as 0.08 icon + 0.52 title, so its two image columns sit under these two cells.
        val (title, free, premium) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.percent(0.6f)
                    // Because top and bottom are both linked to the parent, fillToConstraints
                    // makes the cell as tall as the header, so CenterStart centres the label
                    // vertically.
                    height = Dimension.fillToConstraints
                }
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterStart
        ) {
            // Kotlin's uppercase() without an argument uses locale-invariant rules, so the label's
            // casing does not change with the device language.
            Text(
                text = stringResource(R.string.Feature).uppercase(),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 12.sp,
            )
        }
        Box(
            modifier = Modifier
                .constrainAs(free) {
                    start.linkTo(title.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.percent(0.2f)
                    height = Dimension.fillToConstraints
                }
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // fillMaxWidth together with TextAlign.Center keeps the symbol, and the label
                // below it, centred in the 20% cell even when the label wraps.
                Text(
                    text = "\uD83D\uDCAB",
                    modifier = Modifier.fillMaxWidth(),
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.paywall_feature_free_title).uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }

        Box(
            modifier = Modifier
                .constrainAs(premium) {
                    start.linkTo(free.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.percent(0.2f)
                    height = Dimension.fillToConstraints
                }
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "\uD83D\uDC9B",
                    modifier = Modifier.fillMaxWidth(),
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.paywall_feature_premium_title).uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * One feature row: an icon text, the feature title, and two images whose drawables come from the
 * row model for the free and premium tiers. The row height comes from ThemeColors.rowHeight(), the
 * same value the subscribe button uses.
 */
@Composable
fun FeatureListItem(item: FeatureRowModel) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(ThemeColors.rowHeight())
    ) {
        // Widths 0.08 + 0.52 + 0.2 + 0.2 = 1.0 of the row, so the four cells fill it with no spare
        // space.
        val (icon, title, freeIcon, premiumIcon) = createRefs()
        Text(
            text = item.icon,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.percent(0.08f)
                }
                .size(ThemeColors.iconSize())
        )
        Box(
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(icon.end)
                    end.linkTo(freeIcon.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.percent(0.52f)
                    height = Dimension.fillToConstraints
                }
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterStart
        ) {
            // stringResource needs item.titleRes to be an existing string resource id, and it
            // throws during composition if the id is not found.
            Text(
                text = stringResource(item.titleRes),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(start = ThemeColors.titleStartPadding())
            )
        }
        // contentDescription null marks both images as decorative for accessibility services. Only
        // this free image gets a background: black in dark theme, BannerColors.iconBackground()
        // otherwise. Because background comes before padding, the shaded area includes the padding
        // around the drawable.
        Image(
            painter = painterResource(item.freemiumIcon),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(freeIcon) {
                    // Top and bottom link to the title box rather than to the parent. With
                    // fillToConstraints the image therefore matches the title cell's height, which
                    // itself fills the row.
                    start.linkTo(title.end)
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    width = Dimension.percent(0.2f)
                    height = Dimension.fillToConstraints
                }
                .background(if (isSystemInDarkTheme()) Color.Black else BannerColors.iconBackground())
                .padding(ThemeColors.smallSpacing())
        )
        // The premium image ends at the parent's end, which closes the chain. It has no
        // background, so it shows whatever the row is drawn on.
        Image(
            painter = painterResource(item.premiumIcon),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(premiumIcon) {
                    start.linkTo(freeIcon.end)
                    end.linkTo(parent.end)
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    width = Dimension.percent(0.2f)
                    height = Dimension.fillToConstraints
                }
                .padding(ThemeColors.smallSpacing())
        )
    }
}

/**
 * Builds the whole card from state. Each button lambda calls into clickListener only when tapped,
 * so the caller decides what the offer and subscribe actions do.
 */
@Composable
fun FreemiumBanner(state: FreemiumBannerState, clickListener: BannerActions) {
    // The outer 16dp padding is applied before the clip and the Surface's rounded shape, which
    // gives a margin outside the card. The Column then adds another 16dp inside it.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .clipToBounds()
            .fillMaxWidth(),
        shape = RoundedCornerShape(ThemeColors.cornerRadius()),
        elevation = ThemeColors.bannerElevation()
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The savings label is always drawn, with black text in both themes, on the label
            // background. Background comes before padding, so the rounded fill spans the 12dp
            // horizontal and 4dp vertical padding.
            Text(
                text = state.savingsPercentageText,
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BannerColors.labelBackground(), RoundedCornerShape(ThemeColors.labelCornerRadius()))
                    .padding(horizontal = 12.dp, vertical = 4.dp)

            )

            // When showTrialEligibility is false, the trial line is left out entirely and no space
            // is reserved for it.
            if (state.showTrialEligibility) {
                Text(
                    text = state.trialText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }

            // The header row labels the columns; every other row is a feature
            state.featureList.forEach { row ->
                when (row) {
                    // Rows are compared by equality with HEADER, so a header is drawn wherever it
                    // appears in the list, in list order. An empty list draws no table, and the
                    // buttons still follow.
                    FeatureRowModel.HEADER -> FeatureListHeader()
                    else -> FeatureListItem(row)
                }
            }
            // The outline comes from the border modifier, with a colour that depends on the theme,
            // and elevation null removes the button's shadow. The inner Text sets its own colour
            // through its style, so that colour, not the contentColor passed here, decides how the
            // label is drawn.
            TextButton(
                onClick = { clickListener.onOfferButtonClick() }, modifier = Modifier
                    .fillMaxWidth()
                    .border(BorderStroke(ThemeColors.borderWidth(), if (isSystemInDarkTheme()) Color.White else Color.Black)),
                elevation = null,
                shape = RoundedCornerShape(ThemeColors.buttonCornerRadius()),
                colors = ButtonDefaults.textButtonColors(contentColor = Color(0x550000FF)),
                content = {
                    Text(
                        text = stringResource(R.string.paywall_offer_button_live_text),
                        modifier = Modifier
                            .padding(vertical = 8.dp),
                        style = SecondaryTextStyle.copy(color = if (isSystemInDarkTheme()) Color.White else Color.Black),
                    )
                })
            // Filled subscribe button, as tall as a feature row, showing state.subscribeText in
            // white on BannerColors.buttonBackground().
            Button(onClick = { clickListener.onSubscribeButtonClick() },
               modifier = Modifier
                .fillMaxWidth()
                .height(ThemeColors.rowHeight()),
               shape = RoundedCornerShape(ThemeColors.buttonCornerRadius()),
               colors = ButtonDefaults.buttonColors(
                   backgroundColor = BannerColors.buttonBackground(),
                   contentColor = Color(0xFFFFFFFF)
               )
            ) {
                Text(
                    text = state.subscribeText,
                    color = Color.White
                )
            }
            // The trial footnote is always drawn below the buttons, set apart from them by
            // ThemeColors.smallSpacing() as top padding.
            Text(
                text = state.trialInfoText,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = ThemeColors.smallSpacing())
                    .fillMaxWidth()
            )
        }
    }
}
