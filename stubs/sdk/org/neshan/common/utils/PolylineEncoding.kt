// Stand-in for the Neshan map SDK's PolylineEncoding (org.neshan.common.utils), which is served
// nowhere reachable: decodes a route step given in the encoded polyline format (precision 1e-5).
package org.neshan.common.utils

import org.neshan.common.model.LatLng

object PolylineEncoding {
    @JvmStatic
    fun decode(encoded: String): List<LatLng> {
        val points = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            val delta = IntArray(2)
            for (i in 0..1) {
                var shift = 0
                var result = 0
                var b: Int
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20 && index < encoded.length)
                delta[i] = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            }
            lat += delta[0]
            lng += delta[1]
            points.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return points
    }
}
