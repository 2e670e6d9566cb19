/*
 * Opens the FPS element's settings panel before each test, with Right Shift and then a right-click
 * on the element. Its buttons are clicked at fixed spots in the 380..580 column: row 205 is
 * Enabled, 230 Scale, 255 the position reset and 280 the background toggle. Row 305 holds the
 * accent and text colour buttons side by side, and 345 saves and goes back to the editor. The
 * mod's state is shared by every test in the JVM, so a test that changes what other tests read
 * sets it back by hand.
 */
package com.ixrevex.lunarhud.editor

import com.ixrevex.lunarhud.Game
import com.ixrevex.lunarhud.Game.click
import com.ixrevex.lunarhud.Game.escape
import com.ixrevex.lunarhud.Game.screen
import com.ixrevex.lunarhud.hud.HudManager
import java.nio.file.Files
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/** The settings panel on a 960 x 540 screen: its buttons are 200 px wide from x 380, rows from y 195. */
class ElementSettingsTest {
    /**
     * Takes the one drawn string in the last frame that starts with prefix; single fails if that
     * label is missing or appears twice.
     */
    private fun label(prefix: String) = Game.frame().map { it.substringAfter("\"").dropLast(1) }.single { it.startsWith(prefix) }
    private val fps get() = HudManager.byId("fps")!!.config

    /** Opens the editor and right-clicks the FPS element (box 857..927 x 16..38). */
    @BeforeTest
    fun openFpsSettings() {
        Game.press("RIGHT_SHIFT")
        click(870, 25, "right")
        assertEquals("HudElementSettingsScreen", screen())
    }

    @Test
    fun scaleStepsThroughItsCycleAndWraps() {
        val seen = (1..6).map { click(480, 230); label("Scale") }
        assertEquals(listOf("1.25x", "1.50x", "2.00x", "0.50x", "0.75x", "1.00x").map { "Scale: $it" }, seen)
        // 0.9 is not one of the cycle's steps; the next click must still give 0.5.
        fps.scale = 0.9
        click(480, 230)
        assertEquals(0.5, fps.scale)
        escape()
    }

    @Test
    fun colourButtonsStepThroughThePaletteWithLabelAndSwatch() {
        // Two clicks on the accent button and one on the text button. Each label then names its
        // new colour, and a 3 x 3 swatch in that colour is filled beside it.
        click(420, 305)
        click(420, 305)
        click(530, 305)
        val frame = Game.frame()
        assertTrue(frame.any { it.endsWith("\"Accent: #FF5555\"") } && frame.any { it.endsWith("\"Text: #000000\"") })
        assertTrue("fill 376 301 379 304 #FFFF5555" in frame)
        assertTrue("fill 481 301 484 304 #FF000000" in frame)
        assertEquals(0xFFFF5555.toInt(), fps.accentColor)
        escape()
    }

    @Test
    fun positionResetAndBackgroundToggle() {
        escape()
        Game.send("mouse left down 870 25", "mouse drag 500 300", "mouse left up 500 300")
        click(500, 300, "right")
        // A right-click at the spot where the element was dropped reopens its settings, and the
        // position reset puts back the default 0.93, 0.05.
        click(480, 255)
        assertEquals(0.93 to 0.05, fps.x to fps.y)

        click(480, 280)
        assertEquals("Background in game: ON", label("Background"))
        Files.deleteIfExists(Game.configFile)
        // The file is deleted first, so finding showBackgroundInGame true in it afterwards shows
        // that this button saved it.
        click(480, 345)
        assertEquals("HudEditorScreen", screen())
        assertTrue("\"showBackgroundInGame\": true" in Files.readString(Game.configFile))
        escape()
        // In game, the FPS box (857..927 x 16..38) gets its background.
        assertTrue(Game.frame().any { it.startsWith("fill 857 16 927 38 ") })
    }

    @Test
    fun disabledElementStopsDrawingInGame() {
        click(480, 205)
        assertEquals("Enabled: OFF", label("Enabled"))
        Files.deleteIfExists(Game.configFile)
        escape()
        assertEquals("HudEditorScreen", screen())
        assertTrue("\"enabled\": false" in Files.readString(Game.configFile))
        escape()
        // With enabled false, no draw call of the in-game frame mentions FPS. The flag is then set
        // back by hand, because no teardown restores it.
        assertFalse(Game.frame().any { "FPS" in it })
        fps.enabled = true
    }
}
