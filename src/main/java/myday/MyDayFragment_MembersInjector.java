/*
 * Static setters that fill a MyDayFragment's tracking repository and deep-link storage fields,
 * each assigning its argument straight to the field with no null check.
 */
package myday;

import com.garrebex.androidapp.ui.myday.MyDayFragment;
import com.garrebex.core.data.deeplinks.DeepLinkMemoryStorage;
import com.garrebex.core.domain.repositories.tracking.TrackingRepository;

public abstract class MyDayFragment_MembersInjector {
	public static void injectTrackingRepository(MyDayFragment instance, TrackingRepository trackingRepository) {
		// Writes the field directly, so trackingRepository must be public on the fragment.
		instance.trackingRepository = trackingRepository;
	}

	/**
	 * Like the tracking setter, this assigns directly, so a second call replaces the first value.
	 */
	public static void injectDeepLinkMemoryStorage(MyDayFragment instance, DeepLinkMemoryStorage deepLinkMemoryStorage) {
		instance.deepLinkMemoryStorage = deepLinkMemoryStorage;
	}
}
