/*
 * Wraps a quote reply: a success flag, a message and the quoted order.
 */
package veldetra.app.domain.model.home.consignments.getQuoteModel.response

data class GetQuoteResponseModel(val result: Boolean, val message: String, val order: OrderResponseModel)
