/*
 * Shows the notification preferences screen in an activity without an action bar, whose back
 * button opens the main activity and closes this one.
 */
package com.garrebex.androidapp.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.me.notifications.NotificationPreferencesFragment

class SettingsActivity : InjectableAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // no action bar, please
        setTheme(R.style.AppTheme_NoActionBar)

        // The theme is set before the base onCreate so it is in place when the window is built.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)

        supportFragmentManager.beginTransaction().replace(R.id.settings_container, NotificationPreferencesFragment()).commit()

        findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
