/*
 * Builds the display values for one subscription package row: title, description and formatted
 * price from the package's product, a savings label, and a text colour that is white when
 * selected; select() hands the package back through the supplied callback.
 */
package paywall

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.garrebex.core.R
import com.garrebex.core.domain.payments.descriptionText
import com.garrebex.core.domain.payments.getTitleText

class PackageItemViewModel(
    subscriptionType: PackageType,
    private val pack: Package,
    val selected: Boolean,
    val savingPercent: Int?,
    private val onSelected: (pack: Package) -> Unit,
    val subtitle: String?,
    context: Context,
) {

    val titleText = pack.product.getTitleText(context, subscriptionType)

    val descriptionText = pack.product.descriptionText(context, subscriptionType)

    val priceText = pack.product.price.formatted

    val savingText = "${context.getText(R.string.SAVE)} $savingPercent%"

    @ColorInt
    val textColor = if (selected) {
        Color.WHITE
    } else {
        context.getColor(com.garrebex.androidapp.R.color.text_black)
    }


    /**
     * Only reports the package; any change to selection state is up to whoever supplied the
     * callback.
     */
    fun select() {
        onSelected.invoke(pack)
    }
}
