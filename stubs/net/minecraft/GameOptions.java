// Stand-in for the game's options (the host, which no reachable registry serves): the key bindings.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only six bindings with fixed default codes, all sharing one translation key and category,
 * unlike the game's options, which load saved settings.
 */
public final class GameOptions {
    public final class_304 field_1894 = key(GLFW_KEY_W);
    public final class_304 field_1913 = key(GLFW_KEY_A);
    public final class_304 field_1881 = key(GLFW_KEY_S);
    public final class_304 field_1849 = key(GLFW_KEY_D);
    public final class_304 field_1886 = mouse(GLFW_MOUSE_BUTTON_LEFT);
    public final class_304 field_1904 = mouse(GLFW_MOUSE_BUTTON_RIGHT);
    public final List<class_304> allKeys = new ArrayList<>(List.of(field_1894, field_1913, field_1881, field_1849, field_1886, field_1904));

    private static class_304 key(int code) {
        return new class_304("key.game", class_3675.class_307.field_1668, code, class_304.class_11900.field_62556);
    }

    private static class_304 mouse(int button) {
        return new class_304("key.game", class_3675.class_307.MOUSE, button, class_304.class_11900.field_62556);
    }
}
