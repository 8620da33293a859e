/*
 * Name and note pair, Serializable so an ItemDetail holding it can serialize.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

import java.io.Serializable

data class Reason(
    val name: String = "",
    val note: String = ""
):Serializable
