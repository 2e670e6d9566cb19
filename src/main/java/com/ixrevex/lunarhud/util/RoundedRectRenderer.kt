package com.ixrevex.lunarhud.util

import net.minecraft.class_332
import kotlin.math.roundToInt
import kotlin.math.sqrt

object RoundedRectRenderer {
    fun draw(dc: class_332, x: Float, y: Float, w: Float, h: Float, r: Float, color: Int) {
        // Non-positive sizes draw nothing. Coordinates are truncated toward zero by toInt.
        if (w <= 0 || h <= 0) return
        val x1 = x.toInt(); val y1 = y.toInt(); val x2 = (x + w).toInt(); val y2 = (y + h).toInt()
        // The radius is capped at half the shorter side; below one pixel the corners stay square.
        val radius = minOf(r, w / 2, h / 2).toInt()
        if (radius <= 0) {
            dc.method_25294(x1, y1, x2, y2, color)
            return
        }
        // Full-width middle band, then one row per pixel of radius at the top and the bottom, each
        // inset to where the corner circle crosses the middle of the row. No two fills overlap.
        dc.method_25294(x1, y1 + radius, x2, y2 - radius, color)
        for (row in 0 until radius) {
            val dy = radius - row - 0.5f
            val inset = (radius - sqrt(radius * radius - dy * dy)).roundToInt()
            dc.method_25294(x1 + inset, y1 + row, x2 - inset, y1 + row + 1, color)
            dc.method_25294(x1 + inset, y2 - row - 1, x2 - inset, y2 - row, color)
        }
    }

    fun draw(dc: class_332, x: Number, y: Number, w: Number, h: Number, r: Number, color: Int) = draw(dc, x.toFloat(), y.toFloat(), w.toFloat(), h.toFloat(), r.toFloat(), color)

    fun drawOutline(dc: class_332, x: Float, y: Float, w: Float, h: Float, r: Float, color: Int) {
        if (w <= 0 || h <= 0) return
        // Four 1-pixel strips inside the w×h box. Corners are drawn twice, which shows with
        // translucent colours.
        val xi = x.toInt(); val yi = y.toInt(); val wi = w.toInt(); val hi = h.toInt()
        dc.method_25294(xi, yi, xi + wi, yi + 1, color)
        dc.method_25294(xi, yi + hi - 1, xi + wi, yi + hi, color)
        dc.method_25294(xi, yi, xi + 1, yi + hi, color)
        dc.method_25294(xi + wi - 1, yi, xi + wi, yi + hi, color)
    }
}
