/*
 * Chainable callbacks on Resource: each runs its block only when the receiver is the matching
 * case, then returns the receiver unchanged so further calls can follow.
 */
@file:JvmName("ResourceKt")

package veldetra.app.domain.infrastructure

inline fun <T> Resource<T>.onSuccess(block: (T) -> Unit): Resource<T> {
    if (this is Resource.Success) block(data)
    return this
}

inline fun <T> Resource<T>.onError(block: (VeldetraException) -> Unit): Resource<T> {
    if (this is Resource.Error) block(exception)
    return this
}

inline fun <T> Resource<T>.onLoading(block: () -> Unit): Resource<T> {
    if (this is Resource.Loading) block()
    return this
}
