/*
 * Implements the store operations by delegating to a map that subclasses supply; the operations
 * are final, so subclasses only choose the map.
 */
package app.attribute

/**
 * An abstract implementation of [AttributeStore].
 */
abstract class AbstractAttributeStore : AttributeStore {
    /**
     * The map holding the stored attributes.
     */
    protected abstract val backingMap: MutableMap<AttributeKey, Any>

    final override fun <T: Any> put(key: AttributeKey, value: T) {
        backingMap.put(key, value)
    }

    /**
     * Returns a copy, so later puts or removes don't change a list already handed out.
     */
    final override fun keys(): List<AttributeKey> = backingMap.keys.toList()

    final override fun remove(key: AttributeKey) {
        backingMap.remove(key)
    }

    /**
     * The cast isn't checked at runtime, so a wrong type fails later, where the caller uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun <T: Any> get(key: AttributeKey): T? = backingMap[key] as T?

    final override fun contains(key: AttributeKey): Boolean = backingMap.containsKey(key)
}
