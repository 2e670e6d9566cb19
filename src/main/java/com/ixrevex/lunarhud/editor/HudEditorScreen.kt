/*
 * Lets the player move HUD elements over the live game view and open settings for a single
 * element. Init adds the Reset, Save and Hide/Show-all buttons and gives drawOverlay to HudManager
 * as editorOverlayDrawer. Closing clears that drawer and editorMode again, so the two steps are a
 * pair. A left click records the element under the cursor and the cursor's offset from its
 * top-left corner. Drag events turn that offset into a clamped fractional center in the element's
 * config, and release ends the drag. elementRect is the one piece of geometry shared by
 * hit-testing, dragging and the name tags.
 */
package com.ixrevex.lunarhud.editor

import com.ixrevex.lunarhud.config.ConfigManager
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.hud.HudManager
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_3532
import net.minecraft.class_4185
import net.minecraft.class_437
import org.lwjgl.glfw.GLFW

/**
 * Full HUD editor:
 *  * left-drag an element to move it (its coordinates persist)
 *  * right-click an element → [HudElementSettingsScreen]
 *  * "Hide all" / "Reset" / "Save" buttons along the bottom
 *  * name tag drawn over every enabled element
 */
class HudEditorScreen : class_437(class_2561.method_43471("lunarhud.editor.title")) {

    /**
     * Element being moved. It is set only by a left click on an enabled element and is cleared on
     * left release.
     */
    private var dragged: HudElement? = null
    /**
     * Cursor minus the element's top-left corner at grab time, in pixels, so the element keeps its
     * grip point instead of jumping to center on the cursor.
     */
    private var dragOffsetX = 0.0
    private var dragOffsetY = 0.0

    override fun method_25426() {
        method_37063(
            class_4185.method_46430(class_2561.method_43471("lunarhud.config.reset")) {
                ConfigManager.resetAll()
                // Each element is re-bound to what getOrCreate now returns for its id, so none
                // keeps a config from before the reset, and takes its default enabled state.
                HudManager.elements.forEach(HudManager::rebind)
            }.method_46434(field_22789 - 110, field_22790 - 28, 100, 20).method_46431()
        )
        method_37063(
            class_4185.method_46430(class_2561.method_43471("lunarhud.config.save")) {
                ConfigManager.save()
                method_25419()
            }.method_46434(10, field_22790 - 28, 80, 20).method_46431()
        )
        method_37063(
            class_4185.method_46430(class_2561.method_43471(if (HudManager.hideAll) "lunarhud.config.showAll" else "lunarhud.config.hideAll")) {
                HudManager.hideAll = !HudManager.hideAll
                method_41843()
            }.method_46434(100, field_22790 - 28, 90, 20).method_46431()
        )

        HudManager.editorOverlayDrawer = ::drawOverlay
    }

    /**
     * Also runs after Save and on Escape. It drops the overlay drawer so HudManager no longer
     * holds this closed screen's drawOverlay.
     */
    override fun method_25419() {
        HudManager.editorOverlayDrawer = null
        HudManager.editorMode = false
        ConfigManager.save()
        super.method_25419()
    }

    override fun method_25420(g: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
        // deliberately empty: the elements should remain visible while editing
    }

    override fun method_25394(g: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        super.method_25394(g, mouseX, mouseY, delta) // renders widgets
    }

    /**
     * Returning false keeps the game running while the editor is open.
     */
    override fun method_25421(): Boolean = false

    override fun method_25402(click: class_11909, doubled: Boolean): Boolean {
        val mx = click.comp_4798(); val my = click.comp_4799()
        val button = click.method_74245()
        // Widgets get the click first, so pressing a button never starts a drag or opens settings
        // for an element beneath it.
        if (super.method_25402(click, doubled)) return true
        val target = findElementAt(mx.toInt(), my.toInt())
        when (button) {
            GLFW.GLFW_MOUSE_BUTTON_LEFT -> if (target != null) {
                dragged = target
                dragOffsetX = mx - elementRect(target).first
                dragOffsetY = my - elementRect(target).second
            }
            GLFW.GLFW_MOUSE_BUTTON_RIGHT -> if (target != null) {
                field_22787?.method_1507(HudElementSettingsScreen(target))
            }
        }
        // Returns true even when nothing was hit, so clicks on empty space are consumed.
        return true
    }

    override fun method_25403(click: class_11909, dx: Double, dy: Double): Boolean {
        if (click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT && dragged != null) {
            val el = dragged ?: return true
            val sw = field_22789
            val sh = field_22790
            // The offset is measured from the top-left corner, but config stores the center, so
            // half the size is added back. Example: width 320, defaultWidth 100 and x 0.5 give
            // left 110. Grabbing at 130 sets offset 20. Dragging to 200 gives newX 200 − 20 + 50 =
            // 230 and x = 230 / 320 = 0.71875.
            val newX = click.comp_4798() - dragOffsetX + el.defaultWidth / 2
            val newY = click.comp_4799() - dragOffsetY + el.defaultHeight / 2
            // Clamping to 0..1 keeps the center on screen, though up to half the element can still
            // stick out.
            el.config.x = class_3532.method_15350(newX / sw, 0.0, 1.0)
            el.config.y = class_3532.method_15350(newY / sh, 0.0, 1.0)
            el.config.userPositioned = true
            return true
        }
        return super.method_25403(click, dx, dy)
    }

    override fun method_25406(click: class_11909): Boolean {
        if (click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) dragged = null
        return super.method_25406(click)
    }

    override fun method_25404(input: class_11908): Boolean {
        // Escape goes through method_25419 so the save and overlay cleanup run.
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
            method_25419(); return true
        }
        return super.method_25404(input)
    }

    // -- Drawing -------------------------------------------------------------

    private fun drawOverlay(g: class_332, sw: Int, sh: Int) {
        for (el in HudManager.elements) {
            if (!el.enabled) continue
            val (left, top) = elementRect(el)
            // floating name tag (does not affect layout)
            g.method_25303(field_22793, el.displayName, left, top - field_22793.field_2000 - 2, 0xFFFFFFFF.toInt())
        }
        // editor helper text
        if (ConfigManager.config.showEditorHint) {
            val hint = class_2561.method_43471("lunarhud.editor.dragHint").string
            // Centered by subtracting the hint's measured width from the width the caller passes
            // in.
            g.method_25303(field_22793, hint, (sw - field_22793.method_1727(hint)) / 2, 4, 0xFFFFFFFF.toInt())
        }
    }

    // -- Geometry ------------------------------------------------------------

    private fun elementRect(el: HudElement): Pair<Int, Int> {
        // Config x/y are fractions of the screen size that mark the element's center. Truncating
        // to Int can lose part of a pixel, e.g. 0.5 × 321 = 160.5 becomes 160.
        val centerX = (el.config.x * field_22789).toInt()
        val centerY = (el.config.y * field_22790).toInt()
        val left = centerX - el.defaultWidth / 2
        val top = centerY - el.defaultHeight / 2
        return left to top
    }

    /**
     * Returns the first enabled element, in HudManager.elements order, whose box holds the point.
     * Edges are inclusive, so left 110 and width 100 match x from 110 to 210. Where elements
     * overlap, the earlier one in the list wins.
     */
    private fun findElementAt(x: Int, y: Int): HudElement? {
        for (el in HudManager.elements) {
            if (!el.enabled) continue
            val (left, top) = elementRect(el)
            if (x >= left && x <= left + el.defaultWidth &&
                y >= top && y <= top + el.defaultHeight
            ) return el
        }
        return null
    }
}
