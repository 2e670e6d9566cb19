package com.ixrevex.lunarhud.hud

import com.ixrevex.lunarhud.LunarHudMod
import com.ixrevex.lunarhud.config.ConfigManager
import com.ixrevex.lunarhud.hud.elements.ArmorHud
import com.ixrevex.lunarhud.hud.elements.CoordinatesHud
import com.ixrevex.lunarhud.hud.elements.CpsCounterHud
import com.ixrevex.lunarhud.hud.elements.CrosshairHud
import com.ixrevex.lunarhud.hud.elements.FpsHud
import com.ixrevex.lunarhud.hud.elements.KeystrokesHud
import com.ixrevex.lunarhud.hud.elements.PingHud
import com.ixrevex.lunarhud.hud.elements.PotionHud
import com.ixrevex.lunarhud.hud.elements.ReachHud
import com.ixrevex.lunarhud.hud.elements.ToggleSprintHud

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_9779

/**
 * Central registry and renderer for all HUD elements. Hooks into
 * Fabric's [HudRenderCallback] to render after the vanilla HUD.
 */
object HudManager {
    /**
     * Iteration order is render order: elements registered later are drawn after earlier ones.
     */
    val elements: MutableList<HudElement> = mutableListOf()

    /** Whether the HUD editor is active. */
    @Volatile
    var editorMode: Boolean = false

    /** Global HUD hide — when true, no HUD elements render. */
    @Volatile
    var hideAll: Boolean = false

    /** Draws editor overlays after all elements, given the screen width and height. */
    var editorOverlayDrawer: ((class_332, Int, Int) -> Unit)? = null

    /**
     * Call once; each call adds another render callback and a second copy of every element.
     */
    fun initialize() {
        register(KeystrokesHud())
        register(CpsCounterHud(), enabledByDefault = false)
        register(FpsHud())
        register(PingHud())
        register(CoordinatesHud())
        register(ArmorHud())
        register(PotionHud())
        register(ReachHud())
        register(CrosshairHud())
        register(ToggleSprintHud())

        HudRenderCallback.EVENT.register { drawContext, tickCounter ->
            onHudRender(drawContext, tickCounter)
        }

        LunarHudMod.LOGGER.info("[{}] Registered {} HUD elements", LunarHudMod.MOD_NAME, elements.size)
    }

    /** Ids of the elements registered as disabled by default. */
    private val disabledByDefault = mutableSetOf<String>()

    private fun register(element: HudElement, enabledByDefault: Boolean = true) {
        if (!enabledByDefault) disabledByDefault += element.id
        rebind(element)
        elements.add(element)
    }

    /** Unless the user has positioned the element, its enabled state is reset to the default. */
    fun rebind(element: HudElement) {
        val config = ConfigManager.getOrCreate(element.id)
        if (!config.userPositioned) {
            config.enabled = element.id !in disabledByDefault
        }
        element.bind(config)
    }

    private fun onHudRender(drawContext: class_332, tickCounter: class_9779) {
        val client = class_310.method_1551()

        // Without a player nothing is drawn, not even the editor overlay.
        if (client.field_1724 == null) return
        if (hideAll) return

        // Any failure to find or call getTickDelta gives 0f instead of aborting the frame.
        val tickDelta = try {
            tickCounter.javaClass.getDeclaredMethod("getTickDelta")
                .apply { isAccessible = true }
                .invoke(tickCounter) as Float
        } catch (e: Exception) {
            0f
        }

        val ctx = HudContext.fromClient(client, drawContext, tickDelta)

        for (el in elements) {
            // A failing element is logged by message only and skipped, so the rest still render.
            try {
                el.render(ctx)
            } catch (e: Exception) {
                LunarHudMod.LOGGER.error("[{}] Failed to render HUD '{}': {}", LunarHudMod.MOD_NAME, el.id, e.message)
            }
        }

        // Drawn last so editor overlays sit above every element.
        editorOverlayDrawer?.invoke(drawContext, ctx.screenWidth, ctx.screenHeight)
    }

    /**
     * Returns the first element with this id, or null when none matches.
     */
    fun byId(id: String): HudElement? = elements.find { it.id == id }
}
