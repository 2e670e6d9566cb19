/*
 * Drives the HUD editor through the shared Game launcher. Each test opens the editor with Right
 * Shift. resetAndClose then clicks Reset at 900,520 and presses Escape, so the next test starts
 * from default positions with no screen open. Tests that close the editor themselves call
 * openEditor again at their end, so the teardown still finds it open. Positions read from fps().x
 * and y are fractions of the 960 x 540 screen, and saves are checked by reading Game.configFile.
 */
package com.ixrevex.lunarhud.editor

import com.ixrevex.lunarhud.Game
import com.ixrevex.lunarhud.Game.click
import com.ixrevex.lunarhud.Game.escape
import com.ixrevex.lunarhud.Game.screen
import com.ixrevex.lunarhud.hud.HudManager
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/** The editor on a 960 x 540 screen; the FPS element's box is 857..927 x 16..38 until moved. */
class EditorTest {
    /**
     * Keeps the text draw calls of the 60th frame and cuts each down to the string between its
     * first quote and its closing quote.
     */
    private fun labels() = Game.frame().filter { it.startsWith("text") }.map { it.substringAfter("\"").dropLast(1) }
    private fun fps() = HudManager.byId("fps")!!.config

    @BeforeTest
    fun openEditor() {
        Game.press("RIGHT_SHIFT")
        assertEquals("HudEditorScreen", screen())
    }

    @AfterTest
    fun resetAndClose() {
        click(900, 520)
        escape()
        assertEquals("none", screen())
    }

    @Test
    fun editorDrawsNameTagsHintAndButtons() {
        val labels = labels()
        assertTrue(labels.containsAll(listOf("Keystrokes", "FPS", "Armor", "Reach", "Toggle Sprint/Sneak")))
        assertFalse("CPS Counter" in labels)
        assertTrue(labels.containsAll(listOf("Drag to move, right-click for settings", "Reset", "Save", "Hide all")))
    }

    @Test
    fun dragMovesAnElementAndEscapeSavesIt() {
        val before = HudManager.elements.map { it.config.x to it.config.y }
        // The press at 500,150 hits no element, so dragging from there must leave every position
        // unchanged.
        Game.send("mouse left down 500 150", "mouse drag 600 200", "mouse left up 600 200")
        assertEquals(before, HudManager.elements.map { it.config.x to it.config.y })

        // Grabbed 13 px right of the left edge: the centre lands at 500 - 13 + 35 = 522.
        Game.send("mouse left down 870 25", "mouse drag 600 100", "mouse drag 500 300", "mouse left up 500 300")
        // 522 / 960 is 0.54375, the value looked for in the saved file later. For y, the grab is 9
        // px below the box top at 16 and the box is 22 px high, so the centre lands at 300 - 9 +
        // 11 = 302.
        assertEquals(522.0 / 960, fps().x)
        assertEquals(302.0 / 540, fps().y)
        assertTrue(fps().userPositioned)
        escape()
        assertEquals("none", screen())
        assertTrue("\"x\": 0.54375" in Files.readString(Game.configFile))
        openEditor()
    }

    @Test
    fun rightClickOpensTheElementSettings() {
        click(870, 25, "right")
        assertEquals("HudElementSettingsScreen", screen())
        assertTrue("FPS Settings" in labels())
        escape()
        assertEquals("HudEditorScreen", screen())
    }

    @Test
    fun hideAllFlipsTheHudAndItsLabel() {
        // 145,520 is the Hide all button. With everything hidden, only the three buttons' labels
        // are drawn; the second click brings back the FPS text, its name tag and the Hide all
        // label.
        click(145, 520)
        assertEquals(listOf("Reset", "Save", "Show all"), labels())
        click(145, 520)
        assertTrue(labels().containsAll(listOf("FPS: 60", "FPS", "Hide all")))
    }

    @Test
    fun resetRestoresDefaultsAndSaveSavesAndCloses() {
        Game.send("mouse left down 870 25", "mouse drag 500 300", "mouse left up 500 300")
        fps().scale = 2.0
        click(900, 520)
        // 0.93 is the FPS element's default x; cps, which starts disabled, is still disabled after
        // Reset.
        assertEquals(0.93, fps().x)
        assertEquals(1.0, fps().scale)
        assertFalse(fps().userPositioned)
        assertFalse(HudManager.byId("cps")!!.enabled)

        Game.send("mouse left down 870 25", "mouse drag 500 300", "mouse left up 500 300")
        // The file is deleted first, so whatever it holds afterwards can only have come from the
        // Save button at 50,520.
        Files.deleteIfExists(Game.configFile)
        click(50, 520)
        assertEquals("none", screen())
        assertTrue("\"x\": 0.54375" in Files.readString(Game.configFile))
        openEditor()
    }

    @Test
    fun modMenuFactoryOpensTheEditor() {
        // Escape comes first so that no screen is open; the launcher passes the current screen to
        // the factory as its parent.
        escape()
        Game.send("modmenu")
        assertEquals("HudEditorScreen", screen())
    }
}
