// Stand-in for the Neshan map SDK's MapView (org.neshan.mapsdk), which is served nowhere reachable:
// an Android View that keeps the markers, polylines, camera and settings it is given and draws no
// map (no tiles, no rendering engine).
package org.neshan.mapsdk

import android.content.Context
import android.view.View
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.model.Marker
import org.neshan.mapsdk.model.Polyline

class MapView(context: Context) : View(context) {

    fun interface OnMarkerClickListener {
        fun onMarkerClicked(marker: Marker)
    }

    class Settings {
        private var logoMargins = 0 to 0

        fun setNeshanLogoMargins(x: Int, y: Int) {
            logoMargins = x to y
        }
    }

    val settings = Settings()
    private val markers = mutableListOf<Marker>()
    private val polylines = mutableListOf<Polyline>()
    private var zoom = 0f
    private var cameraTarget: LatLng? = null
    private var trafficEnabled = false
    private var onMarkerClickListener: OnMarkerClickListener? = null

    fun setZoom(zoom: Float, duration: Float) {
        this.zoom = zoom
    }

    fun setTrafficEnabled(enabled: Boolean) {
        trafficEnabled = enabled
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
        onMarkerClickListener = listener
    }

    fun addMarker(marker: Marker?) {
        if (marker != null) markers.add(marker)
    }

    fun removeMarker(marker: Marker?) {
        markers.remove(marker)
    }

    fun moveCamera(target: LatLng, duration: Float) {
        cameraTarget = target
    }

    fun addPolyline(polyline: Polyline) {
        polylines.add(polyline)
    }

    fun removePolyline(polyline: Polyline) {
        polylines.remove(polyline)
    }
}
