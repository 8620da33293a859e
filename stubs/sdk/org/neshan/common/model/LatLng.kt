// Stand-in for the Neshan map SDK's LatLng (org.neshan.common.model), which is served nowhere
// reachable: a geographic point, with only what the app uses.
package org.neshan.common.model

data class LatLng(val latitude: Double, val longitude: Double)
