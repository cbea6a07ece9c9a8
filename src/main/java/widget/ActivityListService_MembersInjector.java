/*
 * Stores the given WidgetPresenter in an ActivityListService's currentActivityWidgetStateMachine
 * field and does nothing else.
 */
package widget;

import com.garrebex.androidapp.ui.widget.currentactivity.ActivityListService;

public abstract class ActivityListService_MembersInjector {
	public static void injectWidgetPresenter(ActivityListService instance, WidgetPresenter widgetPresenter) {
		instance.currentActivityWidgetStateMachine = widgetPresenter;
	}
}
