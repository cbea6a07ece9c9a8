/*
 * Stores the given TrackingRepository in a NotificationChannelChangedReceiver's trackingRepository
 * field; a later call replaces the earlier value without any null check.
 */
package services;

import com.garrebex.androidapp.services.NotificationChannelChangedReceiver;
import com.garrebex.core.domain.repositories.tracking.TrackingRepository;

public abstract class NotificationChannelChangedReceiver_MembersInjector {
	public static void injectTrackingRepository(NotificationChannelChangedReceiver instance, TrackingRepository tracking) {
		instance.trackingRepository = tracking;
	}
}
