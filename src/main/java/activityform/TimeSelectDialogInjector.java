package activityform;

import com.garrebex.androidapp.ui.myday.activityform.TimeSelectDialog;

public interface TimeSelectDialogInjector {
	/**
	 * Entry point that BaseDialogFragment casts its Hilt component to.
	 */
	void injectTimeSelectDialog(TimeSelectDialog timeSelectDialog);
}
