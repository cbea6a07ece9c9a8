package com.garrebex.androidapp.ui.getstarted;

public interface GetStartedFragmentInjector {
    /**
     * Single entry point for filling a GetStartedFragment's dependency fields.
     */
    void injectGetStartedFragment(GetStartedFragment getStartedFragment);
}
