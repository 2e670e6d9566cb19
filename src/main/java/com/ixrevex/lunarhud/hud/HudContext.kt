package com.ixrevex.lunarhud.hud

import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332

/**
 * Snapshot of everything an element may need to render.
 */
data class HudContext(
    val client: class_310,
    val drawContext: class_332,
    val tickDelta: Float,
    val screenWidth: Int,
    val screenHeight: Int,
    // FPS as reported by the client.
    val fps: Int,
    /** Local player's ping ms, or 0 if unknown. */
    val pingMs: Int,
    /** Player position. */
    val playerX: Double,
    val playerY: Double,
    val playerZ: Double,
    val playerBiome: String,
    /** Distance of the most recent hit (block units). */
    val lastHitDistance: Double,
    val isSprinting: Boolean,
    val isSneaking: Boolean,
) {
    /**
     * A getter, so the client's field is read again on each access rather than captured in the
     * snapshot.
     */
    val textRenderer: class_327 get() = client.field_1772

    companion object {
        fun fromClient(client: class_310, drawContext: class_332, tickDelta: Float): HudContext {
            val player = client.field_1724
            val world = client.field_1687
            val sw = client.method_22683().method_4486()
            val sh = client.method_22683().method_4502()
            val fps = client.method_47599()
            // Ping is the local player's entry in the network handler's player list.
            val pingMs = client.method_1562()?.method_2880()
                ?.firstOrNull { it.method_2966()?.id() == player?.method_5667() }
                ?.method_2959() ?: 0

            // With no player, position falls back to 0.0 on every axis, along with not sprinting
            // and not sneaking.
            val px = player?.method_23317() ?: 0.0
            val py = player?.method_23318() ?: 0.0
            val pz = player?.method_23321() ?: 0.0
            // Without a player and a world, or if the lookup throws, the biome is "unknown"
            // instead of failing the whole snapshot.
            val biome: String = if (player != null && world != null) {
                try {
                    world.method_23753(player.method_24515()).method_55840()
                } catch (_: Exception) {
                    "unknown"
                }
            } else "unknown"

            // Read once per snapshot, so this is the last recorded hit distance, which may be from
            // long ago.
            val lastHit = LastHitTracker.lastDistance

            return HudContext(
                client = client, drawContext = drawContext, tickDelta = tickDelta,
                screenWidth = sw, screenHeight = sh,
                fps = fps, pingMs = pingMs,
                playerX = px, playerY = py, playerZ = pz,
                playerBiome = biome, lastHitDistance = lastHit,
                isSprinting = player?.method_5624() ?: false,
                isSneaking = player?.method_5715() ?: false,
            )
        }
    }
}
