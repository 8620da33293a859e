/*
 * Checks whether the consignment's contact can be called: it uses the sender's mobile for a pickup
 * and the receiver's otherwise, and isPhoneNumberValidForCall judges that number.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.util

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information.isPhoneNumberValidForCall

fun isNumberValid(con: ConModel): Boolean {

val mobileNumber =
if (con.isPickup) {
    con.sender.mobile
} else {
    con.receiver.mobile
}

return isPhoneNumberValidForCall(mobileNumber)
}
