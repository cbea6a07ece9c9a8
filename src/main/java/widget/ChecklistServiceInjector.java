package widget;

import com.garrebex.androidapp.ui.widget.currentactivity.ChecklistService;

public interface ChecklistServiceInjector {
	/**
	 * Entry point that the ChecklistService base casts its Hilt component to.
	 */
	void injectChecklistService(ChecklistService instance);
}
