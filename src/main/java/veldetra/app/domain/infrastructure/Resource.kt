/*
 * Result of an operation: Success with data, Loading, or Error holding a VeldetraException.
 */
package veldetra.app.domain.infrastructure

sealed class Resource<out T> {

    data class Success<T>(val data: T) : Resource<T>()
    data object Loading : Resource<Nothing>()
    data class Error(val exception: VeldetraException) : Resource<Nothing>()

}
