/*
 * Sets the coordinates element's corner radius and collects, from one in-game frame, the fills in
 * its background colour as x1, y1, x2, y2 boxes. covers counts how many boxes hold a pixel, with
 * the far edges excluded. A radius can then be checked by corner pixels that stay empty and inner
 * pixels that are drawn exactly once.
 */
package com.ixrevex.lunarhud.util

import com.ixrevex.lunarhud.Game
import com.ixrevex.lunarhud.hud.HudManager
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/** The coordinates element's background in game: the box 2..132 x 12..42, colour #59000000. */
class RoundedRectRendererTest {
    private fun background(radius: Int): List<List<Int>> {
        Game.send() // starts the game on first use
        HudManager.byId("coordinates")!!.config.cornerRadius = radius
        return Game.frame().filter { it.startsWith("fill") && it.endsWith("#59000000") }
            .map { line -> line.split(" ").subList(1, 5).map { it.toInt() } }
    }

    private fun covers(fills: List<List<Int>>, x: Int, y: Int) = fills.count { (x1, y1, x2, y2) -> x in x1 until x2 && y in y1 until y2 }

    @Test
    fun cornerRadiusCutsTheCorners() {
        // Radius 0 draws the whole box as one fill.
        assertEquals(listOf(listOf(2, 12, 132, 42)), background(0))

        val rounded = background(4)
        for ((x, y) in listOf(2 to 12, 131 to 12, 2 to 41, 131 to 41)) assertEquals(0, covers(rounded, x, y))
        // The middle, the left edge, the top edge, and pixels just beside the cut top-left corner
        // are each drawn exactly once, so no fills overlap there.
        for ((x, y) in listOf(67 to 27, 2 to 27, 67 to 12, 4 to 12, 3 to 13)) assertEquals(1, covers(rounded, x, y), "$x $y")

        // 100 is capped at 15, half the 30 px height: every fill stays inside the box.
        val capped = background(100)
        assertTrue(capped.all { (x1, y1, x2, y2) -> x1 in 2..x2 && x2 <= 132 && y1 in 12..y2 && y2 <= 42 })
        assertEquals(1, covers(capped, 67, 27))
        assertEquals(1, covers(capped, 67, 12))
        // 10,12 on the top row lies within the 15 px rounded corner, so it stays empty.
        assertFalse(covers(capped, 10, 12) > 0)
    }
}
