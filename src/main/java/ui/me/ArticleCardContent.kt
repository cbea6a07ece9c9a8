/*
 * Places one article card's children in the caller's ConstraintLayout by giving each child a
 * constraint object built from five refs made here, so the layout is a web of ref links, not
 * nested rows. The image is centred vertically at the parent's start and ends where the title
 * begins. The title sits right of the image, between the image's top and the surface, and fills
 * the width up to the read-now label. The label hangs from the parent's top-end, the arrow sits
 * under it on the same horizontal span, and the surface sits at the parent's bottom-end, right of
 * the image. Each constraint class sees only the refs passed to its constructor, so swapping
 * arguments moves children. Tapping the surface calls context.startActivity with the given intent.
 */
package ui.me

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import blog.CarouselItem
import coil.compose.AsyncImage
import com.garrebex.core.R
import app.compose.ColorDefaults
import app.compose.ThemeColors

/**
 * Lays out image, title, read-now text, icon and clickable surface for one CarouselItem, inside
 * the caller's ConstraintLayout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConstraintLayoutScope.ArticleCardContent(
    article: CarouselItem,
    context: Context,
    intent: Intent
) {
    // createRefs() hands out references by destructuring position, so these names do not match
    // their roles: titleRef tags the image, descriptionRef the title, buttonRef the read-now text,
    // imageRef the arrow icon and footerRef the surface. Each ref has to be attached with
    // constrainAs and also passed to the constraint objects, or the links cannot resolve.
    val (titleRef, descriptionRef, buttonRef, imageRef, footerRef) = createRefs()
    // The same isSystemInDarkTheme() test also picks the button and icon colors below.
    val darkTheme = isSystemInDarkTheme()

    // Image
    AsyncImage(
        model = article.imageUrl(),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(titleRef, TitleConstraints(descriptionRef))
            .padding(bottom = ThemeColors.mediumSize())
            .height(ThemeColors.imageHeight())
            .fillMaxWidth()
            .clip(RoundedCornerShape(ThemeColors.mediumSize())),
        contentScale = ContentScale.Crop
    )

    // Title. Bound by position: footerRef fills the subtitleRef slot and buttonRef fills the
    // footerRef slot.
    Text(
        text = article.title(),
        modifier = Modifier
            .constrainAs(descriptionRef, ContentConstraints(titleRef, footerRef, buttonRef))
            .padding(end = ThemeColors.titleEndPadding()),
        color = if (darkTheme) Color.White else ColorDefaults.textColor(),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )

    // Read now
    Text(
        text = stringResource(R.string.Read_now),
        modifier = Modifier.constrainAs(buttonRef, SubtitleConstraints(descriptionRef)),
        color = if (darkTheme) ColorDefaults.accentColor() else ColorDefaults.textColor(),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )

    // Icon
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
        contentDescription = null,
        modifier = Modifier
            .size(ThemeColors.mediumSize())
            .constrainAs(imageRef, ImageConstraints(buttonRef)),
        tint = if (darkTheme) ColorDefaults.accentColor() else ColorDefaults.textColor()
    )

    // Clickable surface that opens the article. A fresh StartActivityAction is created on each
    // pass, built from the same context and intent.
    Surface(
        onClick = StartActivityAction(context, intent),
        modifier = Modifier
            .constrainAs(footerRef, FooterConstraints(titleRef))
            .wrapContentWidth()
            .wrapContentHeight(),
        shape = CircleShape,
        color = ColorDefaults.cardColor(),
        content = ArticleCardSingletons.surfaceContent()
    )
}
