/*
 * Persists the preferred language as its ISO name under a fixed DataStore key, and reads it back
 * as a Language. An empty stored string is treated as no preference and returns Success(null).
 * Storage failures become ServerError for IOException and Unknown for any other exception.
 */
package veldetra.app.data.remote.repository_impl.util.language

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Language
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.infrastructure.isoNameToLanguage
import veldetra.app.domain.repository.util.language.IPreferredLanguageRepository

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.first

@Singleton
class PreferredLanguageRepositoryImpl @Inject constructor(private val dataStoreHelper: DataStoreHelper) :
    IPreferredLanguageRepository {

    override suspend fun getPreferredLanguage(): Resource<Language?> {

        return try {
            // first() takes one emission and stops collecting, so the result is a snapshot rather
            // than a live subscription.
            val languageISO = dataStoreHelper.readString("PREFERRED_LANGUAGE_KEY").first()

            if (languageISO.length > 0)
                Resource.Success(languageISO.isoNameToLanguage())
            else
                Resource.Success(null)

        } catch (e: IOException) {
            Resource.Error(VeldetraException.NetworkException.ServerError)
        } catch (e: Exception) {
            Resource.Error(VeldetraException.NetworkException.Unknown)
        }
    }

    override suspend fun setPreferredLanguage(language: Language) {
        try {
            // Writes under the same key that getPreferredLanguage reads, so the value written here
            // is what that method maps back through isoNameToLanguage.
            dataStoreHelper.writeString("PREFERRED_LANGUAGE_KEY", language.isoName)
            Resource.Success(Unit)
        } catch (e: IOException) {
            Resource.Error(VeldetraException.NetworkException.ServerError)
        } catch (e: Exception) {
            Resource.Error(VeldetraException.NetworkException.Unknown)
        }
    }
}
