/*
 * Draws a WASD key cluster and a row of left and right mouse tiles, each fading between an idle
 * and a pressed background while its key is held. Each renderContent call first reads the six key
 * bindings from the client options and advances the per-label press values in pressState. It then
 * lays the tiles out from fixed pixel sizes and draws them, so drawing sees this frame's values.
 * Click rates come from CpsTracker and are drawn under the mouse labels.
 */
package com.ixrevex.lunarhud.hud.elements

import com.ixrevex.lunarhud.hud.HudContext
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.MathUtil
import com.ixrevex.lunarhud.util.RenderUtil
import net.minecraft.class_332

/**
 * Keystrokes overlay. Renders a WASD cluster plus LMB/RMB tiles below it.
 * Each key tile lightens its background when held. LMB/RMB tiles show CPS
 * below the label, sourced from [CpsTracker].
 */
class KeystrokesHud : HudElement() {
    override val id: String = "keystrokes"
    override val displayName: String = "Keystrokes"
    override val defaultWidth: Int = 70
    override val defaultHeight: Int = 80
    override val drawBackground: Boolean = false

    override val defaultX: Double = 0.08
    override val defaultY: Double = 0.38

    private val cellSize = 22
    private val mouseCellWidth = 33
    private val mouseCellHeight = 30
    private val gap = 2
    private val mouseGap = 4

    /**
     * Holds a press amount per tile label, from 0 (idle) to 1 (held); a label not yet present
     * reads as 0.
     */
    private val pressState = mutableMapOf<String, Float>()

    private val cellIdleBg = 0x6D000000
    private val cellPressedBg = 0x6DFFFFFF
    /**
     * The literal exceeds the Int range, so it is a Long, and toInt keeps its bit pattern as
     * opaque white.
     */
    private val textColor = 0xFFFFFFFF.toInt()

    override fun renderContent(ctx: HudContext, alpha: Float) {
        val dc = ctx.drawContext
        val opts = ctx.client.field_1690

        val wDown = opts.field_1894.method_1434()
        val aDown = opts.field_1913.method_1434()
        val sDown = opts.field_1881.method_1434()
        val dDown = opts.field_1849.method_1434()
        val lDown = opts.field_1886.method_1434()
        val rDown = opts.field_1904.method_1434()

        updatePressState("W", wDown)
        updatePressState("A", aDown)
        updatePressState("S", sDown)
        updatePressState("D", dDown)
        updatePressState("LMB", lDown)
        updatePressState("RMB", rDown)

        // With width 70, W sits at x 24, A at 0, S at 24 and D at 48, so D ends exactly at the
        // 70-pixel edge; the second row starts at y 24.
        val centerX = defaultWidth / 2
        val wX = centerX - cellSize / 2
        val wY = 0
        val aX = wX - cellSize - gap
        val sX = wX
        val dX = wX + cellSize + gap
        val row2Y = wY + cellSize + gap

        drawKey(dc, "W", wX, wY, alpha)
        drawKey(dc, "A", aX, row2Y, alpha)
        drawKey(dc, "S", sX, row2Y, alpha)
        drawKey(dc, "D", dX, row2Y, alpha)

        // The mouse row starts at y 48, with LMB spanning x 0..33 and RMB spanning 37..70. Their
        // 30-pixel height ends at 78, inside the 80-pixel element.
        val row3Y = row2Y + cellSize + gap
        val lmbX = 0
        val rmbX = lmbX + mouseCellWidth + mouseGap

        val lCps = CpsTracker.leftCps
        val rCps = CpsTracker.rightCps

        drawMouseKey(dc, "LMB", lmbX, row3Y, lCps, alpha)
        drawMouseKey(dc, "RMB", rmbX, row3Y, rCps, alpha)
    }

    private fun drawKey(dc: class_332, label: String, x: Int, y: Int, alpha: Float) {
        val pressed = pressState[label] ?: 0f
        // The background is blended between the idle and pressed colours by the press amount, then
        // scaled by the element opacity.
        val bg = ColorUtil.lerp(cellIdleBg, cellPressedBg, pressed)
        val bgFinal = ColorUtil.applyOpacity(bg, alpha)
        dc.method_25294(x, y, x + cellSize, y + cellSize, bgFinal)
        val text = ColorUtil.applyOpacity(textColor, alpha)
        RenderUtil.drawCenteredText(dc, label, x + cellSize / 2, y + cellSize / 2 - textHeight() / 2, text, shadow = true)
    }

    private fun drawMouseKey(dc: class_332, label: String, x: Int, y: Int, cps: Int, alpha: Float) {
        val pressed = pressState[label] ?: 0f
        val bg = ColorUtil.lerp(cellIdleBg, cellPressedBg, pressed)
        val bgFinal = ColorUtil.applyOpacity(bg, alpha)
        dc.method_25294(x, y, x + mouseCellWidth, y + mouseCellHeight, bgFinal)

        val text = ColorUtil.applyOpacity(textColor, alpha)
        // The label sits 4 pixels below the tile top, and the CPS line sits one line height plus 2
        // below the label; with a 9-pixel line height these land at y + 4 and y + 15.
        val labelY = y + 4
        RenderUtil.drawCenteredText(dc, label, x + mouseCellWidth / 2, labelY, text, shadow = true)

        val cpsText = "$cps CPS"
        // The CPS text is drawn at 70% of the element opacity.
        val cpsColor = ColorUtil.applyOpacity(textColor, alpha * 0.7)
        RenderUtil.drawCenteredText(dc, cpsText, x + mouseCellWidth / 2, labelY + textHeight() + 2, cpsColor, shadow = true)
    }

    private fun textHeight(): Int = RenderUtil.textRenderer.field_2000

    /**
     * Moves the stored value toward 1 when the key is down or toward 0 when it is up, using
     * MathUtil.approach with 0.3. This runs once per render call, so the fade is counted in
     * rendered frames rather than in time.
     */
    private fun updatePressState(key: String, down: Boolean) {
        val target = if (down) 1f else 0f
        val current = pressState[key] ?: 0f
        pressState[key] = MathUtil.approach(current, target, 0.3f)
    }
}
