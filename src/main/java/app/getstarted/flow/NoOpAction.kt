/*
 * Default onContinue for EnableNotificationContent; calling it has no effect.
 */
package app.getstarted.flow

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        /* do nothing*/
    }
}
