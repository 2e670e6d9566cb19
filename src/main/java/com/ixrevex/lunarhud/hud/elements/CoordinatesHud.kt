/*
 * Shows the player's truncated coordinates and a readable biome name as two lines, with the biome
 * line at 70% of the text opacity. The biome name uses the game's translation when one exists.
 * Otherwise it title-cases the identifier's path.
 */
package com.ixrevex.lunarhud.hud.elements

import com.ixrevex.lunarhud.hud.HudContext
import com.ixrevex.lunarhud.hud.HudElement
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.RenderUtil

import java.util.Locale

import net.minecraft.class_2561

class CoordinatesHud : HudElement() {
    override val id = "coordinates"
    override val displayName = "Coordinates"
    override val defaultWidth = 130
    override val defaultHeight = 30
    override val drawBackground = true
    override val forceBackgroundInGame = true
    override val defaultX = 0.07
    override val defaultY = 0.05

    override fun renderContent(ctx: HudContext, alpha: Float) {
        val g = ctx.drawContext
        val textColor = ColorUtil.applyOpacity(config.textColor, alpha)

        // toInt truncates toward zero, so -12.7 shows as -12.
        val xStr = ctx.playerX.toInt().toString()
        val yStr = ctx.playerY.toInt().toString()
        val zStr = ctx.playerZ.toInt().toString()
        val coordsLine = "XYZ: $xStr $yStr $zStr"
        val biomeLine = formatBiomeName(ctx.playerBiome)

        val tr = RenderUtil.textRenderer
        val coordsWidth = tr.method_1727(coordsLine)
        val biomeWidth = tr.method_1727(biomeLine)
        val maxLineWidth = maxOf(coordsWidth, biomeWidth)
        // Both lines share one left edge taken from the wider line. This keeps them aligned as a
        // centered block rather than centering each line on its own.
        val left = (defaultWidth - maxLineWidth) / 2
        val leftY = 6

        RenderUtil.drawText(g, coordsLine, left, leftY, textColor, true)
        val biomeColor = ColorUtil.applyOpacity(config.textColor, alpha * 0.7)
        // The biome line starts one font height plus 1 pixel below the coordinates.
        RenderUtil.drawText(g, biomeLine, left, leftY + tr.field_2000 + 1, biomeColor, true)
    }

    private fun formatBiomeName(raw: String): String {
        // A raw value of "unknown" or a blank value both display as "Unknown".
        if (raw == "unknown" || raw.isBlank()) return "Unknown"

        // A value without a colon is used whole as the path.
        val path = raw.substringAfter(":", raw)
        // For example, "minecraft:dark_forest" gives the key biome.minecraft.dark_forest. A result
        // equal to the key counts as untranslated, and then the path falls back to "Dark Forest".
        val translationKey = "biome.${raw.replace(':', '.')}"
        val translated = class_2561.method_43471(translationKey).string
        if (translated != translationKey && translated.isNotBlank()) {
            return translated
        }

        return path.split('_').joinToString(" ") { word ->
            word.replaceFirstChar { c -> c.uppercase(Locale.ROOT) }
        }
    }
}
