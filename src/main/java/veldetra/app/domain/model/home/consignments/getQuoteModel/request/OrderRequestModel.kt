/*
 * Holds the shipment details for a quote request, including weight, dimensions, item count and
 * cash-on-delivery; every field is a required String, so numbers are passed as text.
 */
package veldetra.app.domain.model.home.consignments.getQuoteModel.request

data class OrderRequestModel(
    val origin: String,
    val destination: String,
    val value: String,
    val method: String,
    val weight: String,
    val length: String,
    val width: String,
    val height: String,
    val cod: String,
    val itemsCount: String,
    val senderCode: String,
    val receiverCode: String,
    val packing: String,
    val extraTo: String,
    val extraService: String,
)
