/*
 * Error hierarchy carried by Resource.Error, with network failures grouped under NetworkException
 * and other failures under GlobalException. Only AuthenticationError carries data, an optional
 * message; the rest are singletons.
 */
package veldetra.app.domain.infrastructure

sealed class VeldetraException : Exception() {

    sealed class NetworkException : VeldetraException() {
        data object Unknown : NetworkException()
        data object NetworkConnection : NetworkException()
        data object ServerError : NetworkException()
        data object TimeOut : NetworkException()
        data object ParseError : NetworkException()
        data class AuthenticationError(override val message: String? = null) : NetworkException()
    }

    sealed class GlobalException : VeldetraException() {
        data object TechnicalError : GlobalException()
    }
}
