/*
 * Describes a set property by its storage type and nullability, compared by value.
 */
package properties

data class SetPropertyType(
    val storageType: StorageType,
    override val isNullable: Boolean
) : PropertyType
