/*
 * Declares one suspend quote request, where a GetQuoteRequestModel goes in and a
 * GetQuoteResponseModel comes back wrapped in Resource.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.getQuoteModel.request.GetQuoteRequestModel
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel

interface IGetQuoteRepository {
    suspend fun getQuote(getQuoteRequestModel: GetQuoteRequestModel): Resource<GetQuoteResponseModel>
}
