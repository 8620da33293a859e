/*
 * Opens other apps from the consignments list: a map at a consignment's coordinates, or the dialer
 * with a phone number.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import veldetra.app.domain.model.home.consignments.consignmentsList.Geo

fun sendLocationIntent(context: Context, geo: Geo) {
    val location = Uri.parse("geo:0,0?q=${geo.lat},${geo.lng}")
    val mapIntent = Intent(Intent.ACTION_VIEW, location)
    // Needed when the context is not an Activity.
    mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(mapIntent)
}

fun sendCallIntent(context: Context,mobileNumber: String){
    // ACTION_DIAL only fills in the number, and the user still places the call.
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$mobileNumber")
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
