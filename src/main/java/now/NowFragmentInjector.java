package now;

import com.garrebex.androidapp.ui.now.NowFragment;

public interface NowFragmentInjector {
	/**
	 * Entry point that NowBaseFragment casts its Hilt component to.
	 */
	void injectNowFragment(NowFragment nowFragment);
}
