/*
 * Describes a map property by its storage type and nullability, compared by value.
 */
package properties

data class MapPropertyType(
    val storageType: StorageType,
    override val isNullable: Boolean
) : PropertyType
