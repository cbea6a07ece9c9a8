/*
 * Carries a destination's arguments, an optional activity and a sign-up flag, in a Bundle under
 * the keys "activity" and "fromSignupFlow". fromBundle reads back what toBundle writes.
 */
package com.garrebex.androidapp.ui.myday.activityform

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garrebex.core.data.webapi.dto.ActivityDto
import java.io.Serializable

data class TimeSelectDialogArgs(
  val activity: ActivityDto?,
  val fromSignupFlow: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends only on ActivityDto's class, so it is the same on every call; a null
    // activity is still written under its key.
    if (Parcelable::class.java.isAssignableFrom(ActivityDto::class.java)) {
      result.putParcelable("activity", this.activity as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ActivityDto::class.java)) {
      result.putSerializable("activity", this.activity as Serializable?)
    } else {
      throw UnsupportedOperationException(ActivityDto::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.putBoolean("fromSignupFlow", this.fromSignupFlow)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TimeSelectDialogArgs {
      // The bundle gets this class's loader so that a stored ActivityDto can be read back.
      bundle.classLoader = TimeSelectDialogArgs::class.java.classLoader
      val __activity : ActivityDto?
      if (bundle.containsKey("activity")) {
        if (Parcelable::class.java.isAssignableFrom(ActivityDto::class.java) ||
            Serializable::class.java.isAssignableFrom(ActivityDto::class.java)) {
          __activity = bundle.get("activity") as ActivityDto?
        } else {
          throw UnsupportedOperationException(ActivityDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key must be present even when its value is null, and toBundle always writes it.
        throw IllegalArgumentException("Required argument \"activity\" is missing and does not have an android:defaultValue")
      }

      val __fromSignupFlow : Boolean
      if (bundle.containsKey("fromSignupFlow")) {
        __fromSignupFlow = bundle.getBoolean("fromSignupFlow")
      } else {
        // A missing flag is read as false, the same as the constructor default.
        __fromSignupFlow = false
      }

      return TimeSelectDialogArgs(__activity, __fromSignupFlow)
    }
  }
}
