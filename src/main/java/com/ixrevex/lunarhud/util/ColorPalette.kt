/*
 * Twelve opaque ARGB colours, read by index with wraparound or matched by squared RGB distance
 * with alpha ignored. next combines the two: it snaps a colour to its nearest entry and returns
 * the one after it, so repeated calls cycle through the list.
 */
package com.ixrevex.lunarhud.util

object ColorPalette {
    private val PALETTE = intArrayOf(
        0xFFFFFFFF.toInt(),
        0xFF000000.toInt(),
        0xFFFF5555.toInt(),
        0xFFFFAA00.toInt(),
        0xFFFFDD00.toInt(),
        0xFF55FF55.toInt(),
        0xFF00AAAA.toInt(),
        0xFF5555FF.toInt(),
        0xFFAA55FF.toInt(),
        0xFFFF55FF.toInt(),
        0xFFAAAAAA.toInt(),
        0xFF555555.toInt(),
    )

    val size: Int get() = PALETTE.size

    fun get(index: Int): Int {
        // The double modulo keeps negative indices in range: with 12 entries, -1 gives (-1 % 12 +
        // 12) % 12 = 11.
        val safe = ((index % PALETTE.size) + PALETTE.size) % PALETTE.size
        return PALETTE[safe]
    }

    fun indexOfClosest(argb: Int): Int {
        val r = ColorUtil.red(argb)
        val g = ColorUtil.green(argb)
        val b = ColorUtil.blue(argb)
        var bestIdx = 0
        var bestDist = Int.MAX_VALUE
        for (i in PALETTE.indices) {
            val pr = ColorUtil.red(PALETTE[i])
            val pg = ColorUtil.green(PALETTE[i])
            val pb = ColorUtil.blue(PALETTE[i])
            val dr = pr - r
            val dg = pg - g
            val db = pb - b
            val dist = dr * dr + dg * dg + db * db
            // Strict less-than keeps the earlier entry on a tie.
            if (dist < bestDist) { bestDist = dist; bestIdx = i }
        }
        return bestIdx
    }

    fun next(argb: Int): Int {
        val idx = indexOfClosest(argb)
        return get(idx + 1)
    }
}
