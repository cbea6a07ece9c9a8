package main;

import com.garrebex.androidapp.ui.main.MainActivity;

public interface MainActivityInjector {
	/**
	 * Entry point that MainActivityBase casts its Hilt component to.
	 */
	void injectMainActivity(MainActivity mainActivity);
}
