/*
 * Holds the serializable options for the loading screen: its animation, its continue target, flags
 * such as hideText, and optional credentials.
 */
package com.garrebex.androidapp.ui.loading

import androidx.annotation.Keep
import java.io.Serializable
import loadingscreen.ContinueTarget
import loadingscreen.LoadingAnimation

@Keep
data class LoadingScreenParams(
    val continueTo: ContinueTarget,
    val animation: LoadingAnimation,
    val runAppBootSequence: Boolean = false,
    val hideText: Boolean = false,
    val isComingFromSignup: Boolean = false,
    val credentialsJson: String? = null,
) : Serializable
