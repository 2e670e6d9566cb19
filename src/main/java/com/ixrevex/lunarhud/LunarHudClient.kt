/*
 * Runs client startup in a fixed order and registers a JVM shutdown hook that writes the config
 * back to disk. The config is loaded before HUD, keybind and event setup, so any of them that
 * reads ConfigManager.config sees the stored values.
 */
package com.ixrevex.lunarhud

import com.ixrevex.lunarhud.config.ConfigManager
import com.ixrevex.lunarhud.events.ClientEventHandlers
import com.ixrevex.lunarhud.hud.HudManager
import com.ixrevex.lunarhud.keybinds.ModKeybinds
import net.fabricmc.api.ClientModInitializer

object LunarHudClient : ClientModInitializer {

    override fun onInitializeClient() {
        LunarHudMod.LOGGER.info("[${LunarHudMod.MOD_NAME}] Initializing client side")

        // Load configuration
        ConfigManager.load()

        // Initialize HUD elements
        HudManager.initialize()

        // Register keybinds
        ModKeybinds.register()

        // Register client event handlers
        ClientEventHandlers.register()

        // Save config on shutdown
        Runtime.getRuntime().addShutdownHook(Thread {
            // The hook runs on its own thread at JVM exit, and save catches and logs its own
            // errors.
            ConfigManager.save()
        })

        LunarHudMod.LOGGER.info("[${LunarHudMod.MOD_NAME}] Client init complete. ${HudManager.elements.size} HUD elements registered.")
    }
}
