/*
 * Injects this broadcast receiver's dependencies on its first onReceive. It looks up the Hilt
 * component for the context, casts it to EndActivityServiceInjector, and passes this receiver cast
 * to EndActivityService, so any concrete subclass must be of that type.
 */
package activity.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.UnsafeCasts;
import com.garrebex.androidapp.services.EndActivityService;

public abstract class EndActivityReceiver extends BroadcastReceiver {
	/**
	 * Volatile so the unlocked first check sees an injection finished on another thread.
	 */
	private volatile boolean injected = false;
	private final boolean skipInjection = false;

	private final Object lock = new Object();

	// Double-checked locking so the injection runs only once per instance.
	protected void injectIfNeeded(Context context) {
		if (!injected) {
			synchronized (lock) {
				if (!injected) {

					EndActivityServiceInjector entryPoint =
						(EndActivityServiceInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);

					entryPoint.injectEndActivityService((EndActivityService) UnsafeCasts.unsafeCast(this));
					// Set only after the inject call returns, so if injection throws, the next
					// broadcast retries it.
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
