/*
 * Reads the user's preferred language as a Flow that first emits Loading and then the repository's
 * Resource result, and writes a new preference straight through to the repository.
 */
package veldetra.app.domain.usecase.util.language

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Language
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.repository.util.language.IPreferredLanguageRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PreferredLanguageUseCase @Inject constructor(
    private val preferredLanguageRepository: IPreferredLanguageRepository
) {
    operator fun invoke(): Flow<Resource<Language?>> = flow {
        emit(Resource.Loading)
        try {
            val result = preferredLanguageRepository.getPreferredLanguage()
            emit(result)
        } catch (e: VeldetraException.NetworkException) {
            emit(Resource.Error(e))
        }
    }

    suspend fun setLanguage(language: Language) {
        preferredLanguageRepository.setPreferredLanguage(language)
    }
}
