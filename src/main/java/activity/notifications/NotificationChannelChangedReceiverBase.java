/*
 * Injects this broadcast receiver's dependencies on its first onReceive call. The Hilt component
 * for the context is cast to NotificationChannelChangedInjector, and this receiver is passed in
 * cast to NotificationChannelChangedReceiver. Any concrete subclass must therefore be a
 * NotificationChannelChangedReceiver, or that cast throws ClassCastException.
 */
package activity.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.UnsafeCasts;
import com.garrebex.androidapp.services.NotificationChannelChangedReceiver;

public abstract class NotificationChannelChangedReceiverBase extends BroadcastReceiver {
	/**
	 * Volatile so the unlocked first check reliably sees injection done by another thread.
	 */
	private volatile boolean injected = false;
	private final boolean skipInjection = false;

	private final Object lock = new Object();

	// Double-checked locking so the injection runs only once per instance.
	protected void injectIfNeeded(Context context) {
		if (!injected) {
			synchronized (lock) {
				if (!injected) {

					NotificationChannelChangedInjector entryPoint =
						(NotificationChannelChangedInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);

					entryPoint.injectNotificationChannelChangedReceiver((NotificationChannelChangedReceiver) UnsafeCasts.unsafeCast(this));
					// Set only after injection succeeds, so an exception leaves it false and the
					// next broadcast retries.
					injected = true;
				}
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		injectIfNeeded(context);
	}
}
