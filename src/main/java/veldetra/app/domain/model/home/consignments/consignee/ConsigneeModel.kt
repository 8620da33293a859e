/*
 * Immutable data holder for one consignee's contact and location details.
 */
package veldetra.app.domain.model.home.consignments.consignee

/**
 * Only code, address, city and cityName are non-nullable; every other field may be null.
 */
data class ConsigneeModel(
    val code: String,
    val company: String?,
    val contact: String?,
    val address: String,
    val telephone: String?,
    val email: String?,
    val postcode: String?,
    val mobile: String?,
    val city: String,
    val cityName: String,
    val region: String?
)
