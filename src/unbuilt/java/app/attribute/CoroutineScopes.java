/*
 * Builds a coroutine context from a supervisor job plus an exception handler whose handleException
 * does nothing. Any exception that reaches this handler is therefore discarded without being
 * logged or rethrown.
 */
package app.attribute;

import context.AbstractContextElement;
import context.CoroutineContext;
import coroutines.ExceptionHandler;
import coroutines.Job;
import coroutines.SupervisorJobs;

public abstract class CoroutineScopes {
    // Supervisor context whose exception handler silently drops uncaught exceptions
    public static final CoroutineContext createIgnoringScope(final Job parentJob) {
        CoroutineContext supervisor = SupervisorJobs.create(parentJob);
        ExceptionHandler.Key key = ExceptionHandler.KEY;
        // A local class, so each call adds a fresh handler element under the ExceptionHandler key,
        // and plus joins it to the supervisor context.
        final class IgnoringHandler extends AbstractContextElement implements ExceptionHandler {
            public IgnoringHandler(ExceptionHandler.Key key) {
                super(key);
            }

            @Override
            public void handleException(CoroutineContext context, Throwable exception) {
            }
        }
        return supervisor.plus(new IgnoringHandler(key));
    }

    /**
     * Default-argument bridge. When bit 0 of mask is set, the caller omitted parentJob and null is
     * passed instead; for example, mask 1 gives createIgnoringScope(null). The marker argument is
     * not used.
     */
    public static CoroutineContext createIgnoringScope$default(Job parentJob, int mask, Object marker) {
        return createIgnoringScope((mask & 1) != 0 ? null : parentJob);
    }

}
