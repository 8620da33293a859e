/*
 * Turns a consignee lookup by mobile and dir into a cold Flow, so each collection emits Loading
 * first and then forwards the repository's Resource unchanged.
 */
package veldetra.app.domain.usecase.home.consignments.createCon

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse
import veldetra.app.domain.repository.home.consignments.ISearchConsigneeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchConsigneeUseCase
@Inject constructor(
    private val searchConsigneeRepository: ISearchConsigneeRepository
){
    operator fun invoke(mobile: String, dir: Int)
            : Flow<Resource<SearchConsigneeResponse>> = flow {
        emit(Resource.Loading)
        try {
            val data = searchConsigneeRepository.searchConsignee(mobile, dir)
            emit(data)
        } catch (throwable: VeldetraException.NetworkException) {
            emit(Resource.Error(throwable))
        }
    }
}
