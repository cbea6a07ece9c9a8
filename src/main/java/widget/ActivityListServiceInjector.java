package widget;

import com.garrebex.androidapp.ui.widget.currentactivity.ActivityListService;

public interface ActivityListServiceInjector {
	/**
	 * Entry point that the ActivityListService base casts its Hilt component to.
	 */
	void injectActivityListService(ActivityListService instance);
}
