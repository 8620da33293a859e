/*
 * Dependency-injection qualifier, kept in the compiled binary, distinguishing same-typed bindings.
 */
package veldetra.app.driver.di.remote.api.retrofit

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class OldRetrofit
