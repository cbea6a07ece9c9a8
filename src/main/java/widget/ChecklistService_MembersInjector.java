/*
 * Stores the given WidgetPresenter in a ChecklistService's currentActivityWidgetStateMachine field
 * and does nothing else.
 */
package widget;

import com.garrebex.androidapp.ui.widget.currentactivity.ChecklistService;

public abstract class ChecklistService_MembersInjector {
	public static void injectWidgetPresenter(ChecklistService instance, WidgetPresenter widgetPresenter) {
		instance.currentActivityWidgetStateMachine = widgetPresenter;
	}
}
