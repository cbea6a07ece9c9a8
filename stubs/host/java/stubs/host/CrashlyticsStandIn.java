/*
 * CrashlyticsStandIn: a stand-in for Firebase Crashlytics on the Robolectric host. On a device the
 * Crashlytics component is registered through the merged manifest and reports to Google's servers;
 * neither is here, so FirebaseCrashlytics.getInstance() throws and, for example, the API client's
 * CrashLoggingInterceptor turns every request into a 503. This Robolectric shadow hands out one
 * FirebaseCrashlytics whose calls are kept in memory for the life of the process (log lines, custom
 * keys, the user id, recorded throwables, the collection switch) and sent nowhere.
 * Use it in tests with
 *   @Config(shadows = CrashlyticsStandIn.class, instrumentedPackages = "com.google.firebase.crashlytics")
 */
package stubs.host;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(value = FirebaseCrashlytics.class, isInAndroidSdk = false)
public class CrashlyticsStandIn {
    private static FirebaseCrashlytics instance;
    public static final List<String> logs = new ArrayList<>();
    public static final Map<String, String> keys = new LinkedHashMap<>();
    public static final List<Throwable> recorded = new ArrayList<>();
    public static String userId;
    public static boolean collectionEnabled = true;

    @Implementation
    protected static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(FirebaseCrashlytics.class,
                    ReflectionHelpers.ClassParameter.from(CrashlyticsCore.class, null));
        }
        return instance;
    }

    @Implementation
    protected void log(String message) {
        synchronized (logs) {
            logs.add(message);
        }
    }

    @Implementation
    protected void recordException(Throwable throwable) {
        synchronized (recorded) {
            recorded.add(throwable);
        }
    }

    @Implementation
    protected void setUserId(String id) {
        userId = id;
    }

    @Implementation
    protected void setCustomKey(String key, String value) {
        synchronized (keys) {
            keys.put(key, value);
        }
    }

    @Implementation
    protected void setCustomKey(String key, int value) {
        setCustomKey(key, String.valueOf(value));
    }

    @Implementation
    protected void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
