/*
 * Customer contact, identity and address data plus a Geo position; every field has a default, so
 * it builds with no arguments.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

import java.io.Serializable

data class Customer(
    val address: String = "",
    val email: String = "",
    val fullName: String = "",
    val code: String = "",
    val nationalCode: String = "",
    val postalCode: String = "",
    val geo: Geo = Geo(),
    val mobile: String = "",
    val phone: String = ""
):Serializable
