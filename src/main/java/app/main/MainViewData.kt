/*
 * Landing state that carries a selected color, Unspecified by default.
 */
package app.main

import androidx.compose.ui.graphics.Color
import subscription.LandingState

data class MainViewData(val selectedColor: Color = Color.Unspecified) : LandingState
