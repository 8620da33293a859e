/*
 * Turns a per-item content-type function into one that takes a list index.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
