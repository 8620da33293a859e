/*
 * Converts one consignment record from the consignments-list response into the domain ConModel,
 * field by field. Nested values go through their own mappers: sender and receiver use
 * toCustomerModel, which turns null strings into empty ones, and each itemDetail entry is mapped
 * in order, so an empty list stays empty.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

/**
 * Only pickupRange, deliveryRange, reference and note are defaulted here, where a null becomes an
 * empty string, so a record with no note gives note = "". Every other scalar passes through
 * unchanged.
 */
fun ConDto.toConObjectsModel(): ConModel {
    return ConModel(
        color = this.color,
        cod = this.cod,
        cityFrom = this.cityFrom,
        cityTo = this.cityTo,
        cityFromNo = this.cityFromNo,
        cityToNo = this.cityToNo,
        consignmentNo = this.consignmentNo,
        content = this.content,
        deliveryMan = this.deliveryMan,
        eta = this.eta,
        pickupRange = this.pickupRange ?: "",
        deliveryRange = this.deliveryRange ?: "",
        extraFrom = this.extraFrom,
        extraTo = this.extraTo,
        fuelCharge = this.fuelCharge,
        insurance = this.insurance,
        invoiceNo = this.invoiceNo,
        isPickup = this.isPickup,
        item = this.item,
        itemDetail = this.itemDetail.map { it.toItemDetailModel() },
        negative = this.negative,
        packing = this.packing,
        payable = this.payable,
        pickupDate = this.pickupDate,
        pickupDateG = this.pickupDateG,
        pickupMan = this.pickupMan,
        receiver = this.receiver.toCustomerModel(),
        reference = this.reference ?: "",
        sender = this.sender.toCustomerModel(),
        serviceType = this.serviceType,
        serviceCharge = this.serviceCharge,
        status = this.status,
        termsOfPayment = this.termsOfPayment,
        total = this.total,
        transport = this.transport,
        vat = this.vat,
        value = this.value,
        weight = this.weight,
        state = this.state,
        note = this.note ?: "",
        timeDiffId = this.timeDiffId,
        timeWindowId = this.timeWindowId,
        returnStatus = this.returnStatus,
        replace = this.replace,
        needVendorUpdate = this.needVendorUpdate
    )
}
