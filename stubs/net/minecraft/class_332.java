// Stand-in for the game's draw context (the host, which no reachable registry serves): it renders nothing
// and records each draw call in screen coordinates, after its matrix stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Draws nothing and records each call as a line of text in screen coordinates. The text renderer
 * and shadow flag are ignored, and an item logs only its id.
 */
public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    public final List<String> drawn = new ArrayList<>();

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Vector2f a = matrices.transformPosition(x1, y1, new Vector2f());
        Vector2f b = matrices.transformPosition(x2, y2, new Vector2f());
        drawn.add(String.format("fill %d %d %d %d #%08X", Math.round(Math.min(a.x, b.x)), Math.round(Math.min(a.y, b.y)),
                Math.round(Math.max(a.x, b.x)), Math.round(Math.max(a.y, b.y)), color));
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        method_51433(textRenderer, text, x, y, color, true);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text %s #%08X \"%s\"", at(x, y), color, text));
    }

    public void method_51427(ItemStack stack, int x, int y) {
        drawn.add(String.format("item %s %s", at(x, y), stack.id()));
    }

    private String at(int x, int y) {
        Vector2f p = matrices.transformPosition(x, y, new Vector2f());
        return Math.round(p.x) + " " + Math.round(p.y);
    }
}
