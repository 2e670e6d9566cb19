/*
 * Text-drawing helpers that fetch the client's text renderer on every use, plus a colour picker
 * for thresholds.
 */
package com.ixrevex.lunarhud.util

import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332

object RenderUtil {
    private val mc: class_310 get() = class_310.method_1551()

    val textRenderer: class_327 get() = mc.field_1772

    /**
     * The method centres by subtracting half the measured width, and integer division truncates: a
     * 7-pixel-wide text at centerX 100 starts at x 97.
     */
    fun drawCenteredText(dc: class_332, text: String, centerX: Int, y: Int, color: Int, shadow: Boolean = true) {
        val width = textRenderer.method_1727(text)
        val x = centerX - width / 2
        if (shadow) {
            dc.method_25303(textRenderer, text, x, y, color)
        } else {
            dc.method_51433(textRenderer, text, x, y, color, false)
        }
    }

    fun drawText(dc: class_332, text: String, left: Int, y: Int, color: Int, shadow: Boolean = true) {
        if (shadow) {
            dc.method_25303(textRenderer, text, left, y, color)
        } else {
            dc.method_51433(textRenderer, text, left, y, color, false)
        }
    }

    /**
     * Each line advances y by field_2000 plus lineGap. The method returns the y below the last
     * line so callers can stack more content, and an empty list returns top.
     */
    fun drawMultilineText(dc: class_332, lines: List<String>, left: Int, top: Int, color: Int, lineGap: Int = 1, shadow: Boolean = true): Int {
        var y = top
        for (line in lines) {
            drawText(dc, line, left, y, color, shadow)
            y += textRenderer.field_2000 + lineGap
        }
        return y
    }

    /**
     * Both bounds are inclusive: with low 20 and high 50, a value of 20 picks the first colour, 50
     * the second and 51 the third.
     */
    fun pickColorForRange(value: Int, low: Int, high: Int): Int {
        return when {
            value <= low -> 0xFFFF5555.toInt()
            value <= high -> 0xFFFFAA00.toInt()
            else -> 0xFF55FF55.toInt()
        }
    }
}
