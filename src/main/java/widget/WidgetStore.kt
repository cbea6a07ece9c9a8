/*
 * Counts a value down on a java.util.Timer and exposes it as a StateFlow. Start resets the value
 * and ticks it down by the interval while it stays positive.
 */
package widget

import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WidgetStore {

    companion object {
        /**
         * Lives in the companion, so calling start on any store cancels the timer of every other
         * store.
         */
        private var timer: Timer? = null
    }

    private val remaining: MutableStateFlow<Long> = MutableStateFlow(0L)

    fun cancelTimer() {
        timer?.cancel()
        timer?.purge()
    }

    fun getRemaining() = remaining.value

    fun start(startMillis: Long, intervalMillis: Long): StateFlow<Long> {
        cancelTimer()
        remaining.value = startMillis
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Starting from 2500 with interval 1000 gives 1500, 500 and then -500 before
                    // stopping, so the value can end below zero.
                    if (remaining.value > 0) {
                        remaining.value -= intervalMillis
                    }
                }
            }, 0, intervalMillis)
        }
        return remaining
    }
}
