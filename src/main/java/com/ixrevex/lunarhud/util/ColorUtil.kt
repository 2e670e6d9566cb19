/*
 * Packs and unpacks 32-bit ARGB colours and derives new ones by opacity scaling, channel blending,
 * hex parsing and HSL conversion.
 */
package com.ixrevex.lunarhud.util

import java.awt.Color

object ColorUtil {
    fun alpha(argb: Int) = (argb ushr 24) and 0xFF
    fun red(argb: Int) = (argb ushr 16) and 0xFF
    fun green(argb: Int) = (argb ushr 8) and 0xFF
    fun blue(argb: Int) = argb and 0xFF

    fun pack(a: Int, r: Int, g: Int, b: Int): Int =
        ((a and 0xFF) shl 24) or ((r and 0xFF) shl 16) or ((g and 0xFF) shl 8) or (b and 0xFF)

    /**
     * Only alpha is scaled and then truncated, so 0xFF at opacity 0.5 gives 127. The clamp keeps
     * opacities above 1 or below 0 within 0..255.
     */
    fun applyOpacity(argb: Int, opacity: Double): Int {
        val newAlpha = (alpha(argb) * opacity).toInt().coerceIn(0, 255)
        return pack(newAlpha, red(argb), green(argb), blue(argb))
    }

    fun applyOpacity(argb: Int, opacity: Float): Int = applyOpacity(argb, opacity.toDouble())

    /**
     * Each channel is blended on its own and truncated. t is not clamped, and pack masks any
     * out-of-range channel to its low eight bits.
     */
    fun lerp(c1: Int, c2: Int, t: Float): Int {
        val a = lerp(alpha(c1).toFloat(), alpha(c2).toFloat(), t).toInt()
        val r = lerp(red(c1).toFloat(), red(c2).toFloat(), t).toInt()
        val g = lerp(green(c1).toFloat(), green(c2).toFloat(), t).toInt()
        val b = lerp(blue(c1).toFloat(), blue(c2).toFloat(), t).toInt()
        return pack(a, r, g, b)
    }

    private fun lerp(a: Float, b: Float, t: Float) = a + (b - a) * t

    /**
     * The string is parsed as a Long so eight digits with a high alpha byte fit before toInt keeps
     * the low 32 bits. Six digits give alpha 0, and non-hex text throws.
     */
    fun fromHex(hex: String): Int {
        val normalized = hex.removePrefix("#")
        return normalized.toLong(16).toInt()
    }

    fun fromHsl(h: Float, s: Float, l: Float, alpha: Int = 255): Int {
        // HSL to HSB: brightness is the lightest channel, saturation its spread.
        val v = l + s * minOf(l, 1f - l)
        val c = Color.getHSBColor(h, if (v == 0f) 0f else 2f * (1f - l / v), v)
        return pack(alpha, c.red, c.green, c.blue)
    }
}
