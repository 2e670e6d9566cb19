/*
 * Draws a small crosshair in the accent colour, centred in a 20 by 20 element that defaults to the
 * middle of the screen. renderContent picks one of three fixed pixel patterns from the mutable
 * shape field and hands the element-local centre and the opacity-adjusted colour to the matching
 * draw helper. Every shape is built only from solid filled rectangles: two for the cross, one for
 * the dot and eight for the circle.
 */
package com.ixrevex.lunarhud.hud.elements

import com.ixrevex.lunarhud.hud.HudContext
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.util.ColorUtil
import net.minecraft.class_332

/**
 * Simple crosshair overlay element. Three shapes: cross, dot, circle.
 */
class CrosshairHud : HudElement() {
    override val id: String = "crosshair"
    override val displayName: String = "Crosshair"
    override val defaultWidth: Int = 20
    override val defaultHeight: Int = 20
    override val drawBackground: Boolean = false

    override val defaultX: Double = 0.5
    override val defaultY: Double = 0.5

    enum class Shape { CROSS, DOT, CIRCLE }

    var shape: Shape = Shape.CROSS

    override fun renderContent(ctx: HudContext, alpha: Float) {
        val dc = ctx.drawContext
        val color = ColorUtil.applyOpacity(config.accentColor, alpha)

        // The centre comes from the default size, so with the 20-pixel defaults both cx and cy are
        // 10.
        val cx = defaultWidth / 2
        val cy = defaultHeight / 2

        when (shape) {
            Shape.CROSS -> drawCross(dc, cx, cy, color)
            Shape.DOT -> drawDot(dc, cx, cy, color)
            Shape.CIRCLE -> drawCircle(dc, cx, cy, color)
        }
    }

    private fun drawCross(dc: class_332, cx: Int, cy: Int, color: Int) {
        // Two 9 by 2 bars overlap at the centre: with cx = cy = 10 the horizontal bar spans x
        // 6..15 and y 9..11, and the vertical bar spans x 9..11 and y 6..15, with the end corner
        // exclusive.
        dc.method_25294(cx - 4, cy - 1, cx + 5, cy + 1, color)
        dc.method_25294(cx - 1, cy - 4, cx + 1, cy + 5, color)
    }

    private fun drawDot(dc: class_332, cx: Int, cy: Int, color: Int) {
        // This is a 3 by 3 block from (9, 9) to (12, 12) when the centre is (10, 10).
        dc.method_25294(cx - 1, cy - 1, cx + 2, cy + 2, color)
    }

    private fun drawCircle(dc: class_332, cx: Int, cy: Int, color: Int) {
        val r = 3
        // Ring of pixels: four edge segments plus four diagonal corners.
        dc.method_25294(cx - 1, cy - r, cx + 1, cy - r + 1, color)
        dc.method_25294(cx - 1, cy + r - 1, cx + 1, cy + r, color)
        dc.method_25294(cx - r, cy - 1, cx - r + 1, cy + 1, color)
        dc.method_25294(cx + r - 1, cy - 1, cx + r, cy + 1, color)
        dc.method_25294(cx - 2, cy - 2, cx - 1, cy - 1, color)
        dc.method_25294(cx + 1, cy - 2, cx + 2, cy - 1, color)
        dc.method_25294(cx - 2, cy + 1, cx - 1, cy + 2, color)
        dc.method_25294(cx + 1, cy + 1, cx + 2, cy + 2, color)
    }
}
