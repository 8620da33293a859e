// Stand-in for the Neshan map SDK's Polyline (org.neshan.mapsdk.model), which is served nowhere
// reachable: a line through the given points in a line style; two are equal when both are.
package org.neshan.mapsdk.model

import com.carto.styles.LineStyle
import org.neshan.common.model.LatLng

data class Polyline(val latLngs: ArrayList<LatLng>, val style: LineStyle)
