/*
 * Eases a visibility value toward 1 or 0 by a fixed fraction per tick; from 0 with lerpSpeed 0.15
 * it reads 0.15, then 0.2775, and snaps once within 0.001.
 */
package com.ixrevex.lunarhud.hud

class VisibilityAnimator(initial: Float = 0f, private val lerpSpeed: Float = 0.15f) {
    var current: Float = initial
        private set
    var target: Float = initial
        private set

    fun setVisible(visible: Boolean) {
        target = if (visible) 1f else 0f
    }

    fun tick(): Float {
        current += (target - current) * lerpSpeed
        if (kotlin.math.abs(target - current) < 0.001f) current = target
        return current
    }

    fun isFullyVisible(): Boolean = current >= 0.999f
}
