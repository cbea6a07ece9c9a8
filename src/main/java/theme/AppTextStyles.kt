/*
 * Two fixed Compose text styles, each pairing a bundled font resource with a weight and size: a
 * bold 20sp title and a normal 16sp body.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.garrebex.core.R

/** Text styles of the settings-like Compose screens. */
object AppTextStyles {
    val title = TextStyle(fontFamily = FontFamily(Font(R.font.sf_pro_display_bold)), fontWeight = FontWeight.Bold, fontSize = 20.sp)

    val body = TextStyle(fontFamily = FontFamily(Font(R.font.sf)), fontWeight = FontWeight.Normal, fontSize = 16.sp)
}
