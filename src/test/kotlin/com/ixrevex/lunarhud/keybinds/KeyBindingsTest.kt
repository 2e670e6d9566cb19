/*
 * Checks the mod's key bindings through the launcher's state line. G and V toggle sprinting and
 * sneaking once per press, however many ticks the key stays down. F8 hides and shows the whole
 * HUD, and Right Shift opens the editor and sets editorMode.
 */
package com.ixrevex.lunarhud.keybinds

import com.ixrevex.lunarhud.Game
import com.ixrevex.lunarhud.Game.press
import com.ixrevex.lunarhud.hud.HudManager
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class KeyBindingsTest {
    @Test
    fun toggleKeysActOncePerPress() {
        Game.send("key G down", "tick", "tick", "tick", "key G up")
        assertEquals(listOf("screen none sprinting true sneaking false"), Game.send("state"))
        press("V")
        assertEquals(listOf("screen none sprinting true sneaking true"), Game.send("state"))

        assertTrue(Game.frame().isNotEmpty())
        press("F8")
        assertTrue(HudManager.hideAll && Game.frame().isEmpty())
        press("F8")
        assertTrue(Game.frame().isNotEmpty())

        press("RIGHT_SHIFT")
        assertEquals(listOf("screen HudEditorScreen sprinting true sneaking true"), Game.send("state"))
        assertTrue(HudManager.editorMode)
    }
}
