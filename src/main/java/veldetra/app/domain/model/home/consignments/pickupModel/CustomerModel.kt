/*
 * Holds a customer's identity and contact details as strings; geo is optional and defaults to
 * null.
 */
package veldetra.app.domain.model.home.consignments.pickupModel

data class CustomerModel (
	val userNo: String,
	val fullName: String,
	val nationalCode: String,
	val companyName: String,
	val telephone: String,
	val email: String,
	val mobile: String,
	val address: String,
	val cityNo: String,
	val postCode: String,
	val geo: Geo? = null


)
