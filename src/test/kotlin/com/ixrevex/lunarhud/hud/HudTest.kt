/*
 * Renders in-game frames through the shared Game launcher and checks each HUD element by its draw
 * calls. It covers keystroke tiles, the colour tiers for FPS and ping, coordinates and the biome
 * name, armor bars, potion lines, reach, the crosshair and the toggle status. A text draw call
 * ends with the colour and then the quoted string, and a fill call is x1 y1 x2 y2 followed by an
 * #AARRGGBB colour. World state is set by launcher commands sent in the same call as the frame.
 */
package com.ixrevex.lunarhud.hud

import com.ixrevex.lunarhud.Game
import com.ixrevex.lunarhud.util.ColorUtil
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class HudTest {
    private fun texts(frame: List<String>) = frame.filter { it.startsWith("text") }

    @Test
    fun keystrokesLightenHeldKeys() {
        // The keys are released in the same send, right after the frame, so only the returned
        // frame shows them held. The held W and RMB tiles must have red above 200, while A's red
        // is 0.
        val frame = Game.send("key W down", "mouse right down 0 0", "frame 60", "key W up", "mouse right up 0 0")
        assertTrue(ColorUtil.red(Game.tileColor(frame, "W")) > 200)
        assertTrue(ColorUtil.red(Game.tileColor(frame, "RMB")) > 200)
        assertEquals(0, ColorUtil.red(Game.tileColor(frame, "A")))
        assertTrue(frame.any { it.endsWith("\"0 CPS\"") })
    }

    @Test
    fun fpsAndPingTakeTheirColourTier() {
        // Runs the setup commands and one frame, then takes the single text line whose quoted
        // string starts with prefix.
        fun line(prefix: String, vararg setup: String) = texts(Game.send(*setup, "frame 60")).single { "\"$prefix" in it }
        // The low FPS and the high ping get #FFFF5555, the middle values #FFFFAA00, and high FPS
        // and low ping #FF55FF55.
        assertTrue(line("FPS", "fps 20").endsWith("#FFFF5555 \"FPS: 20\""))
        assertTrue(line("FPS", "fps 45").endsWith("#FFFFAA00 \"FPS: 45\""))
        assertTrue(line("FPS", "fps 144").endsWith("#FF55FF55 \"FPS: 144\""))
        assertTrue(line("Ping", "ping 30").endsWith("#FF55FF55 \"Ping: 30ms\""))
        assertTrue(line("Ping", "ping 120").endsWith("#FFFFAA00 \"Ping: 120ms\""))
        assertTrue(line("Ping", "ping 300").endsWith("#FFFF5555 \"Ping: 300ms\""))
    }

    @Test
    fun coordinatesShowPositionAndBiome() {
        val frame = texts(Game.send("player 12.7 70 -3.2", "biome minecraft:dark_forest", "frame 60"))
        // 12.7 and -3.2 show as 12 and -3, their whole parts toward zero. The biome id's path is
        // shown title-cased, as Dark Forest.
        assertTrue(frame.any { it.endsWith("\"XYZ: 12 70 -3\"") })
        assertTrue(frame.any { it.endsWith("\"Dark Forest\"") })
    }

    @Test
    fun armorShowsItemsBarsAndPlaceholders() {
        val frame = Game.send("armor head minecraft:diamond_helmet 100 400", "armor feet minecraft:iron_boots 350 400", "frame 60", "armor head none", "armor feet none")
        val items = frame.filter { it.startsWith("item") }
        assertEquals(listOf("minecraft:diamond_helmet", "minecraft:iron_boots"), items.map { it.substringAfterLast(" ") })
        // Full-width black track, then the fill: 75% green over 16 px, 12.5% red.
        val helmetX = items[0].split(" ")[1].toInt()
        // The helmet's 100 of 400 damage leaves 75%, so its green fill runs from the item's x to
        // 12 px on. The boots' 350 of 400 leaves 12.5%, so their red fill is 2 px wide.
        assertTrue(frame.any { it.startsWith("fill $helmetX ") && it.split(" ")[3].toInt() == helmetX + 12 && it.endsWith("#FF55FF55") })
        assertTrue(frame.any { it.endsWith("#FFFF5555") && it.split(" ").let { f -> f[3].toInt() - f[1].toInt() == 2 } })
        // Two rounded placeholders, each with one middle band of 16 - 2 * 3 rows.
        assertEquals(2, frame.count { it.endsWith("#20000000") && it.split(" ").let { f -> f[4].toInt() - f[2].toInt() == 10 } })
        // Both slots were emptied in the same send after the frame, so a new frame draws no item.
        assertTrue(Game.frame().none { it.startsWith("item") })
    }

    @Test
    fun potionsListUpToFiveEffects() {
        // Speed for 62 s at amplifier 1 shows as level 2, (1:02). inf at amplifier 0 shows ∞ and
        // no level. A to D last 1 s each, and D, the sixth effect, must be left out. The same send
        // clears all effects after the frame.
        val frame = texts(Game.send("effect Speed 62 1", "effect Haste inf 0", "effect A 1 0", "effect B 1 0", "effect C 1 0", "effect D 1 0", "frame 60", "effects none"))
        assertTrue(frame.any { it.endsWith("\"Speed 2 (1:02)\"") })
        assertTrue(frame.any { it.endsWith("\"Haste (\u221E)\"") })
        assertTrue(frame.any { it.endsWith("\"C (0:01)\"") })
        assertFalse(frame.any { it.endsWith("\"D (0:01)\"") })
        assertFalse(texts(Game.frame()).any { "(0:01)" in it })
    }

    @Test
    fun reachShowsOnlyAfterAHit() {
        assertFalse(Game.frame().any { "blocks" in it })
        // From 0,64,0 to 3,64,0 the distance is 3, drawn with two decimals.
        assertTrue(texts(Game.send("player 0 64 0", "attack 3 64 0", "frame 60")).any { it.endsWith("\"3.00 blocks\"") })
    }

    @Test
    fun fromHslGivesTheHslColour() {
        // Hue 0 with full saturation and lightness 0.5 must give opaque pure red.
        assertEquals(0xFFFF0000.toInt(), ColorUtil.fromHsl(0f, 1f, 0.5f))
    }

    @Test
    fun crosshairSitsAtTheCentre() {
        val frame = Game.frame()
        // The centre of 960 x 540 is 480,270. The fills 476..485 x 269..271 and 479..481 x
        // 266..275 are the two white strokes that cross there.
        assertTrue("fill 476 269 485 271 #FFFFFFFF" in frame)
        assertTrue("fill 479 266 481 275 #FFFFFFFF" in frame)
    }

    @Test
    fun toggleStatusShowsWhileOn() {
        // Nothing drawn ends in ON while both toggles are off. G and V are pressed again at the
        // end to switch them back off.
        assertFalse(Game.frame().any { "ON\"" in it })
        Game.press("G")
        Game.press("V")
        val frame = texts(Game.frame())
        assertTrue(frame.any { it.endsWith("\"[Sprint] ON\"") } && frame.any { it.endsWith("\"[Sneak] ON\"") })
        Game.press("G")
        Game.press("V")
    }

    @Test
    fun disabledElementsAreNotDrawnAndCpsCounterStartsDisabled() {
        // The cps element draws the L: and R: text. It is absent until enabled by hand, and both
        // flags are put back at the end.
        assertFalse(Game.frame().any { "\"L: " in it })
        HudManager.byId("cps")!!.config.enabled = true
        HudManager.byId("fps")!!.config.enabled = false
        val frame = Game.frame()
        assertTrue(frame.any { it.endsWith("\"L: 0 | R: 0\"") })
        assertFalse(frame.any { "FPS" in it })
        HudManager.byId("cps")!!.config.enabled = false
        HudManager.byId("fps")!!.config.enabled = true
    }
}
