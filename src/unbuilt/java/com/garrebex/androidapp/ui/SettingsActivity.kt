package com.garrebex.androidapp

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import fragments.SettingsFragment
import viewids.ViewIds

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // no action bar, please
        setTheme(R.style.AppTheme_NoActionBar)

        // This runs after setTheme so the window uses the no-action-bar theme.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        supportFragmentManager.m().p(R.id.settings_container, SettingsFragment()).i()

        findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
            hk.a_2.c(this, MainActivity::class.java, arrayOf())
            // Finishing keeps Back in MainActivity from returning to settings.
            finish()
        }
    }
}
