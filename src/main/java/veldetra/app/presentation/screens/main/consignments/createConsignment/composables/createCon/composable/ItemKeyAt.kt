/*
 * Wraps a per-item key function so that keys can be looked up by list index.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

class ItemKeyAt(private val key: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
