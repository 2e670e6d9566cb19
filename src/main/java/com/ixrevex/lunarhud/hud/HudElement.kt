package com.ixrevex.lunarhud.hud

import com.ixrevex.lunarhud.config.HudElementConfig
import com.ixrevex.lunarhud.util.ColorUtil
import com.ixrevex.lunarhud.util.RoundedRectRenderer

/**
 * Base class every HUD widget extends.
 *
 * Each element declares:
 *   - a stable [id] (for config lookups)
 *   - a [displayName] shown in the editor
 *   - a default position and size (in scaled pixels at scale 1.0)
 *   - a [renderContent] function that draws its content
 *
 * Positioning, scaling, fading and the background panel are handled by [render];
 * elements only care about "what do I look like at this scale?".
 */
abstract class HudElement {

    abstract val id: String

    abstract val displayName: String

    /** Default X position used until the user moves the element (0.0 – 1.0 of screen width). */
    open val defaultX: Double = 0.5

    /** Default Y position (0.0 – 1.0 of screen height). */
    open val defaultY: Double = 0.5

    /** Default pixel width at scale = 1.0. */
    abstract val defaultWidth: Int

    /** Default pixel height at scale = 1.0. */
    abstract val defaultHeight: Int

    /** Whether the element draws a background panel/rounded rect behind its content. */
    protected open val drawBackground: Boolean = true

    /** Initial `showBackgroundInGame` value applied while the element is not user-positioned. */
    protected open val forceBackgroundInGame: Boolean = false

    val visibilityAnimator = VisibilityAnimator()

    /**
     * Calling render before bind throws, because config is lateinit.
     */
    lateinit var config: HudElementConfig
        private set

    val enabled: Boolean get() = config.enabled

    /** Attach this instance to its persistent config. */
    fun bind(config: HudElementConfig) {
        this.config = config
        // Until the user moves the element, each bind resets the position and background flag to
        // the element's defaults.
        if (!config.userPositioned) {
            config.x = defaultX
            config.y = defaultY
            config.showBackgroundInGame = forceBackgroundInGame
        }
    }

    /**
     * Draw the element, centred on its configured position and scaled by its configured scale.
     *
     * Hierarchy:
     *   1. background (rounded rect) — driven by `config.backgroundOpacity`
     *   2. content (icon + text) — driven by the element
     */
    fun render(ctx: HudContext) {
        // In editor mode an empty element stays visible so it can still be placed; a disabled
        // element always fades out.
        val effectiveVisible = enabled && (HudManager.editorMode || !isEmpty(ctx))
        visibilityAnimator.setVisible(effectiveVisible)
        // Ticked on every render, even while hidden, so the fade keeps moving toward its target.
        val alpha = visibilityAnimator.tick()
        if (alpha < 0.01f) return

        val scale = config.scale.toFloat()
        // Example: width 100 at scale 1.5 gives w = 150; with config.x 0.5 on a 1920-wide screen,
        // x = 960 - 75 = 885, centring the box on its position.
        val w = (defaultWidth * scale).toInt()
        val h = (defaultHeight * scale).toInt()
        val x = (config.x * ctx.screenWidth).toInt() - w / 2
        val y = (config.y * ctx.screenHeight).toInt() - h / 2

        // Translate to the element's origin + apply scale.
        ctx.drawContext.method_51448().pushMatrix()

        // The finally block pops the matrix even if drawing throws, keeping the push and pop
        // balanced.
        try {
            ctx.drawContext.method_51448().translate(x.toFloat(), y.toFloat())
            ctx.drawContext.method_51448().scale(scale, scale)

            // Opacity is applied twice, first the configured opacity and then the fade alpha; 0
            // stands for no background.
            val bgColor = if (drawBackground && (HudManager.editorMode || config.showBackgroundInGame)) {
                ColorUtil.applyOpacity(
                    ColorUtil.applyOpacity(config.backgroundColor, config.backgroundOpacity),
                    alpha
                )
            } else 0
            if (bgColor != 0) {
                // Drawn at the unscaled size because the matrix already applies the scale.
                RoundedRectRenderer.draw(ctx.drawContext, 0f, 0f, defaultWidth, defaultHeight, config.cornerRadius, bgColor)
            }

            renderContent(ctx, alpha)
        } finally {
            ctx.drawContext.method_51448().popMatrix()
        }
    }

    /** Element-specific drawing. Coordinates are relative to the element's origin (0,0). */
    protected abstract fun renderContent(ctx: HudContext, alpha: Float)

    /** Returns true when the element has nothing to show (e.g. no armor equipped). Hides in-game. */
    protected open fun isEmpty(ctx: HudContext): Boolean = false
}
