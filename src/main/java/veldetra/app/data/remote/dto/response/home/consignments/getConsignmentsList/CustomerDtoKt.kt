/*
 * Maps a CustomerDto to the domain Customer and replaces each null string with an empty one, so a
 * missing Email gives email = "". geo is converted by its own mapper.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.Customer

fun CustomerDto.toCustomerModel(): Customer {
    return Customer(
        address=this.address?:"",
        email=this.email?:"",
        fullName=this.fullName?:"",
        code=this.code?:"",
        nationalCode=this.nationalCode?:"",
        postalCode=this.postalCode?:"",
        geo = this.geo.toGeoModel(),
        mobile=this.mobile?:"",
        phone = this.phone?:""


    )
}
