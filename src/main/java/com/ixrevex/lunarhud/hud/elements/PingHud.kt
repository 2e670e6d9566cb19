/*
 * Shows the connection latency as centred text in one of three colours picked from the ping value,
 * faded by the element opacity.
 */
package com.ixrevex.lunarhud.hud.elements

import com.ixrevex.lunarhud.hud.HudContext
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.RenderUtil
import net.minecraft.class_332

/**
 * Latency display. Top-right by default.
 */
class PingHud : HudElement() {
    override val id: String = "ping"
    override val displayName: String = "Ping"
    override val defaultWidth: Int = 80
    override val defaultHeight: Int = 22
    override val defaultX: Double = 0.93
    override val defaultY: Double = 0.10

    override fun renderContent(ctx: HudContext, alpha: Float) {
        val dc: class_332 = ctx.drawContext
        val ping = ctx.pingMs
        // Bands are inclusive at the top: 50 ms takes the first colour, 120 ms the second
        // (0xFFFFAA00) and 151 ms the third. The hex literals exceed the Int range, hence toInt.
        val baseColor = when {
            ping <= 50 -> 0xFF55FF55.toInt()
            ping <= 150 -> 0xFFFFAA00.toInt()
            else -> 0xFFFF5555.toInt()
        }
        val color = ColorUtil.applyOpacity(baseColor, alpha)

        val txt = "Ping: ${ping}ms"
        val tx = defaultWidth / 2
        // This uses the same integer centring as the other text elements: (22 − line height) / 2.
        val ty = (defaultHeight - RenderUtil.textRenderer.field_2000) / 2
        RenderUtil.drawCenteredText(dc, txt, tx, ty, color, shadow = true)
    }
}
