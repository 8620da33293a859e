/*
 * Describes one box in a pickup request, with its size, weight, contents, references and payment
 * details, for Gson to serialize as a JSON body. Every field is a string except content, which is
 * a list and is written as a JSON array.
 */
package veldetra.app.data.remote.dto.request.home.consignments.pickupRequest

import veldetra.app.data.remote.util.BaseRequestModel
import com.google.gson.annotations.SerializedName

/**
 * Extra_to and Extra_from keep a leading capital letter while the other keys are lowercase, so
 * renaming these properties is safe only if their SerializedName annotations stay unchanged.
 */
data class CnRequestModelDto(
    @SerializedName("box_id")
    val boxId: String,
    @SerializedName("width")
    val width: String,
    @SerializedName("length")
    val length: String,
    @SerializedName("height")
    val height: String,
    @SerializedName("weight")
    val weight: String,
    @SerializedName("assigned_pieces")
    val assignedPieces: String,
    @SerializedName("content")
    val content: List<String>,
    @SerializedName("reference")
    val reference: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("inv_value")
    val invValue: String,
    @SerializedName("packing")
    val packing: String,
    @SerializedName("extra_service")
    val extraService: String,
    @SerializedName("Extra_to")
    val extraTo: String,
    @SerializedName("Extra_from")
    val extraFrom: String,
    @SerializedName("service")
    val service: String,
    @SerializedName("payment_term")
    val paymentTerm: String,
) : BaseRequestModel()
