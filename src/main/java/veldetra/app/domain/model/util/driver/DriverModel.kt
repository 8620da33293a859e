/*
 * Holds five String fields; data class equality and copy cover all five.
 */
package veldetra.app.domain.model.util.driver

data class DriverModel(val userNo: String, val fullName: String, val userName: String, val email: String, val status: String)
