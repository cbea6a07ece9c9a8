package com.garrebex.androidapp.ui;

public interface SettingsActivityInjector {
    /**
     * Single entry point for filling a SettingsActivity's dependency fields.
     */
    void injectSettingsActivity(SettingsActivity settingsActivity);
}
