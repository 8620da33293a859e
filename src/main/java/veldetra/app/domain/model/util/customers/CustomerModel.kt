/*
 * One customer with every field a non-null string, covering contact details, address, cityNo,
 * regionNo and paymentMethod; it matches the Customer Room row field for field.
 */
package veldetra.app.domain.model.util.customers

data class CustomerModel(
    val userNo: String,
    val userName: String,
    val fullName: String,
    val companyName: String,
    val telephone: String,
    val email: String,
    val mobile: String,
    val address: String,
    val cityNo: String,
    val regionNo: String,
    val paymentMethod: String
)
