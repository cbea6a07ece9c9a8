package widget;

import com.garrebex.androidapp.ui.widget.currentactivity.CurrentActivityWidgetReceiver;

public interface CurrentActivityWidgetReceiverInjector {
	/**
	 * Entry point that the CurrentActivityWidgetReceiver base casts its Hilt component to.
	 */
	void injectCurrentActivityWidgetReceiver(CurrentActivityWidgetReceiver instance);
}
