package app.attribute

/**
 * A generic heterogeneous storage.
 */
interface AttributeStore {
    fun <T: Any> put(key: AttributeKey, value: T)

    @Suppress("UNCHECKED_CAST")
    fun <T: Any> getOrPut(key: AttributeKey, defaultValue: () -> T): T

    fun keys(): List<AttributeKey>

    fun remove(key: AttributeKey)

    /**
     * The caller's T is never checked against the stored value; a mismatch surfaces where the
     * result is used.
     */
    fun <T: Any> get(key: AttributeKey): T?

    /**
     * Obtains an attribute for the given [key].
     *
     * @throws [IllegalStateException] if no attribute is found
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrFail(key: AttributeKey): T = get(key)
        ?: error("No instance for key $key")

    fun contains(key: AttributeKey): Boolean
}
