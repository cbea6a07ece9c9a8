/*
 * Shows the Compose authorization screen edge to edge with a Hilt-provided view model, and after
 * successful authorization closes itself and opens MainActivity.
 */
package com.garrebex.androidapp.ui.authorization

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.garrebex.androidapp.ui.main.MainActivity
import screens.AuthorizationScreen

class AuthorizationActivity : InjectableComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so the screen must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            val viewModel: AuthorizationViewModel = hiltViewModel(this@AuthorizationActivity)

            // Because finish() is called, this activity leaves the back stack and Back from
            // MainActivity does not return here.
            AuthorizationScreen(
                viewModel = viewModel,
                onSuccessfulAuthorization = { finish(); startActivity(Intent(this, MainActivity::class.java)) },
            )
        }
    }
}
