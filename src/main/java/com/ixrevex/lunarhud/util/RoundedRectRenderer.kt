package com.ixrevex.lunarhud.util

import net.minecraft.class_332

object RoundedRectRenderer {
    // The corner radius r is currently ignored; plain rectangles are drawn
    fun draw(dc: class_332, x: Float, y: Float, w: Float, h: Float, r: Float, color: Int) {
        // Non-positive sizes draw nothing. Coordinates are truncated toward zero by toInt.
        if (w <= 0 || h <= 0) return
        dc.method_25294(x.toInt(), y.toInt(), (x + w).toInt(), (y + h).toInt(), color)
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
