/*
 * Gives every index a null content type after reading items at that index, which throws when the
 * index is out of range.
 */
package codes.wink.violintrainer.ui.features.home

class NotesViewContentTypeLambda<T>(
    private val items: List<T>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
