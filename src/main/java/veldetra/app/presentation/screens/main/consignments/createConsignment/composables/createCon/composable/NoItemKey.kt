/*
 * A key function that returns null for every item, whatever its value.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

object NoItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
