/*
 * Top-level saved settings: a map of element settings keyed by element id, plus editor and
 * default-colour options. Every field has a default, so a missing key decodes.
 */
package com.ixrevex.lunarhud.config

import kotlinx.serialization.Serializable

@Serializable
data class HudConfig(
    val schemaVersion: Int = 1,
    val elements: MutableMap<String, HudElementConfig> = mutableMapOf(),
    var editorOverlayColor: Int = 0xA0303030.toInt(), // translucent dark gray
    var showEditorHint: Boolean = true,
    var defaultAccentColor: Int = 0xFFFFFFFF.toInt(),
    var defaultTextColor: Int = 0xFFFFFFFF.toInt()
) {
    companion object {
        fun default() = HudConfig()
    }
}
