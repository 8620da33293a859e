/*
 * Holds one consignment as Gson reads it from the consignments list response: each JSON key is
 * bound to a property by its SerializedName annotation, and the sender, receiver and item details
 * are decoded into nested CustomerDto and ItemDetailDto objects.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

/**
 * Property types must match the JSON. COD, Service_Charge, Payable and Value are read as strings,
 * Total is a Double, and the other charges such as Fuel_Charge or VAT are Int, so a value like 1.5
 * in an Int field makes Gson throw. Only note, pickup_range, delivery_range and Reference are
 * declared nullable, yet Gson sets fields by reflection, so a missing key can still leave a
 * non-null property null. The JSON key return is bound to returnStatus, as return is a reserved
 * Kotlin keyword.
 */
data class ConDto(
    @SerializedName("color")
    val color: String,
    @SerializedName("COD")
    val cod: String,
    @SerializedName("CityFrom")
    val cityFrom: String,
    @SerializedName("CityTo")
    val cityTo: String,
    @SerializedName("CityFromNo")
    val cityFromNo: String,
    @SerializedName("note")
    val note: String?,
    @SerializedName("CityToNo")
    val cityToNo: String,
    @SerializedName("ConsignmentNo")
    val consignmentNo: String,
    @SerializedName("Content")
    val content: String,
    @SerializedName("DeliveryMan")
    val deliveryMan: String,
    @SerializedName("ETA")
    val eta: String,
    @SerializedName("pickup_range")
    val pickupRange: String?,
    @SerializedName("delivery_range")
    val deliveryRange: String?,
    @SerializedName("Extra_From")
    val extraFrom: Int,
    @SerializedName("Extra_To")
    val extraTo: Int,
    @SerializedName("Fuel_Charge")
    val fuelCharge: Int,
    @SerializedName("Insurance")
    val insurance: Int,
    @SerializedName("InvoiceNo")
    val invoiceNo: String,
    @SerializedName("isPickup")
    val isPickup: Boolean,
    @SerializedName("item")
    val item: List<String>,
    @SerializedName("item_detail")
    val itemDetail: List<ItemDetailDto>,
    @SerializedName("Negative")
    val negative: Boolean,
    @SerializedName("Packing")
    val packing: Int,
    @SerializedName("Payable")
    val payable: String,
    @SerializedName("needVendorUpdate")
    val needVendorUpdate: Boolean,
    @SerializedName("PickupDate")
    val pickupDate: String,
    @SerializedName("PickupDateG")
    val pickupDateG: String,
    @SerializedName("PickupMan")
    val pickupMan: String,
    @SerializedName("Receiver")
    val receiver: CustomerDto,
    @SerializedName("Reference")
    val reference: String?,
    @SerializedName("replace")
    val replace: Boolean,
    @SerializedName("return")
    val returnStatus: Boolean,
    @SerializedName("Sender")
    val sender: CustomerDto,
    @SerializedName("Service_Charge")
    val serviceCharge: String,
    @SerializedName("ServiceType")
    val serviceType: String,
    @SerializedName("state")
    val state: Int,
    @SerializedName("Status")
    val status: String,
    @SerializedName("TermsOfPayment")
    val termsOfPayment: Int,
    @SerializedName("Total")
    val total: Double,
    @SerializedName("Transport")
    val transport: Int,
    @SerializedName("VAT")
    val vat: Int,
    @SerializedName("Value")
    val value: String,
    @SerializedName("Weight")
    val weight: String,
    @SerializedName("timeDiffId")
    val timeDiffId: Int,
    @SerializedName("timeWindowId")
    val timeWindowId: Int
) {

}
