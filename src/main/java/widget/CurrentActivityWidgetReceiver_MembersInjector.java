/*
 * Setters for the widget receiver's two injected dependencies. Each one assigns its argument
 * straight to the receiver's field, with no null check and no order needed between them.
 */
package widget;

import com.garrebex.androidapp.ui.widget.currentactivity.CurrentActivityWidgetReceiver;
import widgetutil.WidgetSizeCalculator;

public abstract class CurrentActivityWidgetReceiver_MembersInjector {
	/**
	 * Writes the field directly, so that field must be public.
	 */
	public static void injectWidgetPresenter(CurrentActivityWidgetReceiver instance, WidgetPresenter widgetPresenter) {
		instance.currentActivityWidgetStateMachine = widgetPresenter;
	}

	public static void injectWidgetSizeCalculator(CurrentActivityWidgetReceiver instance, WidgetSizeCalculator widgetSizeCalculator) {
		instance.widgetSizeCalculator = widgetSizeCalculator;
	}
}
