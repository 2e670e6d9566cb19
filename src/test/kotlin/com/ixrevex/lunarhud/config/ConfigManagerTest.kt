/*
 * Exercises ConfigManager against lunarhud.json in the loader's config directory. Saving then
 * loading must keep element and global fields. A missing or unreadable file must give
 * HudConfig.default(). Unknown keys are skipped, and resetAll drops the elements while keeping the
 * global fields. removeFile deletes the file after every test, so each test either writes its own
 * file or starts from none.
 */
package com.ixrevex.lunarhud.config

import net.fabricmc.loader.api.FabricLoader
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class ConfigManagerTest {
    private val file = FabricLoader.getInstance().configDir.resolve("lunarhud.json")

    @AfterTest
    fun removeFile() {
        Files.deleteIfExists(file)
    }

    private fun write(raw: String) {
        Files.createDirectories(file.parent)
        Files.writeString(file, raw)
    }

    @Test
    fun savedConfigIsReadBack() {
        ConfigManager.load()
        ConfigManager.getOrCreate("fps").apply { x = 0.25; userPositioned = true; cornerRadius = 4 }
        ConfigManager.config.showEditorHint = false
        ConfigManager.save()
        assertTrue(Files.exists(file))
        // The lunarhud.json.tmp sibling must be gone once save has returned.
        assertFalse(Files.exists(file.resolveSibling("lunarhud.json.tmp")))

        ConfigManager.load()
        val fps = ConfigManager.config.elements.getValue("fps")
        assertEquals(0.25, fps.x)
        assertEquals(4, fps.cornerRadius)
        assertTrue(fps.userPositioned)
        assertFalse(ConfigManager.config.showEditorHint)
    }

    @Test
    fun absentOrUnreadableFileGivesDefaults() {
        ConfigManager.load()
        assertEquals(HudConfig.default(), ConfigManager.config)
        // The second text is valid JSON, but its fps entry has no id; it must still give the full
        // defaults rather than a partial load.
        for (raw in listOf("{ not json", """{"elements": {"fps": {"x": 0.1}}}""")) {
            write(raw)
            // getOrCreate changes the in-memory config first, so the assert after load proves that
            // load replaced it rather than keeping the old state.
            ConfigManager.getOrCreate("ping")
            ConfigManager.load()
            assertEquals(HudConfig.default(), ConfigManager.config, raw)
        }
    }

    @Test
    fun unknownKeysAreSkipped() {
        write("""{"future": [1, 2], "showEditorHint": false, "elements": {"fps": {"id": "fps", "x": 0.3, "glow": true}}}""")
        ConfigManager.load()
        assertFalse(ConfigManager.config.showEditorHint)
        assertEquals(0.3, ConfigManager.config.elements.getValue("fps").x)
    }

    @Test
    fun resetAllClearsElementsAndKeepsGlobalFields() {
        write("""{"defaultTextColor": -16777216, "editorOverlayColor": 5, "elements": {"fps": {"id": "fps", "scale": 2.0}}}""")
        ConfigManager.load()
        ConfigManager.resetAll()
        ConfigManager.load()
        assertTrue(ConfigManager.config.elements.isEmpty())
        assertEquals(-16777216, ConfigManager.config.defaultTextColor)
        assertEquals(5, ConfigManager.config.editorOverlayColor)
        // A newly created element takes its text colour from the kept defaultTextColor: -16777216
        // is 0xFF000000, opaque black.
        assertEquals(-16777216, ConfigManager.getOrCreate("fps").textColor)
    }
}
