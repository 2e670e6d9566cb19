/*
 * Checks that CpsTracker counts a click only when a button is found held at a client tick after
 * being up, and that an attack stores the player-to-target distance in LastHitTracker.
 */
package com.ixrevex.lunarhud.events

import com.ixrevex.lunarhud.Game
import com.ixrevex.lunarhud.hud.LastHitTracker
import com.ixrevex.lunarhud.hud.elements.CpsTracker
import kotlin.test.Test
import kotlin.test.assertEquals

class CountingTest {
    @Test
    fun pressEdgesAcrossTicksGiveCps() {
        Game.send(
            "mouse left down 0 0", "tick", "tick", "mouse left up 0 0", "tick",
            "mouse left down 0 0", "mouse right down 0 0", "tick", "mouse left up 0 0", "mouse right up 0 0",
            // pressed and released between two ticks: never seen
            "mouse right down 0 0", "mouse right up 0 0", "tick",
        )
        // Left is newly held at the first and the fourth tick and right only at the fourth, which
        // gives 2 and 1.
        assertEquals(2, CpsTracker.leftCps)
        assertEquals(1, CpsTracker.rightCps)
        val frame = Game.frame()
        assertEquals(listOf("2 CPS", "1 CPS"), frame.filter { it.endsWith(" CPS\"") }.map { it.substringAfter("\"").trimEnd('"') })
    }

    @Test
    fun attackGivesReach() {
        Game.send("player 1 64 1", "attack 1 64 4.5")
        // The player and the target differ only in z: 4.5 - 1 = 3.5.
        assertEquals(3.5, LastHitTracker.lastDistance, 1e-6)
    }
}
