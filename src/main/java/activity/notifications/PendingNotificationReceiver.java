/*
 * Injects this broadcast receiver's dependencies when onReceive first runs. The Hilt component for
 * the context is cast to PendingNotificationServiceInjector and receives this object cast to
 * PendingNotificationService. Because of that cast, concrete subclasses must be
 * PendingNotificationService instances or the first broadcast throws ClassCastException.
 */
package activity.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.UnsafeCasts;
import com.garrebex.androidapp.services.PendingNotificationService;

public abstract class PendingNotificationReceiver extends BroadcastReceiver {
	/**
	 * Volatile so the check outside the lock sees an injection completed by another thread.
	 */
	private volatile boolean injected = false;
	private final boolean skipInjection = false;

	private final Object lock = new Object();

	// Double-checked locking so the injection runs only once per instance.
	protected void injectIfNeeded(Context context) {
		if (!injected) {
			synchronized (lock) {
				if (!injected) {

					PendingNotificationServiceInjector entryPoint =
						(PendingNotificationServiceInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);

					entryPoint.injectPendingNotificationService((PendingNotificationService) UnsafeCasts.unsafeCast(this));
					// Marked only after the inject call returns, so an injection that throws is
					// retried on the next broadcast.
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
