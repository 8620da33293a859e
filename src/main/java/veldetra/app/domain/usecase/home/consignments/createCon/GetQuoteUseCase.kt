/*
 * Turns a quote request into a Flow of Resource states: Loading, then the response Resource that
 * the quote repository returns, passed through unchanged.
 */
package veldetra.app.domain.usecase.home.consignments.createCon

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.GetQuoteRequestModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel
import veldetra.app.domain.repository.home.consignments.IGetQuoteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetQuoteUseCase @Inject constructor(
    private val getQuoteRepository: IGetQuoteRepository
) {
    operator fun invoke(
        getQuoteModel: GetQuoteRequestModel
    ): Flow<Resource<GetQuoteResponseModel>> =
        flow {
            // Emitted before the repository call, so each new collection first reports Loading.
            emit(Resource.Loading)
            try {
                val result =
                    getQuoteRepository.getQuote(getQuoteModel)
                emit(result)
            } catch (e: VeldetraException.NetworkException) {
                // A NetworkException thrown by getQuote ends in an Error emission; other
                // exceptions are not caught here.
                emit(Resource.Error(e))
            }
        }
}
