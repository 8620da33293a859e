/*
 * Turns a VeldetraException into text for the user. Most subtypes map to a fixed string resource
 * read through the injected application Context, but an authentication error passes on its own
 * message instead. Hilt creates one shared instance, so callers get it by injection rather than by
 * construction.
 */
package veldetra.app.presentation.util.exception

import android.content.Context
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorMessageMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Example: a TimeOut yields the timeOutError string, while an AuthenticationError with a null
     * message yields an empty string rather than a resource string.
     */
    fun mapErrorToMessage(exception: VeldetraException): String {
        // There is no else branch, so a new VeldetraException subtype stops this compiling until it
        // is mapped.
        return when (exception) {
           is VeldetraException.NetworkException.NetworkConnection -> context.getString(R.string.networkError)
           is VeldetraException.NetworkException.TimeOut -> context.getString(R.string.timeOutError)
           is VeldetraException.NetworkException.ServerError -> context.getString(R.string.serverError)
           is VeldetraException.NetworkException.ParseError -> context.getString(R.string.parseError)
           is VeldetraException.NetworkException.Unknown -> context.getString(R.string.unknownError)
           is VeldetraException.NetworkException.AuthenticationError -> exception.message.orEmpty()
           is VeldetraException.GlobalException.TechnicalError -> context.getString(R.string.technicalError)
        }
    }
}
