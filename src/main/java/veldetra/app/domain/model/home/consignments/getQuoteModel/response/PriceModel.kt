/*
 * Quoted total cost as a string, empty when the answer lacked it.
 */
package veldetra.app.domain.model.home.consignments.getQuoteModel.response

data class PriceModel(val totalCost: String)
