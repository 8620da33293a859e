// Stand-in for the Carto mobile SDK's styles and style builders (com.carto.styles), which are
// served nowhere reachable: each builder collects its settings and builds a plain style value.
package com.carto.styles

import com.carto.graphics.Bitmap
import com.carto.graphics.Color

/**
 * Each builder holds mutable settings that start at fixed defaults, and buildStyle copies them
 * into an immutable data class, so later setter calls leave styles already built unchanged. A
 * built AnimationStyle can be passed into MarkerStyleBuilder.
 */
enum class AnimationType { ANIMATION_TYPE_SMOOTHSTEP, ANIMATION_TYPE_SPRING }

data class AnimationStyle(
    val fadeAnimationType: AnimationType?,
    val sizeAnimationType: AnimationType?,
    val phaseInDuration: Float,
    val phaseOutDuration: Float
)

class AnimationStyleBuilder {
    var fadeAnimationType: AnimationType? = null
    var sizeAnimationType: AnimationType? = null
    var phaseInDuration = 0f
    var phaseOutDuration = 0f

    fun buildStyle() = AnimationStyle(fadeAnimationType, sizeAnimationType, phaseInDuration, phaseOutDuration)
}

data class MarkerStyle(val size: Float, val bitmap: Bitmap?, val animationStyle: AnimationStyle?)

class MarkerStyleBuilder {
    var size = 20f
    var bitmap: Bitmap? = null
    var animationStyle: AnimationStyle? = null

    fun buildStyle() = MarkerStyle(size, bitmap, animationStyle)
}

data class LineStyle(val color: Color, val width: Float, val stretchFactor: Float)

class LineStyleBuilder {
    var color = Color(0, 0, 0, 255)
    var width = 1f
    var stretchFactor = 1f

    fun buildStyle() = LineStyle(color, width, stretchFactor)
}

data class BalloonPopupStyle(
    val anchorX: Float,
    val anchorY: Float,
    val triangleHeight: Int,
    val leftColor: Color,
    val rightColor: Color,
    val cornerRadius: Int,
    val strokeWidth: Int,
    val strokeColor: Color
)

class BalloonPopupStyleBuilder {
    private var anchorX = 0.5f
    private var anchorY = 1f
    private var triangleHeight = 0
    private var leftColor = Color(255, 255, 255, 255)
    private var rightColor = Color(255, 255, 255, 255)
    private var cornerRadius = 0
    private var strokeWidth = 0
    private var strokeColor = Color(0, 0, 0, 255)

    fun setAttachAnchorPoint(x: Float, y: Float) {
        anchorX = x
        anchorY = y
    }

    fun setTriangleHeight(height: Int) {
        triangleHeight = height
    }

    fun setLeftColor(color: Color) {
        leftColor = color
    }

    fun setRightColor(color: Color) {
        rightColor = color
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
    }

    fun setStrokeWidth(width: Int) {
        strokeWidth = width
    }

    fun setStrokeColor(color: Color) {
        strokeColor = color
    }

    fun buildStyle() = BalloonPopupStyle(
        anchorX, anchorY, triangleHeight, leftColor, rightColor, cornerRadius, strokeWidth, strokeColor
    )
}
