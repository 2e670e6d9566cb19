// Stand-in for the game's button (the host, which no reachable registry serves): text, press action, rectangle.
package net.minecraft;

/**
 * Keeps a label, an action and a rectangle. It has no active or visible state and no click sound,
 * and it draws a flat grey fill with centred text. Its builder defaults to a zero size, unlike the
 * game's, which defaults to 150 by 20.
 */
public class class_4185 {
    private final class_2561 message;
    private final PressAction onPress;
    private final int x, y, width, height;

    private class_4185(class_2561 message, PressAction onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder method_46430(class_2561 message, PressAction onPress) {
        return new Builder(message, onPress);
    }

    public boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void press() {
        onPress.onPress(this);
    }

    public void render(class_332 context, class_327 textRenderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        String label = message.getString();
        context.method_25303(textRenderer, label, x + (width - textRenderer.method_1727(label)) / 2,
                y + (height - textRenderer.field_2000) / 2, 0xFFFFFFFF);
    }

    @FunctionalInterface
    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static final class Builder {
        private final class_2561 message;
        private final PressAction onPress;
        private int x, y, width, height;

        private Builder(class_2561 message, PressAction onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
