/*
 * Loading and navigation flags for the screen; each defaults to false.
 */
package ui.me

data class MeViewState(
    val isLoading: Boolean = false,
    val showDeveloperLogin: Boolean = false,	
    val goToLogin: Boolean = false,
    val isLoadingDismissible: Boolean = false
)
