package premadeactivities;

import com.garrebex.androidapp.ui.premadeactivities.AddPremadeActivitiesFragment;

public interface AddPremadeActivitiesFragmentInjector {
	/**
	 * Entry point that BaseFragment casts its Hilt component to.
	 */
	void injectAddPremadeActivitiesFragment(AddPremadeActivitiesFragment addPremadeActivitiesFragment);
}
