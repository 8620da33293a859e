/*
 * Carries the shipment details for a quote request, and Gson writes each property under its
 * annotated JSON key. Every value is declared as a string, including numeric ones such as weight,
 * dimensions and item count, so callers must convert numbers before building it.
 */
package veldetra.app.data.remote.dto.request.home.consignments.getQuote

import veldetra.app.data.remote.util.BaseRequestModel
import com.google.gson.annotations.SerializedName

/**
 * The key for extraTo is Extra_to, with a capital letter unlike the other keys, so the annotation
 * must stay exactly as written to keep the JSON field name the server receives.
 */
data class OrderRequestBodyDto(
    @SerializedName("origin")
    val origin: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("weight")
    val weight: String,
    @SerializedName("width")
    val width: String,
    @SerializedName("height")
    val height: String,
    @SerializedName("length")
    val length: String,
    @SerializedName("cod")
    val cod: String,
    @SerializedName("sender_code")
    val senderCode: String,
    @SerializedName("items_count")
    val itemsCount: String,
    @SerializedName("receiver_code")
    val receiverCode: String,
    @SerializedName("packing")
    val packing: String,
    @SerializedName("extra_service")
    val extraService: String,
    @SerializedName("Extra_to")
    val extraTo: String
) : BaseRequestModel()
