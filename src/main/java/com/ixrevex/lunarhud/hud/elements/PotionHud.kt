/*
 * Lists the player's active status effects as text lines, one per effect and at most five.
 * renderContent and isEmpty apply the same guards, a missing player or an empty effect list, so
 * the element reports empty in the same cases where nothing would be drawn.
 */
package com.ixrevex.lunarhud.hud.elements

import com.ixrevex.lunarhud.hud.HudContext
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.RenderUtil
import net.minecraft.class_2561
import net.minecraft.class_332

/**
 * Active status effects overlay. Lists up to the first 5 effects with duration
 * left and amplifier. Row order follows the player's status effect list.
 */
class PotionHud : HudElement() {
    override val id: String = "potions"
    override val displayName: String = "Potions"
    override val defaultWidth: Int = 110
    override val defaultHeight: Int = 64
    override val defaultX: Double = 0.93
    override val defaultY: Double = 0.30

    override fun renderContent(ctx: HudContext, alpha: Float) {
        val dc: class_332 = ctx.drawContext
        val player = ctx.client.field_1724 ?: return

        val effects = player.method_6026()
        if (effects.isEmpty()) return

        // Only the first five effects in the collection's iteration order are shown; the rest are
        // dropped.
        val lines = effects.take(5).map { effect ->
            val type = effect.method_5579().comp_349()
            val name = class_2561.method_43471(type.method_5567()).string
            val duration = if (effect.method_48559()) {
                "\u221E"
            } else {
                // Ticks become whole seconds at 20 per second and are then printed as m:ss, so
                // 3700 ticks gives 185 s and prints 3:05.
                val ticks = effect.method_5584()
                val totalSec = ticks / 20
                val m = totalSec / 60
                val s = totalSec % 60
                "%d:%02d".format(m, s)
            }
            // An amplifier of 0 adds no suffix, and higher values are shown one larger, so
            // amplifier 1 reads as level 2.
            val amp = if (effect.method_5578() > 0) " ${effect.method_5578() + 1}" else ""
            "$name$amp ($duration)"
        }

        val color = ColorUtil.applyOpacity(config.textColor, alpha)
        // Lines start 6 pixels in from the element's left and top edges, with 1 pixel between
        // them.
        RenderUtil.drawMultilineText(dc, lines, 6, 6, color, lineGap = 1, shadow = true)
    }

    override fun isEmpty(ctx: HudContext): Boolean {
        val player = ctx.client.field_1724 ?: return true
        return player.method_6026().isEmpty()
    }
}
