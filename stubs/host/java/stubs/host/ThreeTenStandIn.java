/*
 * ThreeTenStandIn: ThreeTenABP's start-up on the Robolectric host. On a device each process starts
 * with no time-zone rules loaded, and the application loads them from its assets once. Here the
 * tests share one JVM, so code an earlier test ran may have loaded the rules already, and
 * ThreeTenABP would refuse to install its loader a second time; this shadow keeps the rules that
 * are loaded and otherwise lets ThreeTenABP install its loader as on a device.
 * Installed for every test in src/test/resources/robolectric.properties.
 */
package stubs.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.jakewharton.threetenabp.AndroidThreeTen;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(value = AndroidThreeTen.class, isInAndroidSdk = false)
public class ThreeTenStandIn {
    @Implementation
    protected static void init(Context context, String assetPath) {
        try {
            reflector(AndroidThreeTenReflector.class).init(context, assetPath);
        } catch (IllegalStateException rulesAlreadyLoaded) {
            // loaded by code an earlier test ran in this JVM
        }
    }

    @ForType(AndroidThreeTen.class)
    interface AndroidThreeTenReflector {
        @Static
        @Direct
        void init(Context context, String assetPath);
    }
}
