/*
 * Owns the one in-memory HudConfig and moves it to and from lunarhud.json in the Fabric config
 * directory. load replaces the whole object, getOrCreate and resetAll change its element map in
 * place, and only save writes to disk.
 */
package com.ixrevex.lunarhud.config

import com.ixrevex.lunarhud.LunarHudMod
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import net.fabricmc.loader.api.FabricLoader
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption

object ConfigManager {

    private val json = Json {
        prettyPrint = true
        encodeDefaults = true
        // ignoreUnknownKeys lets a file with extra fields still load, and encodeDefaults writes
        // every field even when it is unchanged.
        ignoreUnknownKeys = true
    }

    private val configDir: Path = FabricLoader.getInstance().configDir
    private val configFile: Path = configDir.resolve("lunarhud.json")
    private val tempFile: Path = configDir.resolve("lunarhud.json.tmp")

    /**
     * Outside this object the reference is read-only, so only load can swap it; callers still
     * change the object's own var fields directly.
     */
    var config: HudConfig = HudConfig.default()
        private set

    fun load() {
        try {
            if (Files.exists(configFile)) {
                val raw = Files.readString(configFile)
                config = json.decodeFromString<HudConfig>(raw)
                LunarHudMod.LOGGER.info("[${LunarHudMod.MOD_NAME}] Loaded config from $configFile")
            } else {
                config = HudConfig.default()
                LunarHudMod.LOGGER.info("[${LunarHudMod.MOD_NAME}] No config found, using defaults.")
            }
        } catch (e: Exception) {
            LunarHudMod.LOGGER.error("[${LunarHudMod.MOD_NAME}] Failed to load config: ${e.message}", e)
            config = HudConfig.default()
        }
    }

    fun save() {
        try {
            if (!Files.exists(configDir)) {
                Files.createDirectories(configDir)
            }
            val raw = json.encodeToString(config)
            Files.writeString(tempFile, raw)
            // Writing to the temp file and then moving it means lunarhud.json holds either the old
            // or the new full text; if ATOMIC_MOVE is unsupported, the move throws and is only
            // logged.
            Files.move(tempFile, configFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
        } catch (e: Exception) {
            LunarHudMod.LOGGER.error("[${LunarHudMod.MOD_NAME}] Failed to save config: ${e.message}", e)
        }
    }

    /**
     * A new entry takes the current global default colours rather than the element defaults, and
     * stays in memory until save runs.
     */
    fun getOrCreate(id: String): HudElementConfig {
        return config.elements.getOrPut(id) {
            HudElementConfig.default(id).also {
                it.accentColor = config.defaultAccentColor
                it.textColor = config.defaultTextColor
            }
        }
    }

    fun resetAll() {
        config.elements.clear()
        save()
    }
}
