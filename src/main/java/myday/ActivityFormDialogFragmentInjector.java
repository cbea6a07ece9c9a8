package myday;

import com.garrebex.androidapp.ui.myday.ActivityFormDialogFragment;

public interface ActivityFormDialogFragmentInjector {
	/**
	 * Entry point that MyDayOtherBottomSheetBase casts its Hilt component to.
	 */
	void injectActivityFormDialogFragment(ActivityFormDialogFragment activityFormDialogFragment);
}
