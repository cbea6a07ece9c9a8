package widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.garrebex.androidapp.ui.widget.currentactivity.CurrentActivityWidgetReceiver;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-style base of CurrentActivityWidgetReceiver: injects the receiver's fields before the
 * widget broadcasts are dispatched to onUpdate and the other callbacks.
 */
public abstract class CurrentActivityWidgetProvider extends AppWidgetProvider {
	/**
	 * Volatile so the unlocked first check sees a completed injection.
	 */
	private volatile boolean injected = false;

	private final Object lock = new Object();

	// Double-checked locking so the injection runs only once per instance.
	protected void injectIfNeeded(Context context) {
		if (!injected) {
			synchronized (lock) {
				if (!injected) {
					CurrentActivityWidgetReceiverInjector entryPoint =
						(CurrentActivityWidgetReceiverInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context);

					entryPoint.injectCurrentActivityWidgetReceiver(UnsafeCasts.<CurrentActivityWidgetReceiver>unsafeCast(this));
					injected = true;
				}
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		injectIfNeeded(context);
		super.onReceive(context, intent);
	}
}
