/*
 * Contract for a component that fills the injected fields of a given MeFragment.
 */
package ui.me;

import com.garrebex.androidapp.ui.me.MeFragment;

public interface MeFragmentInjector {
    void injectMeFragment(MeFragment fragment);
}
