/*
 * An item's name, oId, pId and string qty, with a Reason list defaulting empty.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

import java.io.Serializable

data class ItemDetail(
    val name: String = "",
    val oId: String = "",
    val pId: String = "",
    val qty: String = "",
    val reason : List<Reason> = listOf()
):Serializable
