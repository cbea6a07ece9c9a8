/*
 * Keys the attribute store by name: separate instances with equal names are equal and hash alike.
 */
package app.attribute

class AttributeKey(private val name: String) {
    init {
        // Only an empty name fails here; a name of only spaces is accepted.
        if (name.isEmpty()) error("Name can't be blank")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttributeKey

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "AttributeKey: $name"
    }
}
