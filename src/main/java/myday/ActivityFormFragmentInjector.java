package myday;

import com.garrebex.androidapp.ui.myday.activityform.ActivityFormFragment;

public interface ActivityFormFragmentInjector {
	/**
	 * Entry point that ActivityFormFragmentBase casts its Hilt component to.
	 */
	void injectActivityFormFragment(ActivityFormFragment activityFormFragment);
}
