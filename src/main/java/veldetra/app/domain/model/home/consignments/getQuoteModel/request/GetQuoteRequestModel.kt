/*
 * Domain form of a quote request, wrapping one OrderRequestModel.
 */
package veldetra.app.domain.model.home.consignments.getQuoteModel.request

data class GetQuoteRequestModel(
    val order: OrderRequestModel
)
