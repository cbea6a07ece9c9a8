package com.garrebex.androidapp.ui.me.messagepreferences;

public interface MessagePreferencesFragmentInjector {
    /**
     * Single entry point for filling a MessagePreferencesFragment's dependency fields.
     */
    void injectMessagePreferencesFragment(MessagePreferencesFragment messagePreferencesFragment);
}
