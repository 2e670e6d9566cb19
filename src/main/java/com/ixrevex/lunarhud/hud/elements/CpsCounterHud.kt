/*
 * Shows current left and right clicks per second as one line, centered both ways in the box.
 */
package com.ixrevex.lunarhud.hud.elements

import com.ixrevex.lunarhud.hud.HudContext
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.RenderUtil

class CpsCounterHud : HudElement() {
    override val id = "cps"
    override val displayName = "CPS Counter"
    override val defaultWidth = 92
    override val defaultHeight = 22
    override val defaultX = 0.07
    override val defaultY = 0.20

    override fun renderContent(ctx: HudContext, alpha: Float) {
        val g = ctx.drawContext
        val l = CpsTracker.leftCps
        val r = CpsTracker.rightCps
        val txt = "L: $l | R: $r"
        val color = ColorUtil.applyOpacity(config.textColor, alpha)
        // Each read of the tracker's counts prunes old clicks, so the numbers fall as clicks age
        // out even with no new clicks.
        RenderUtil.drawCenteredText(g, txt, defaultWidth / 2, (defaultHeight - RenderUtil.textRenderer.field_2000) / 2, color, true)
    }
}
