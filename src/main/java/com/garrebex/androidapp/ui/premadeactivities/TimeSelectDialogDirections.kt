/*
 * Builds the navigation action that opens the time-selection dialog, carrying an optional activity
 * and a sign-up-flow flag as Bundle arguments under the keys "activity" and "fromSignupFlow".
 * Callers can get it only through the companion factory, because the outer constructor and the
 * action class are both private.
 */
package com.garrebex.androidapp.ui.premadeactivities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garrebex.androidapp.R
import com.garrebex.core.data.webapi.dto.ActivityDto
import java.io.Serializable

class TimeSelectDialogDirections private constructor() {
  private data class ToTimeSelectDialog(
    val activity: ActivityDto?,
    val fromSignupFlow: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.to_timeSelectDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests ActivityDto's class, not the value, so a null activity is still stored
        // through the Parcelable or Serializable branch, and a class with neither makes every read
        // of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ActivityDto::class.java)) {
          result.putParcelable("activity", this.activity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ActivityDto::class.java)) {
          result.putSerializable("activity", this.activity as Serializable?)
        } else {
          throw UnsupportedOperationException(ActivityDto::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromSignupFlow", this.fromSignupFlow)
        return result
      }
  }

  companion object {
    fun toTimeSelectDialog(activity: ActivityDto?, fromSignupFlow: Boolean): NavDirections =
        ToTimeSelectDialog(activity, fromSignupFlow)
  }
}
