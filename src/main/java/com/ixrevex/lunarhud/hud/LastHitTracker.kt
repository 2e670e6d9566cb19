package com.ixrevex.lunarhud.hud

/**
 * Tracks the last known attack distance.
 */
object LastHitTracker {
    /**
     * Volatile so writes from other threads are seen; 0.0 also means cleared.
     */
    @Volatile
    var lastDistance: Double = 0.0
        private set

    fun update(distance: Double) { lastDistance = distance }
    fun clear() { lastDistance = 0.0 }
}
