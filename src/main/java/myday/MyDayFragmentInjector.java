package myday;

import com.garrebex.androidapp.ui.myday.MyDayFragment;

public interface MyDayFragmentInjector {
	/**
	 * Entry point that MyDayFragmentBase casts its Hilt component to.
	 */
	void injectMyDayFragment(MyDayFragment myDayFragment);
}
