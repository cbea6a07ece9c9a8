package app.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.garrebex.core.R

/**
 * Text styles of the app's Compose dialogs and banner.
 */
object ThemeTypography {
    val title = TextStyle(fontFamily = FontFamily(Font(R.font.sf_pro_display_bold)), fontWeight = FontWeight.Bold, fontSize = 20.sp)
    val body = TextStyle(fontFamily = FontFamily(Font(R.font.sf)), fontSize = 16.sp)
}

/** The smaller text of secondary buttons and captions. */
val SecondaryTextStyle = TextStyle(fontFamily = FontFamily(Font(R.font.sf)), fontWeight = FontWeight.Medium, fontSize = 14.sp)
