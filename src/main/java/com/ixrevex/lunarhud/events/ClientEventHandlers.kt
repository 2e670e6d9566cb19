package com.ixrevex.lunarhud.events

import com.ixrevex.lunarhud.LunarHudMod
import com.ixrevex.lunarhud.hud.LastHitTracker
import com.ixrevex.lunarhud.hud.elements.CpsTracker
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.event.player.AttackEntityCallback
import net.minecraft.class_1269

/**
 * Fabric-API event handlers.
 *  - tracks attack-target distance (Reach)
 *  - counts left/right clicks (CPS)
 */
object ClientEventHandlers {

    /** Previous key-held state, used for press-edge detection in [registerClientTickHandler]. */
    private var prevAttackDown = false
    private var prevUseDown = false

    fun register() {
        registerAttackHandler()
        registerClientTickHandler()

        LunarHudMod.LOGGER.info("[{}] Client event handlers registered", LunarHudMod.MOD_NAME)
    }

    /**
     * Fires when the local player's hit registers on an entity.
     * We measure the distance to feed the Reach HUD element.
     *
     * Always returns PASS so other handlers (and vanilla) still see the event.
     */
    private fun registerAttackHandler() {
        AttackEntityCallback.EVENT.register { player, _, _, entity, _ ->
            if (player != null) {
                val distance = player.method_5739(entity).toDouble()
                LastHitTracker.update(distance)
                LunarHudMod.LOGGER.debug(
                    "[{}] Reach updated: {} blocks",
                    LunarHudMod.MOD_NAME, String.format("%.2f", distance),
                )
            }
            class_1269.field_5811
        }
    }

    /**
     * Poll the attack/use key state on every client tick and count the press edges,
     * so clicks that don't hit an entity are counted too.
     */
    private fun registerClientTickHandler() {
        ClientTickEvents.END_CLIENT_TICK.register { client ->
            val opts = client.field_1690 ?: return@register
            val attackDown = opts.field_1886.method_1434()
            val useDown = opts.field_1904.method_1434()

            // Counts only the press edge, so a key held over many ticks counts once; a press and
            // release that both fall between two tick polls is never seen.
            if (attackDown && !prevAttackDown) CpsTracker.onLeftClick()
            if (useDown && !prevUseDown) CpsTracker.onRightClick()

            // Saved after the comparison so the next tick compares against this tick's state.
            prevAttackDown = attackDown
            prevUseDown = useDown
        }
    }
}
