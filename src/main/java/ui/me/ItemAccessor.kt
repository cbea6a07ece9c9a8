package ui.me

/**
 * Indexing still throws for an index outside the list before null is returned.
 */
public class ItemAccessor(private val items: List<*>) : (kotlin.Int) -> Any? {
    public override fun invoke(index: kotlin.Int): Any? {
        items[index]
        // No content type is used for the items
        return null
    }
}
