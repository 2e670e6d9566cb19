/*
 * Holds the mod's identity constants and the shared logger that both entry points use; the
 * common-side initializer only logs, and the features are started by the client initializer.
 */
package com.ixrevex.lunarhud

import net.fabricmc.api.ModInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object LunarHudMod : ModInitializer {

    const val MOD_ID = "lunarhud"
    const val MOD_NAME = "Lunar Hud"
    const val MOD_VERSION = "1.0.0"
    const val MOD_AUTHOR = "HudDev"

    val LOGGER: Logger = LoggerFactory.getLogger(MOD_NAME)

    override fun onInitialize() {
        LOGGER.info("[$MOD_NAME] v$MOD_VERSION by $MOD_AUTHOR - initializing common side")
        LOGGER.info("[$MOD_NAME] Common init complete. Client features will load on client.")
    }
}
