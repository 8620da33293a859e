/*
 * Wraps the application Context in a Hilt-injected singleton, so callers can turn string resource
 * IDs into text without holding a Context themselves.
 */
package veldetra.app.presentation.util.string

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchStringResource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun idToMessage(@StringRes stringResId: Int):String{
        return context.getString(stringResId)
    }
}
