/*
 * Holds an OTP request's code, message and result; only result is a var and can change after
 * construction.
 */
package veldetra.app.domain.model.login

data class GetOtpModel(
    val code : String = "",
    val message : String = "",
    var result : Boolean = false ,
)
