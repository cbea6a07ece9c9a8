package main;

import com.garrebex.androidapp.ui.main.MainScreenFragment;

public interface MainScreenFragmentInjector {
	/**
	 * Entry point that MainScreenFragmentBase casts its Hilt component to.
	 */
	void injectMainScreenFragment(MainScreenFragment mainScreenFragment);
}
