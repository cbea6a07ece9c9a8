/*
 * Injects this broadcast receiver's dependencies the first time onReceive runs. The Hilt component
 * for the context is cast to HalfwayNotificationServiceInjector and given this receiver cast to
 * HalfwayNotificationService. Because of that cast, any concrete subclass must be a
 * HalfwayNotificationService or the first broadcast throws ClassCastException.
 */
package activity.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.UnsafeCasts;
import com.garrebex.androidapp.services.HalfwayNotificationService;

public abstract class HalfwayNotificationReceiver extends BroadcastReceiver {
	/**
	 * Volatile so a thread that skips the lock still sees a completed injection.
	 */
	private volatile boolean injected = false;
	private final boolean skipInjection = false;

	private final Object lock = new Object();

	// Double-checked locking so the injection runs only once per instance.
	protected void injectIfNeeded(Context context) {
		if (!injected) {
			synchronized (lock) {
				if (!injected) {

					HalfwayNotificationServiceInjector entryPoint =
						(HalfwayNotificationServiceInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);

					entryPoint.injectHalfwayNotificationService((HalfwayNotificationService) UnsafeCasts.unsafeCast(this));
					// Flagged only once injection has returned, so a failed injection is attempted
					// again on the next broadcast.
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
