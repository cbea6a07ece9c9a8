/*
 * Hosts the onboarding layout. When a child activity started with request code 1 returns
 * RESULT_OK, it opens the main activity through hk.a_2.c and then finishes itself.
 */
package com.garrebex.androidapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class OnboardingActivity : AppCompatActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // open mainactivity
            hk.a_2.c(this, MainActivity::class.java, arrayOf())
            finish()
        } else {
            // Any other request code or result goes to the base handler unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.AppTheme_NoActionBar)

        setContentView(R.layout.activity_onboarding)
    }
}
