// Stand-in for the Carto mobile SDK's Color and Bitmap (com.carto.graphics), which are served
// nowhere reachable: plain values, no rendering.
package com.carto.graphics

data class Color(val r: Int, val g: Int, val b: Int, val a: Int)

class Bitmap(val androidBitmap: android.graphics.Bitmap?)
