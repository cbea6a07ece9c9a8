/*
 * AppsFlyerDexStandIn: the AppsFlyer SDK's (6.13.0) dex-loaded request checksum on the Robolectric
 * host. Before it sends a launch or an event, the SDK adds a checksum that AFg1zSDK.values(Map)
 * computes through com.appsflyer.internal.AFc1fSDK, whose static set-up unpacks code bundled in the
 * SDK as dex and loads it with the Android runtime's dex class loaders (InMemoryDexClassLoader, then
 * DexFile). This host runs no dex code: the loaders find no class, the static set-up throws a
 * NullPointerException, and a class whose static set-up throws fails with an ExceptionInInitializerError,
 * which the SDK's own catch of a failed reflection (an Exception) lets through on AppsFlyer's own
 * thread, where Mixpanel's uncaught-exception handler ends the process (exit code 10). AFc1fSDK
 * itself is too large for Robolectric to instrument, so this shadow stands in for values(Map) and
 * answers what the SDK answers when that reflection fails: no checksum fields (an empty map). The
 * launch or event is built and kept by the SDK as on a device.
 * Installed for every test in src/test/resources/robolectric.properties.
 */
package stubs.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(className = "com.appsflyer.internal.AFg1zSDK", isInAndroidSdk = false)
public class AppsFlyerDexStandIn {
    @Implementation
    protected Map<String, Object> values(Map<String, Object> request) {
        return new HashMap<>();
    }
}
