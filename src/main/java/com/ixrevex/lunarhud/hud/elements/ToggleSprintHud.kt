/*
 * Lists which of sprint and sneak ToggleStateManager reports as on, one text line each in the
 * accent colour. renderContent builds the list and returns without drawing when it is empty.
 * isEmpty checks the same two flags, so both agree on when the element has no content.
 */
package com.ixrevex.lunarhud.hud.elements

import com.ixrevex.lunarhud.hud.HudContext
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.RenderUtil
import net.minecraft.class_332

/**
 * Toggle state overlay. Shows whether sprint and/or sneak are toggled on.
 * Each toggle is shown as a separate line. Top-left by default.
 */
class ToggleSprintHud : HudElement() {
    override val id: String = "togglesprint"
    override val displayName: String = "Toggle Sprint/Sneak"
    override val defaultWidth: Int = 100
    override val defaultHeight: Int = 32
    override val defaultX: Double = 0.07
    override val defaultY: Double = 0.13

    override fun renderContent(ctx: HudContext, alpha: Float) {
        val dc: class_332 = ctx.drawContext
        val sprint = ToggleStateManager.sprinting
        val sneak = ToggleStateManager.sneaking

        // The sprint line always comes first; with only sneak on, the sneak line takes the top
        // position at y 6.
        val lines = buildList {
            if (sprint) add("[Sprint] ON")
            if (sneak) add("[Sneak] ON")
        }
        if (lines.isEmpty()) return

        val color = ColorUtil.applyOpacity(config.accentColor, alpha)
        RenderUtil.drawMultilineText(dc, lines, 6, 6, color, lineGap = 1, shadow = true)
    }

    override fun isEmpty(ctx: HudContext): Boolean {
        return !ToggleStateManager.sprinting && !ToggleStateManager.sneaking
    }
}
