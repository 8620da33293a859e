// Stand-in for the Neshan map SDK's BitmapUtils (org.neshan.mapsdk.internal.utils), which is served
// nowhere reachable: wraps an Android bitmap as the map's bitmap type.
package org.neshan.mapsdk.internal.utils

import com.carto.graphics.Bitmap

object BitmapUtils {
    @JvmStatic
    fun createBitmapFromAndroidBitmap(bitmap: android.graphics.Bitmap?): Bitmap = Bitmap(bitmap)
}
