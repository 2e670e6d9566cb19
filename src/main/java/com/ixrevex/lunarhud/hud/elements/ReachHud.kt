/*
 * Shows the distance recorded by LastHitTracker as text with two decimals, centred in the element.
 * The element reports itself empty until that distance is above zero.
 */
package com.ixrevex.lunarhud.hud.elements

import com.ixrevex.lunarhud.hud.HudContext
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.hud.LastHitTracker
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.RenderUtil
import net.minecraft.class_332

/**
 * Last attack reach distance. Renders as two decimal blocks. Top-right by default.
 */
class ReachHud : HudElement() {
    override val id: String = "reach"
    override val displayName: String = "Reach"
    override val defaultWidth: Int = 90
    override val defaultHeight: Int = 22
    override val defaultX: Double = 0.93
    override val defaultY: Double = 0.20

    override fun renderContent(ctx: HudContext, alpha: Float) {
        val dc: class_332 = ctx.drawContext
        val distance = LastHitTracker.lastDistance
        // Two-decimal rounding uses the default locale, so 3.14159 prints as 3.14 blocks, with the
        // decimal mark following that locale.
        val text = String.format("%.2f blocks", distance)
        val color = ColorUtil.applyOpacity(config.textColor, alpha)
        RenderUtil.drawCenteredText(dc, text, defaultWidth / 2, (defaultHeight - RenderUtil.textRenderer.field_2000) / 2, color, shadow = true)
    }

    override fun isEmpty(ctx: HudContext): Boolean {
        // A zero or negative distance counts as nothing to show.
        return LastHitTracker.lastDistance <= 0.0
    }
}
