/*
 * Declares a suspend setter and getter for the preferred Language; the getter's Resource may hold
 * null.
 */
package veldetra.app.domain.repository.util.language

import veldetra.app.domain.infrastructure.Language
import veldetra.app.domain.infrastructure.Resource

interface IPreferredLanguageRepository {
    suspend fun setPreferredLanguage(language: Language)
    suspend fun getPreferredLanguage(): Resource<out Language?>
}
