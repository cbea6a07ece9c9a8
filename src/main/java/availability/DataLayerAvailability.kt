package availability

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether the Wear data layer can be reached: 1 when Google Play services (which carries the
 * Wearable API) is available on the device, 0 otherwise.
 */
object DataLayerAvailability {
    fun getStatus(context: Context): Int =
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) 1 else 0
}
