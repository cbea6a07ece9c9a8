package app.attribute

/**
 * Copies all attributes of [other] into this [AttributeStore].
 */
fun AttributeStore.copyAll(other: AttributeStore) {
    // Shared keys take other's values; keys found only here are kept.
    other.keys().forEach { key -> put(key, other.getOrFail<Any>(key)) }
}
