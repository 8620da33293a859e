/*
 * Bundles a list of ConsigneeModel entries with a message and a result flag.
 */
package veldetra.app.domain.model.home.consignments.consignee

data class SearchConsigneeResponse(
    val consignees: List<ConsigneeModel>,
    val message: String,
    val result: Boolean
)
