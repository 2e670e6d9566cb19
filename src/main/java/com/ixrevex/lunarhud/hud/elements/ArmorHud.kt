/*
 * Draws four equipment slots in a centered row. Each filled slot shows its item icon and a
 * durability bar beneath it. An empty slot shows a faint rounded placeholder instead. The alpha
 * passed in fades the placeholder and the bar fill, but not the bar's black track.
 */
package com.ixrevex.lunarhud.hud.elements

import com.ixrevex.lunarhud.hud.HudContext
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.RoundedRectRenderer

import net.minecraft.class_1304

/**
 * Renders the four armor slots horizontally with durability bars.
 */
class ArmorHud : HudElement() {
    override val id = "armor"
    override val displayName = "Armor"
    override val defaultWidth = 96
    override val defaultHeight = 30
    override val drawBackground = true

    override val defaultX = 0.5
    override val defaultY = 0.88

    private val slotSize = 16
    private val gap = 4

    override fun renderContent(ctx: HudContext, alpha: Float) {
        val g = ctx.drawContext
        val player = ctx.client.field_1724 ?: return

        val slots = listOf(
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166,
        )

        // Four 16-pixel slots and three 4-pixel gaps make 76, so startX is (96 - 76) / 2 = 10 and
        // the slots begin at x 10, 30, 50 and 70.
        val totalSlotsWidth = slotSize * slots.size + gap * (slots.size - 1)
        val startX = (defaultWidth - totalSlotsWidth) / 2

        slots.forEachIndexed { index, slot ->
            val x = startX + index * (slotSize + gap)
            val y = 4

            val stack = player.method_6118(slot)
            if (stack.method_7960()) {
                // The placeholder is translucent black, further scaled to half of the current
                // alpha.
                RoundedRectRenderer.draw(g, x, y, slotSize, slotSize, 3f,
                    ColorUtil.applyOpacity(0x40000000, 0.5 * alpha))
                // Only skips this slot; the remaining slots are still drawn.
                return@forEachIndexed
            }

            g.method_51427(stack, x, y)

            // Durability bar
            val maxDmg = stack.method_7936()
            // Items with a max damage of 0 get an icon and no bar.
            if (maxDmg > 0) {
                val dmg = stack.method_7919()
                // This is the fraction of durability left, clamped to 0..1. For example, 45 damage
                // out of 100 gives 0.55, which is orange because it is not above 0.6 but is above
                // 0.3.
                val pct = (1.0f - (dmg.toFloat() / maxDmg)).coerceIn(0.0f, 1.0f)
                val barColorBase = when {
                    pct > 0.6f -> 0xFF55FF55.toInt()
                    pct > 0.3f -> 0xFFFFAA00.toInt()
                    else -> 0xFFFF5555.toInt()
                }
                val barColor = ColorUtil.applyOpacity(barColorBase, alpha)

                val barY = y + slotSize + 2
                // Truncated, so 0.55 * 16 = 8.8 draws 8 pixels.
                val barWidth = (slotSize * pct).toInt()
                // The full-width black track is drawn first so the colored fill sits on top of it.
                g.method_25294(x, barY, x + slotSize, barY + 2, 0xFF000000.toInt())
                g.method_25294(x, barY, x + barWidth, barY + 2, barColor)
            }
        }
    }
}
