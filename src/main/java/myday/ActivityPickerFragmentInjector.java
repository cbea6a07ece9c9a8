package myday;

import com.garrebex.androidapp.ui.myday.ActivityPickerFragment;

public interface ActivityPickerFragmentInjector {
	/**
	 * Entry point that MyDayBottomSheetBase casts its Hilt component to.
	 */
	void injectActivityPickerFragment(ActivityPickerFragment activityPickerFragment);
}
