/*
 * RoomInvalidationStandIn: Room's multi-instance invalidation on the Robolectric host. On a device a
 * database built with enableMultiInstanceInvalidation() binds Room's MultiInstanceInvalidationService
 * so that instances in other processes hear of changes; the host runs the app in one process and
 * Robolectric binds no service it was not handed, answering the binding with a null component that
 * Room cannot take. This shadow leaves the builder as it is, so each database keeps to its own
 * in-process invalidation tracker.
 * Installed for every test in src/test/resources/robolectric.properties.
 */
package stubs.host;

import androidx.room.RoomDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = RoomDatabase.Builder.class, isInAndroidSdk = false)
public class RoomInvalidationStandIn {
    @RealObject
    private RoomDatabase.Builder<?> builder;

    @Implementation
    protected RoomDatabase.Builder<?> enableMultiInstanceInvalidation() {
        return builder;
    }
}
