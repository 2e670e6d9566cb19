/*
 * Saved settings for one HUD element, where only id is required. ConfigManager.getOrCreate
 * replaces accentColor and textColor with the global defaults, so the amber accent applies only
 * when default(id) is called directly.
 */
package com.ixrevex.lunarhud.config

import kotlinx.serialization.Serializable

@Serializable
data class HudElementConfig(
    val id: String,
    var enabled: Boolean = true,
    var x: Double = 0.5,
    var y: Double = 0.5,
    var scale: Double = 1.0,
    var backgroundColor: Int = 0x80000000.toInt(), // translucent black
    var accentColor: Int = 0xFFFFAA00.toInt(), // amber
    var textColor: Int = 0xFFFFFFFF.toInt(), // white
    var cornerRadius: Int = 0,
    var backgroundOpacity: Double = 0.7,
    var userPositioned: Boolean = false,
    var showBackgroundInGame: Boolean = false
) {
    companion object {
        fun default(id: String) = HudElementConfig(id = id)
    }
}
