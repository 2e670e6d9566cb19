/*
 * Interpolation and clamping helpers. approach is plain lerp, so a smoothing of 0.25 closes a
 * quarter of the remaining gap on each call.
 */
package com.ixrevex.lunarhud.util

object MathUtil {
    fun lerp(a: Float, b: Float, t: Float) = a + (b - a) * t
    fun lerp(a: Double, b: Double, t: Double) = a + (b - a) * t

    fun clamp(v: Int, min: Int, max: Int) = v.coerceIn(min, max)
    fun clamp(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
    fun clamp(v: Double, min: Double, max: Double) = v.coerceIn(min, max)

    fun approach(current: Float, target: Float, smoothing: Float): Float =
        lerp(current, target, smoothing)
}
