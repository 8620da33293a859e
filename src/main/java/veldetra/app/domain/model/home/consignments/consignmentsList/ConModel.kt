/*
 * Holds one consignment's details as a single value: sender and receiver, cities, charges, dates,
 * items and status flags. Every property has a default, so a ConModel can be built with no
 * arguments and filled only where needed. Implementing Serializable lets it travel through Java
 * serialization, which also needs Customer and ItemDetail to be serializable.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

import java.io.Serializable

/**
 * sortingNumber, timeDiffId and timeWindowId are vars but still part of equals and hashCode, so
 * changing them after storing an instance in a hash-based set or map breaks lookups.
 */
data class ConModel(
    val color: String = "",
    val cod: String = "",
    val cityFrom: String = "",
    val cityTo: String = "",
    val cityFromNo: String = "",
    val note: String = "",
    val cityToNo: String = "",
    val consignmentNo: String = "",
    val content: String = "",
    val deliveryMan: String = "",
    val eta: String = "",
    val pickupRange: String = "",
    val deliveryRange: String = "",
    val extraFrom: Int = 0,
    val extraTo: Int = 0,
    val fuelCharge: Int = 0,
    val insurance: Int = 0,
    val invoiceNo: String = "",
    val negative: Boolean = false,
    val packing: Int = 0,
    val payable: String = "",
    val pickupDate: String = "",
    val pickupDateG: String = "",
    val pickupMan: String = "",
    val receiver: Customer = Customer(),
    val reference: String = "",
    val sender: Customer = Customer(),
    val serviceType: String = "",
    val serviceCharge: String = "",
    val status: String = "",
    val termsOfPayment: Int = 0, //Terms
    val total: Double = 0.0,
    val transport: Int = 0,
    val vat: Int = 0,
    val value: String = "",
    val weight: String = "",
    val isPickup: Boolean = false,
    val item: List<String> = emptyList(),
    val itemDetail: List<ItemDetail> = emptyList(),
    val replace: Boolean = false,
    val returnStatus: Boolean = false,
    val state: Int = 0,
    var sortingNumber: Int = 0,
    var timeDiffId: Int = 0,
    var timeWindowId: Int = 0,
    val needVendorUpdate: Boolean = false
) : Serializable
