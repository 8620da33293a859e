// Stand-in for the Neshan map SDK's Marker (org.neshan.mapsdk.model), which is served nowhere
// reachable: a point on the map with its style, title, description and info window; draws nothing.
package org.neshan.mapsdk.model

import com.carto.styles.BalloonPopupStyle
import com.carto.styles.MarkerStyle
import org.neshan.common.model.LatLng

class Marker(private var latLng: LatLng, val style: MarkerStyle) {
    var infoWindowStyle: BalloonPopupStyle? = null
    var title: String = ""
    var description: String = ""
    private var infoWindowShown = false

    fun setLatLng(latLng: LatLng) {
        this.latLng = latLng
    }

    fun showInfoWindow() {
        infoWindowShown = true
    }

    fun hideInfoWindow() {
        infoWindowShown = false
    }

    override fun toString() = "Marker($latLng, $title)"
}
