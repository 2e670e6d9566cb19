/*
 * Registers four key bindings and hooks onTick to the end of every client tick, where key presses
 * become HUD and movement actions. Each tick, onTick compares every binding's held state with its
 * state on the previous tick, so a key acts once per press however long it is held. The sprint and
 * sneak keys flip flags in ToggleStateManager, and while a flag is set, onTick passes true to the
 * matching player method every tick. The editor key flips HudManager.editorMode and opens or
 * closes the editor screen, saving the config when it closes. The last key flips
 * HudManager.hideAll.
 */
package com.ixrevex.lunarhud.keybinds

import com.ixrevex.lunarhud.LunarHudMod
import com.ixrevex.lunarhud.config.ConfigManager
import com.ixrevex.lunarhud.editor.HudEditorScreen
import com.ixrevex.lunarhud.hud.HudManager
import com.ixrevex.lunarhud.hud.elements.ToggleStateManager
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3675
import org.lwjgl.glfw.GLFW

object ModKeybinds {
    private val CATEGORY = class_304.class_11900.field_62556

    /**
     * Default keys are right shift here, then G, V and F8 below, all in one shared category.
     */
    private val editorKey: class_304 = class_304(
        "key.lunarhud.editor",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_RIGHT_SHIFT,
        CATEGORY
    )

    private val toggleSprintKey: class_304 = class_304(
        "key.lunarhud.toggleSprint",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_G,
        CATEGORY
    )

    private val toggleSneakKey: class_304 = class_304(
        "key.lunarhud.toggleSneak",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_V,
        CATEGORY
    )

    private val toggleAllKey: class_304 = class_304(
        "key.lunarhud.toggleAll",
        class_3675.class_307.field_1668,
        GLFW.GLFW_KEY_F8,
        CATEGORY
    )

    /**
     * Each key's held state on the previous tick. These start false, so a key already held on the
     * first tick counts as one press.
     */
    private var prevEditor = false
    private var prevSprint = false
    private var prevSneak = false
    private var prevToggleAll = false

    fun register() {
        KeyBindingHelper.registerKeyBinding(editorKey)
        KeyBindingHelper.registerKeyBinding(toggleSprintKey)
        KeyBindingHelper.registerKeyBinding(toggleSneakKey)
        KeyBindingHelper.registerKeyBinding(toggleAllKey)

        ClientTickEvents.END_CLIENT_TICK.register { onTick(it) }

        LunarHudMod.LOGGER.info("[{}] Keybinds registered", LunarHudMod.MOD_NAME)
    }

    private fun onTick(client: class_310) {
        // Each key acts only on the tick it goes from released to pressed
        val editorNow = editorKey.method_1434()
        if (editorNow && !prevEditor) toggleEditor(client)
        prevEditor = editorNow

        val sprintNow = toggleSprintKey.method_1434()
        if (sprintNow && !prevSprint) ToggleStateManager.toggleSprint()
        prevSprint = sprintNow

        val sneakNow = toggleSneakKey.method_1434()
        if (sneakNow && !prevSneak) ToggleStateManager.toggleSneak()
        prevSneak = sneakNow

        val toggleAllNow = toggleAllKey.method_1434()
        if (toggleAllNow && !prevToggleAll) HudManager.hideAll = !HudManager.hideAll
        prevToggleAll = toggleAllNow

        // With no player nothing is sent, but the flags keep their values. While a flag is off,
        // this handler makes no call, so it never switches the movement off itself.
        val player = client.field_1724
        if (player != null) {
            if (ToggleStateManager.sprinting) player.method_5728(true)
            if (ToggleStateManager.sneaking) player.method_5660(true)
        }
    }

    /**
     * editorMode is flipped first and then picks the branch. Closing passes null in place of a
     * screen and then saves the config, so the layout edited in the open screen is written out.
     */
    private fun toggleEditor(client: class_310) {
        HudManager.editorMode = !HudManager.editorMode
        if (HudManager.editorMode) {
            client.method_1507(HudEditorScreen())
            LunarHudMod.LOGGER.info("[{}] HUD editor opened", LunarHudMod.MOD_NAME)
        } else {
            client.method_1507(null)
            ConfigManager.save()
            LunarHudMod.LOGGER.info("[{}] HUD editor closed, config saved", LunarHudMod.MOD_NAME)
        }
    }
}
