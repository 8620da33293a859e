/*
 * Domain quote order holding only its price, which the quote mapper always fills.
 */
package veldetra.app.domain.model.home.consignments.getQuoteModel.response

data class OrderResponseModel(val price: PriceModel)
