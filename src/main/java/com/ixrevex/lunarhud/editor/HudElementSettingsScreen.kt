/*
 * Shows a centered panel of buttons that edit one HudElement's config in place: enabled flag,
 * scale, position, in-game background and two colors. Each handler changes the config, calls
 * markUserTweaked and then method_41843, so every label is rebuilt from the new values. Closing by
 * Save or Escape saves the config and opens a new HudEditorScreen rather than returning to an
 * earlier one. Rendering dims the screen and draws the panel, then draws the widgets, the title
 * and the color swatches on top.
 */
package com.ixrevex.lunarhud.editor

import com.ixrevex.lunarhud.config.ConfigManager
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.util.ColorPalette
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.RoundedRectRenderer
import net.minecraft.class_11908
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437
import org.lwjgl.glfw.GLFW

/**
 * Per-element settings, opened by right-clicking an element in the editor:
 * enabled toggle, scale cycler, position reset, background toggle,
 * accent/text color cyclers.
 */
class HudElementSettingsScreen(private val element: HudElement) : class_437(
    class_2561.method_43471("lunarhud.editor.elementSettings")
) {

    /**
     * Fixed steps that the Scale button walks through in order.
     */
    private val scaleCycle = doubleArrayOf(0.5, 0.75, 1.0, 1.25, 1.5, 2.0)
    private val panelW = 240
    private val panelH = 220

    override fun method_25426() {
        val cx = field_22789 / 2
        // Top of the panel, so the 220-pixel panel is centered vertically. Each button row is
        // placed at an offset from it.
        val panelY = (field_22790 - panelH) / 2

        method_37063(
            class_4185.method_46430(class_2561.method_43470("Enabled: ${if (element.enabled) "ON" else "OFF"}")) {
                element.config.enabled = !element.config.enabled
                markUserTweaked()
                method_41843()
            }.method_46434(cx - 100, panelY + 35, 200, 20).method_46431()
        )

        method_37063(
            class_4185.method_46430(class_2561.method_43470("Scale: ${"%.2f".format(element.config.scale)}x")) {
                // Looks up the current scale with a 0.01 tolerance. Example: 1.0 matches index 2
                // and moves to 1.25, and 2.0 at index 5 wraps to 0.5. A value not in the list,
                // such as 0.9, gives -1 and restarts at 0.5.
                val cur = scaleCycle.indexOfFirst { kotlin.math.abs(it - element.config.scale) < 0.01 }
                element.config.scale = scaleCycle[if (cur == -1) 0 else (cur + 1) % scaleCycle.size]
                markUserTweaked()
                method_41843()
            }.method_46434(cx - 100, panelY + 60, 200, 20).method_46431()
        )

        method_37063(
            class_4185.method_46430(class_2561.method_43471("lunarhud.config.position")) {
                element.config.x = element.defaultX
                element.config.y = element.defaultY
                element.config.userPositioned = false
                markUserTweaked()
                method_41843()
            }.method_46434(cx - 100, panelY + 85, 200, 20).method_46431()
        )

        method_37063(
            class_4185.method_46430(class_2561.method_43470("${class_2561.method_43471("lunarhud.config.backgroundInGame").string}: ${if (element.config.showBackgroundInGame) "ON" else "OFF"}")) {
                element.config.showBackgroundInGame = !element.config.showBackgroundInGame
                markUserTweaked()
                method_41843()
            }.method_46434(cx - 100, panelY + 110, 200, 20).method_46431()
        )

        method_37063(
            class_4185.method_46430(class_2561.method_43470("Accent: #${colorHex(element.config.accentColor)}")) {
                // ColorPalette.next picks the following color, and the rebuilt label then shows
                // its hex.
                element.config.accentColor = ColorPalette.next(element.config.accentColor)
                markUserTweaked()
                method_41843()
            }.method_46434(cx - 100, panelY + 135, 95, 20).method_46431()
        )
        method_37063(
            class_4185.method_46430(class_2561.method_43470("Text: #${colorHex(element.config.textColor)}")) {
                element.config.textColor = ColorPalette.next(element.config.textColor)
                markUserTweaked()
                method_41843()
            }.method_46434(cx + 5, panelY + 135, 95, 20).method_46431()
        )

        method_37063(
            class_4185.method_46430(class_2561.method_43471("lunarhud.config.save")) {
                // Saves here, then method_25419 saves once more before switching screens.
                ConfigManager.save()
                method_25419()
            }.method_46434(cx - 100, panelY + 175, 200, 20).method_46431()
        )
    }

    override fun method_25394(g: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        // darken the screen behind the panel
        g.method_25294(0, 0, field_22789, field_22790, 0x40000000)
        // panel background
        val px = (field_22789 - panelW) / 2
        val py = (field_22790 - panelH) / 2
        // Radius 0 with a translucent dark fill. It is drawn before super so the widgets appear
        // above the panel.
        RoundedRectRenderer.draw(g, px, py, panelW, panelH, 0f, 0x99141820.toInt())
        super.method_25394(g, mouseX, mouseY, delta)
        // header
        val title = "${element.displayName} Settings"
        g.method_25303(field_22793, title, (field_22789 - field_22793.method_1727(title)) / 2, py + 12, 0xFFFFFFFF.toInt())
        // preview swatches
        drawColorSwatch(g, cx - 105, py + 140, element.config.accentColor)
        drawColorSwatch(g, cx, py + 140, element.config.textColor)
    }

    /**
     * Does not call super. It replaces itself with a new editor screen, whose init registers the
     * overlay drawer again.
     */
    override fun method_25419() {
        ConfigManager.save()
        field_22787?.method_1507(HudEditorScreen())
    }

    /**
     * Keeps the game running while this screen is open.
     */
    override fun method_25421(): Boolean = false

    override fun method_25404(input: class_11908): Boolean {
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) { method_25419(); return true }
        return super.method_25404(input)
    }

    /**
     * Recomputed on each access, so render uses the current width after a resize.
     */
    private val cx get() = field_22789 / 2

    /**
     * Sets userPositioned, the same flag the editor sets while dragging, after every edit on this
     * screen.
     */
    private fun markUserTweaked() {
        element.config.userPositioned = true
    }

    /**
     * Formats the red, green and blue values from ColorUtil as six uppercase hex digits. Alpha is
     * left out, so colors that differ only in opacity show the same text.
     */
    private fun colorHex(argb: Int): String {
        val r = ColorUtil.red(argb); val g = ColorUtil.green(argb); val b = ColorUtil.blue(argb)
        return "%02X%02X%02X".format(r, g, b)
    }

    /**
     * Draws a black 4×4 square, then the color over its lower-right 3×3 part, which leaves a
     * 1-pixel dark edge on the top and left.
     */
    private fun drawColorSwatch(g: class_332, x: Int, y: Int, color: Int) {
        g.method_25294(x, y, x + 4, y + 4, 0xFF000000.toInt())
        g.method_25294(x + 1, y + 1, x + 4, y + 4, color)
    }
}
