/*
 * Two volatile on/off flags for sprint and sneak, flipped one at a time or both cleared by reset.
 */
package com.ixrevex.lunarhud.hud.elements

object ToggleStateManager {
    @Volatile var sprinting = false
    @Volatile var sneaking = false

    fun toggleSprint() { sprinting = !sprinting }
    fun toggleSneak() { sneaking = !sneaking }
    fun reset() { sprinting = false; sneaking = false }
}
