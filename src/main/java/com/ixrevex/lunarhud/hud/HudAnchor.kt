package com.ixrevex.lunarhud.hud

/**
 * Where an element is anchored on-screen.
 */
enum class HudAnchor { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, CENTER }
