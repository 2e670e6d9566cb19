/*
 * Shows the current frame rate as centred text. RenderUtil.pickColorForRange chooses the colour
 * from the fps value with 30 and 60 as bounds, and the result is then faded by the element's
 * opacity.
 */
package com.ixrevex.lunarhud.hud.elements

import com.ixrevex.lunarhud.hud.HudContext
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.RenderUtil
import net.minecraft.class_332

/**
 * Simple FPS counter element. Text color is picked from the FPS value
 * against the 30 and 60 thresholds.
 */
class FpsHud : HudElement() {
    override val id: String = "fps"
    override val displayName: String = "FPS"
    override val defaultWidth: Int = 70
    override val defaultHeight: Int = 22
    override val defaultX: Double = 0.93
    override val defaultY: Double = 0.05

    override fun renderContent(ctx: HudContext, alpha: Float) {
        val dc: class_332 = ctx.drawContext
        val fps = ctx.fps
        val baseColor = RenderUtil.pickColorForRange(fps, 30, 60)
        val color = ColorUtil.applyOpacity(baseColor, alpha)

        val txt = "FPS: $fps"
        val tx = defaultWidth / 2
        // Vertical centring uses integer division, so with a 9-pixel line height the text starts
        // at (22 − 9) / 2 = 6.
        val ty = (defaultHeight - RenderUtil.textRenderer.field_2000) / 2
        RenderUtil.drawCenteredText(dc, txt, tx, ty, color, shadow = true)
    }
}
