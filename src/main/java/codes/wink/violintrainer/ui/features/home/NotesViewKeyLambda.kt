/*
 * Turns a key function of index and item into a lookup that takes only an index over items.
 */
package codes.wink.violintrainer.ui.features.home

class NotesViewKeyLambda<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
