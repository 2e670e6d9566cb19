/*
 * Stores one timestamp per click in a deque for each button and drops those older than the window
 * on every click and every read. Each deque serves as its own lock. The peak counts are kept in
 * atomics.
 */
package com.ixrevex.lunarhud.hud.elements

import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tracks clicks-per-second for left and right mouse clicks using a
 * rolling 1-second window, plus the maximum seen since the last reset.
 */
object CpsTracker {
    private const val WINDOW_MS = 1000L

    private val leftClicks = ArrayDeque<Long>()
    private val rightClicks = ArrayDeque<Long>()
    private val leftMax = AtomicInteger(0)
    private val rightMax = AtomicInteger(0)

    fun onLeftClick() {
        synchronized(leftClicks) {
            val now = System.currentTimeMillis()
            leftClicks.addLast(now)
            prune(leftClicks, now)
            val cps = leftClicks.size
            // The peak only rises here, right after pruning, so it is the largest count seen at
            // any click.
            if (cps > leftMax.get()) leftMax.set(cps)
        }
    }

    fun onRightClick() {
        synchronized(rightClicks) {
            val now = System.currentTimeMillis()
            rightClicks.addLast(now)
            prune(rightClicks, now)
            val cps = rightClicks.size
            if (cps > rightMax.get()) rightMax.set(cps)
        }
    }

    val leftCps: Int
        get() = synchronized(leftClicks) {
            val now = System.currentTimeMillis()
            prune(leftClicks, now)
            leftClicks.size
        }

    val rightCps: Int
        get() = synchronized(rightClicks) {
            val now = System.currentTimeMillis()
            prune(rightClicks, now)
            rightClicks.size
        }

    val leftMaxCps: Int get() = leftMax.get()
    val rightMaxCps: Int get() = rightMax.get()

    /**
     * The two deques are cleared under separate locks, one after the other, not as one step.
     */
    fun reset() {
        synchronized(leftClicks) { leftClicks.clear() }
        synchronized(rightClicks) { rightClicks.clear() }
        leftMax.set(0)
        rightMax.set(0)
    }

    private fun prune(deque: ArrayDeque<Long>, now: Long) {
        val threshold = now - WINDOW_MS
        // Removes entries strictly older than now minus 1000. With now = 5000, a click at 4000
        // stays and one at 3999 goes. The loop stops at the first kept entry because new
        // timestamps are only appended at the end.
        while (deque.isNotEmpty() && deque.peekFirst() < threshold) {
            deque.pollFirst()
        }
    }
}
