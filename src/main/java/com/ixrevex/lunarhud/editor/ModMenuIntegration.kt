/*
 * Gives Mod Menu a factory that builds a new HudEditorScreen and ignores the parent screen it is
 * passed.
 */
package com.ixrevex.lunarhud.editor

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi

/** Integration with Mod Menu. */
class ModMenuIntegration : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<*> =
        ConfigScreenFactory<HudEditorScreen> { HudEditorScreen() }
}
