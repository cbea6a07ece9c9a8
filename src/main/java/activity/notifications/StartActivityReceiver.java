/*
 * Injects this broadcast receiver's dependencies on its first onReceive. It looks up the Hilt
 * component for the context, casts it to StartActivityServiceInjector, and passes this receiver
 * cast to StartActivityService, so any concrete subclass must be of that type.
 */
package activity.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.UnsafeCasts;
import com.garrebex.androidapp.services.StartActivityService;

public abstract class StartActivityReceiver extends BroadcastReceiver {
	/**
	 * Volatile so the unlocked check sees an injection finished on another thread.
	 */
	private volatile boolean injected = false;
	private final boolean skipInjection = false;

	private final Object lock = new Object();

	// Double-checked locking so the injection runs only once per instance.
	protected void injectIfNeeded(Context context) {
		if (!injected) {
			synchronized (lock) {
				if (!injected) {

					StartActivityServiceInjector entryPoint =
						(StartActivityServiceInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);

					entryPoint.injectStartActivityService((StartActivityService) UnsafeCasts.unsafeCast(this));
					// Set only once injection returns, so an exception causes a retry on the next
					// broadcast.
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
