package com.garrebex.androidapp.compose.components.button

/**
 * The state a TiimoButton draws: enabled (Default, Idle and Enabled alike), loading (a spinner in
 * place of the label, no clicks) or disabled.
 */
sealed class ButtonState {
    class Default : ButtonState()

    class Idle : ButtonState()

    class Enabled : ButtonState()

    class Loading : ButtonState()

    class Disabled : ButtonState()

    companion object {
        /**
         * The value of the view's initial-state attribute: 0 disabled, 2 loading, anything else enabled.
         */
        fun fromValue(value: Int): ButtonState = when (value) {
            0 -> Disabled()
            2 -> Loading()
            else -> Default()
        }
    }
}
