/*
 * Holds an activity's editable fields as immutable UI state; the defaults give a blank gray entry
 * dated on the day it is built, with no time and zero duration.
 */
package app.activity

import androidx.compose.ui.graphics.Color
import subscription.LandingState
import com.garrebex.core.data.database.Icon
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

data class ActivityViewData(
    val title: String = "",
    val description: String = "",
    val icon: Icon? = null,
    val color: Color = Color.Gray,
    val date: LocalDate = LocalDate.now(),
    val time: LocalTime? = null,
    val duration: Duration = Duration.ZERO,
) : LandingState
