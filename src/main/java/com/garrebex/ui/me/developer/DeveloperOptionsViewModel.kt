/*
 * Android view model for developer options; both handlers return Unit at once, and awaitDebugReady
 * does not call onDebugReady.
 */
package com.garrebex.ui.me.developer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import menu.DeveloperMenuItem

class DeveloperOptionsViewModel(application: Application) : AndroidViewModel(application) {

    fun awaitDebugReady(onDebugReady: () -> Unit) = Unit

    fun onDeveloperMenuItemSelected(developerMenuItem: DeveloperMenuItem) = Unit
}
