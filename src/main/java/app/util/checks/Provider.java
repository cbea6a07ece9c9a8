package app.util.checks;

public interface Provider {
	/**
	 * Returns an untyped Object, so callers must cast the result themselves.
	 */
	Object get();
}
